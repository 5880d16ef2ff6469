/*
 * Read-only Gson model of one card setting row: a key/value pair with ids, audit dates, creator
 * and modifier ids, and active/deleted flags. It extends ApiStatus, and Gson reflects over
 * superclass fields too, so whatever ApiStatus declares is filled from the same JSON object. There
 * are no setters, so every value comes from deserialization.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

public class CardSettingResponse extends ApiStatus
{

    @SerializedName("intClientID")
    private int intClientID;

    /**
     * The setting value stays a plain string whatever it holds. A numeric or boolean setting has
     * to be converted by the caller.
     */
    @SerializedName("strSettingValue")
    private String strSettingValue;

    /**
     * The created and modified dates are unparsed strings, like the other date fields in this
     * package.
     */
    @SerializedName("dteCreatedOn")
    private String dteCreatedOn;

    /**
     * bActive and bDeleted default to false when their keys are missing, so an absent "bActive"
     * reads as inactive.
     */
    @SerializedName("bActive")
    private boolean bActive;

    @SerializedName("bDeleted")
    private boolean bDeleted;

    @SerializedName("strSettingKey")
    private String strSettingKey;

    /**
     * intCardSettingID and intSettingID are separate JSON keys held in separate fields. One is not
     * derived from the other.
     */
    @SerializedName("intCardSettingID")
    private int intCardSettingID;

    @SerializedName("dteModifiedOn")
    private String dteModifiedOn;

    @SerializedName("intModifiedBy")
    private int intModifiedBy;

    @SerializedName("strDescription")
    private String strDescription;

    @SerializedName("intSettingID")
    private int intSettingID;

    @SerializedName("intCreatedBy")
    private int intCreatedBy;

    public String getDteCreatedOn()
    {
        return dteCreatedOn;
    }

    public String getDteModifiedOn()
    {
        return dteModifiedOn;
    }

    public int getIntCardSettingID()
    {
        return intCardSettingID;
    }

    public int getIntClientID()
    {
        return intClientID;
    }

    public int getIntCreatedBy()
    {
        return intCreatedBy;
    }

    public int getIntModifiedBy()
    {
        return intModifiedBy;
    }

    public int getIntSettingID()
    {
        return intSettingID;
    }

    public String getStrDescription()
    {
        return strDescription;
    }

    public String getStrSettingKey()
    {
        return strSettingKey;
    }

    public String getStrSettingValue()
    {
        return strSettingValue;
    }

    /**
     * The accessor names come from the field names, giving isBActive and isBDeleted.
     */
    public boolean isBActive()
    {
        return bActive;
    }

    public boolean isBDeleted()
    {
        return bDeleted;
    }
}

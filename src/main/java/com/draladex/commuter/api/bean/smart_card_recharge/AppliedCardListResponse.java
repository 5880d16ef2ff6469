/*
 * Read-only Gson model of one entry in a list response. Its private fields have getters but no
 * setters or constructor, so values come only from deserialization.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class AppliedCardListResponse {

    @SerializedName("strFullName")
    private String strFullName;

    @SerializedName("strComplainStatus")
    private String strComplainStatus;

    /**
     * The request date stays as the raw JSON string. No date parsing or time-zone handling happens
     * in this class.
     */
    @SerializedName("dteRequestedOn")
    private String dteRequestedOn;

    @SerializedName("strRequestRefNo")
    private String strRequestRefNo;

    @SerializedName("strMobileNo")
    private String strMobileNo;

    public String getDteRequestedOn() {
        return dteRequestedOn;
    }

    public String getStrComplainStatus() {
        return strComplainStatus;
    }

    public String getStrFullName() {
        return strFullName;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public String getStrRequestRefNo() {
        return strRequestRefNo;
    }
}

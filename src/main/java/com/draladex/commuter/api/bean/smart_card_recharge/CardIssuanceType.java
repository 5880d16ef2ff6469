/*
 * Read-only Gson model that pairs an issuance type id with its text label, filled only from JSON
 * through two getters.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class CardIssuanceType
{

    @SerializedName("intCardIssuanceTypeID")
    private int intCardIssuanceTypeID;

    @SerializedName("strCardIssuanceType")
    private String strCardIssuanceType;

    public int getIntCardIssuanceTypeID()
    {
        return intCardIssuanceTypeID;
    }

    public String getStrCardIssuanceType()
    {
        return strCardIssuanceType;
    }
}

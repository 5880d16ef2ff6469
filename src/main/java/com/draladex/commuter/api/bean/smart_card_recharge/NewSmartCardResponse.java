/*
 * Reads the two strings of a new-card response, a reference number and the plain referral URL,
 * from the annotated keys through Gson.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class NewSmartCardResponse {
    @SerializedName("strReferenceNo")
    private String strReferenceNo;

    @SerializedName("strRefferalURLPlain")
    private String strRefferalURLPlain;

    public String getStrReferenceNo() {
        return strReferenceNo;
    }

    public String getStrRefferalURLPlain() {
        return strRefferalURLPlain;
    }
}

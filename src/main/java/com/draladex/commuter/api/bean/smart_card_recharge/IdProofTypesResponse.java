/*
 * Maps one ID-proof type entry from a Gson-parsed response, pairing its numeric ID with its name
 * string, and offers only getters.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class IdProofTypesResponse {

    @SerializedName("intIDProofTypeID")
    private int intIDProofTypeID;

    @SerializedName("strIDProofType")
    private String strIDProofType;

    public int getIntIDProofTypeID() {
        return intIDProofTypeID;
    }

    public String getStrIDProofType() {
        return strIDProofType;
    }
}

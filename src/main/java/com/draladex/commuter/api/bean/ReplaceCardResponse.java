/*
 * Holds the result of a card replacement call as read from JSON. It has getters only, so its four
 * values are set solely by reflection-based deserialization.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class ReplaceCardResponse {
    /**
     * A primitive, so it reads 0 when the key is absent from the response.
     */
    @SerializedName("intResult")
    private int intResult;

    @SerializedName("strReferenceNo")
    private String strReferenceNo;

    @SerializedName("strRefferalURLPlain")
    private String strRefferalURLPlain;

    @SerializedName("strReturnMsg")
    private String strReturnMsg;

    public int getIntResult() {
        return intResult;
    }

    public String getStrReferenceNo() {
        return strReferenceNo;
    }

    public String getStrRefferalURLPlain() {
        return strRefferalURLPlain;
    }

    public String getStrReturnMsg() {
        return strReturnMsg;
    }
}

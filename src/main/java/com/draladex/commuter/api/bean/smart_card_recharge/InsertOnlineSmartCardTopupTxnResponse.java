/*
 * Holds the server's reply to a top-up transaction insert, read by Gson from the annotated keys:
 * amount, transaction ID, status, error code, message and two pairs of URLs, all exposed through
 * read-only getters.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class InsertOnlineSmartCardTopupTxnResponse {
    @SerializedName("intTopupAmount")
    private int intTopupAmount;

    /**
     * Declared long while the other numeric fields are int, so IDs above Integer.MAX_VALUE
     * (2147483647) still deserialize.
     */
    @SerializedName("intTransactionID")
    private long intTransactionID;

    @SerializedName("intTransactionStatus")
    private int intTransactionStatus;

    @SerializedName("strErrorCode")
    private String strErrorCode;

    @SerializedName("strMESSAGE")
    private String strMESSAGE;

    /**
     * Each URL arrives in two fields, one with a Plain suffix; both are stored as received, and
     * neither is derived from the other.
     */
    @SerializedName("strRefferalURL")
    private String strRefferalURL;

    @SerializedName("strRefferalURLPlain")
    private String strRefferalURLPlain;

    @SerializedName("strReturnURL")
    private String strReturnURL;

    @SerializedName("strReturnURLPlain")
    private String strReturnURLPlain;

    public int getIntTopupAmount() {
        return intTopupAmount;
    }

    public long getIntTransactionID() {
        return intTransactionID;
    }

    public int getIntTransactionStatus() {
        return intTransactionStatus;
    }

    public String getStrErrorCode() {
        return strErrorCode;
    }

    public String getStrMESSAGE() {
        return strMESSAGE;
    }

    public String getStrRefferalURL() {
        return strRefferalURL;
    }

    public String getStrRefferalURLPlain() {
        return strRefferalURLPlain;
    }

    public String getStrReturnURL() {
        return strReturnURL;
    }

    public String getStrReturnURLPlain() {
        return strReturnURLPlain;
    }
}

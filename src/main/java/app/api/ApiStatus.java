/*
 * Gson fills the fields by the JSON keys named in @SerializedName, so Java field names can change
 * without breaking the mapping. A key missing from the reply leaves the default value, so a reply
 * with no issuccess reads as a failure.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

/**
 * Status fields every Transistservice reply carries; the response beans extend it.
 */
public class ApiStatus {

    @SerializedName("issuccess")
    private boolean issuccess;

    @SerializedName("message")
    private String message;

    /**
     * rowcount stays 0 when the reply omits it.
     */
    @SerializedName("rowcount")
    private int rowcount;

    public boolean isIssuccess() {
        return issuccess;
    }

    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }
}

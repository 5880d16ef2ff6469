/*
 * Maps one bus station contact entry from JSON with Gson, binding capitalised keys such as
 * LandLineNo and MailId to camel-case fields through @SerializedName. All six values are strings
 * with plain accessors, and toString renders them on one line.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * bus station contact list response..
 */
public class BusStationContactListResponse {

    /**
     * Gson matches the annotation value, not the field name. A field can be renamed freely, but
     * the quoted key must keep the server's exact spelling and case; here status is lowercase
     * while the other keys start with a capital.
     */
    @SerializedName("LandLineNo")
    private String landLineNo;

    @SerializedName("MailId")
    private String mailId;

    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("Name")
    private String name;

    @SerializedName("StackId")
    private String stackId;

    @SerializedName("status")
    private String status;

    public String getLandLineNo() {
        return landLineNo;
    }

    public String getMailId() {
        return mailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getStackId() {
        return stackId;
    }

    public String getStatus() {
        return status;
    }

    public void setLandLineNo(String landLineNo) {
        this.landLineNo = landLineNo;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStackId(String stackId) {
        this.stackId = stackId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Writes the fields in a fixed order that differs from the declaration order and quotes
        // each value; a null field appears as 'null', e.g. mobileNo = 'null', because
        // StringBuilder.append writes null as that word.
        final StringBuilder sb;
        sb = new StringBuilder("BusStationContactListResponse{");
        sb.append("mobileNo = '").append(mobileNo).append('\'');
        sb.append(",landLineNo = '").append(landLineNo).append('\'');
        sb.append(",name = '").append(name).append('\'');
        sb.append(",mailId = '").append(mailId).append('\'');
        sb.append(",stackId = '").append(stackId).append('\'');
        sb.append(",status = '").append(status).append('\'');
        sb.append("}");
        return sb.toString();
    }
}

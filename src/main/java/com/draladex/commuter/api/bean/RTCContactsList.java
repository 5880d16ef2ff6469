/*
 * Holds one contact record of status, name and mobile number, read from the JSON keys Status, Name
 * and MobileNo.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RTCContactsList {

    /**
     * The JSON key is capitalised while the status field is not. The annotation ties them
     * together, so Gson matches the key whatever the field is called.
     */
    @SerializedName("Status")
    private String status;
    @SerializedName("Name")
    private String Name;
    @SerializedName("MobileNo")
    private String MobileNo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }
}

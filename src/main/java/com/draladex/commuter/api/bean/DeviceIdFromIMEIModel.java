/*
 * Holds a device id and a status string mapped by Gson from the keys DeviceId and Status onto
 * public fields of the same names, which also have plain getters and setters.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Device Id From IMEI response object..
 */
public class DeviceIdFromIMEIModel {


    @SerializedName("DeviceId")
    public String DeviceId;

    @SerializedName("Status")
    public String Status;

    public String getDeviceId() {
        return DeviceId;
    }

    public String getStatus() {
        return Status;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setStatus(String status) {
        Status = status;
    }

}

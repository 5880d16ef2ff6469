/*
 * Holds one vehicle record that Gson builds from JSON and that Java serialization can also write
 * out. Each @SerializedName annotation binds a JSON key to a field whose Java name differs, so
 * "vehiclenumber" fills BusNo. The fields are public and also have plain getters and setters, and
 * both routes read and write the same state.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleNumberInfo implements Serializable {

    /**
     * Gson matches on this annotation string, not on the field name. The field can be renamed
     * freely, but editing the string stops "vehiclenumber" from filling it.
     */
    @SerializedName("vehiclenumber")
    public String BusNo;
    @SerializedName("busrunningstatus")
    public String BusRunningStatus;
    @SerializedName("vehicleservicetype")
    public String BusServiceType;
    @SerializedName("Status")
    public String Status;
    /**
     * The status id is kept as a String and is never parsed into a number here, unlike vehicleid
     * below.
     */
    @SerializedName("busrunningstatusid")
    public String busRunningStatusId;
    /**
     * As a primitive int, this stays 0 when the JSON has no "vehicleid" key, so 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("vehicleid")
    public int vehicleid;

    public String getBusNo() {
        return BusNo;
    }

    public String getBusRunningStatus() {
        return BusRunningStatus;
    }

    public String getBusRunningStatusId() {
        return busRunningStatusId;
    }

    public String getBusServiceType() {
        return BusServiceType;
    }

    public String getStatus() {
        return Status;
    }

    public int getVehicleid() {
        return vehicleid;
    }

    public void setBusNo(String busNo) {
        BusNo = busNo;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        BusRunningStatus = busRunningStatus;
    }

    public void setBusRunningStatusId(String busRunningStatusId) {
        this.busRunningStatusId = busRunningStatusId;
    }

    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setVehicleid(int vehicleid) {
        this.vehicleid = vehicleid;
    }
}

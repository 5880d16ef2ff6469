/*
 * Represents one station row, with a table name constant, an int id, a name, two timestamps as
 * text and two status strings. Its copyObject copies only the id and name.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationMaster implements Serializable {

    /**
     * Static, so Gson neither writes nor reads it.
     */
    public static final String TBL_NAME="StationMaster";

    @SerializedName("StationId")
    private int stationid;

    @SerializedName("modifiedon")
    private String modifiedon;

    @SerializedName("StationName")
    private String stationname;

    @SerializedName("createdon")
    private String createdon;

    /**
     * The mapping crosses over: the "isStatus" key fills the field named status, and the "Status"
     * key fills apiStatus.
     */
    @SerializedName("isStatus")
    private String status;

    @SerializedName("Status")
    private String apiStatus;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getCreatedon() {
        return createdon;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public int getStationid() {
        return stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public String getStatus() {
        return status;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Copies only name and id from the other object; the created and modified times and both
     * statuses keep their current values. A null argument throws a NullPointerException before any
     * field changes.
     */
    public void copyObject(StationMaster stationMaster) {
        setStationname(stationMaster.getStationname());
        setStationid(stationMaster.getStationid());
    }
}

/*
 * Holds a station's name, status and id, all as strings read from lower-case JSON keys via
 * @SerializedName.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class Stations {
    @SerializedName("stationName")
    private String stationName;

    @SerializedName("status")
    private String status;
    /**
     * The id is a string here, while StationInfo stores its station id as an int.
     */
    @SerializedName("stationId")
    private String stationId;

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStatus() {
        return status;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Gson-mapped holder for one station row: the JSON keys StationId, StationName and Status each
 * bind to a public String field of the same name, and the getters and setters read and write those
 * same fields.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class TotalNoOfBusesInfo {

    @SerializedName("StationId")
    public String StationId;
    @SerializedName("StationName")
    public String StationName;
    /**
     * Status is kept as text, so callers compare strings rather than codes or flags.
     */
    @SerializedName("Status")
    public String Status;

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}

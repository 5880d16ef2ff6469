/*
 * Holds one station's id, name and coordinates, all as strings. copyObject lets an existing
 * instance overwrite itself with another station's values.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;

public class RMTSStationsList implements Serializable {

    private String StationID;
    private String StationName;
    /**
     * Latitude and Longitude are text, so any numeric use needs parsing by the caller. Null or
     * badly formed values are not checked here.
     */
    private String Latitude;
    private String Longitude;

    /**
     * Copies the four fields from stationsList into this instance through the setters. The Strings
     * are shared, which acts as a copy because Strings are immutable. A null argument throws
     * NullPointerException at the first getter call, and copying an instance onto itself leaves it
     * unchanged.
     */
    public void copyObject(RMTSStationsList stationsList) {

        this.setStationName(stationsList.getStationName());
        this.setStationID(stationsList.getStationID());
        this.setLatitude(stationsList.getLatitude());
        this.setLongitude(stationsList.getLongitude());


    }

    public String getStationID() {
        return StationID;
    }

    public void setStationID(String StationID) {
        this.StationID = StationID;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String StationName) {
        this.StationName = StationName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }
}

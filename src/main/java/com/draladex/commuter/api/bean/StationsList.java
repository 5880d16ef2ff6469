/*
 * Holds one station's name, id and coordinates, decoded by Gson from the annotated keys, plus a
 * visit timestamp that is kept locally. copyObject lets one instance take over another's decoded
 * values while keeping its own timestamp. The class is Serializable, so whole instances can go
 * through Java serialization.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationsList implements Serializable {

    @SerializedName("stationname")
    private String StationName;

    @SerializedName("stationid")
    private String StationId;

    /**
     * The annotation must carry the key exactly as the server sends it, lattitude; if the two
     * differ, latitude stays 0.0.
     */
    @SerializedName("lattitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * Has no annotation, so Gson maps it by its Java name; without such a key it stays 0 until
     * setTimeStampOfLastVisit is called.
     */
    private long timeStampOfLastVisit;

    /**
     * Copies the four decoded fields from obj but not the timestamp, so this object keeps its own;
     * a null obj throws NullPointerException.
     */
    public void copyObject(StationsList obj){
        setStationName(obj.getStationName());
        setStationId(obj.getStationId());
        setLatitude(obj.getLatitude());
        setLongitude(obj.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStationId() {
        return StationId;
    }

    public String getStationName() {
        return StationName;
    }

    public long getTimeStampOfLastVisit() {
        return timeStampOfLastVisit;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public void setTimeStampOfLastVisit(long timeStampOfLastVisit) {
        this.timeStampOfLastVisit = timeStampOfLastVisit;
    }
}

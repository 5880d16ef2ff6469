/*
 * Holds one stored search between stations as read from JSON: coordinates, route number, from and
 * to station ids and names, service type id, device id and insertion time. Ids are strings here,
 * while the coordinates are doubles. Fields the JSON omits stay null, or 0.0 for the coordinates.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RecentSearchBetweenStations {

    /**
     * The JSON key is spelled lattitude with a double t. The annotation must keep that spelling
     * for the value to load, while the field and getter use latitude.
     */
    @SerializedName("lattitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    /**
     * The JSON key routeNo fills serviceNo, so getServiceNo returns that route number.
     */
    @SerializedName("routeNo")
    private String serviceNo;

    @SerializedName("fromstationid")
    private String fromStationID;
    @SerializedName("fromstationname")
    private String fromStationName;
    @SerializedName("tostationid")
    private String toStationID;
    @SerializedName("tostationname")
    private String toStationName;

    /**
     * Held as a String here, so compare it as text or parse it before using it as a number.
     */
    @SerializedName("servicetypeid")
    private String servicetypeId;
    @SerializedName("deviceid")
    private String deviceId;

    @SerializedName("insertedon")
    private String insertedOn;

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getFromStationID() {
        return fromStationID;
    }

    public void setFromStationID(String fromStationID) {
        this.fromStationID = fromStationID;
    }

    public String getToStationID() {
        return toStationID;
    }

    public void setToStationID(String toStationID) {
        this.toStationID = toStationID;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    /**
     * latitude and longitude have getters but no setters, so they keep whatever the JSON gave, or
     * 0.0 if it gave nothing.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getServicetypeId() {
        return servicetypeId;
    }

    public void setServicetypeId(String servicetypeId) {
        this.servicetypeId = servicetypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


}

/*
 * Holds one nearby-station entry like NearMeInfo, adding route and trip ids, coordinates, a
 * favourite flag, a bus listing and a station id. Every field is a String bound to its JSON key by
 * @SerializedName, so numbers, coordinates and the favourite flag must be parsed by the caller.
 * copyObject updates an existing instance in place from another.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class NearMeInfo2 {

    @SerializedName("WalkDistance")
    private String WalkDistance;

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("routename")
    private String routename;

    @SerializedName("RouteID")
    private String RouteID;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    /**
     * Stored under the short keys "lat" and "longi" but exposed as getLatitude/getLongitude and
     * setLatitude/setLongitude; renaming the field is harmless, changing the key string is not.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("longi")
    private String longi;

    @SerializedName("StationWiseRouteBuses")
    private String StationWiseRouteBuses;

    /**
     * Kept as text, so a test on it depends on the exact string the server sends rather than on a
     * boolean.
     */
    @SerializedName("IsFavourite")
    private String IsFavourite;

    @SerializedName("TripID")
    private String TripID;

    @SerializedName("stationId")
    private String stationId;

    public NearMeInfo2() {
    }

    /**
     * Copies ten of the twelve fields by reference through the setters; RouteID and stationId are
     * not touched and keep this object's previous values. A null argument throws
     * NullPointerException.
     */
    public void copyObject(NearMeInfo2 nearMeInfo) {
        this.setStationName(nearMeInfo.getStationName());
        this.setWalkDistance(nearMeInfo.getWalkDistance());
        this.setVehicleNo(nearMeInfo.getVehicleNo());
        this.setRouteTime(nearMeInfo.getRouteTime());
        this.setRouteName(nearMeInfo.getRouteName());
        this.setLatitude(nearMeInfo.getLatitude());
        this.setLongitude(nearMeInfo.getLongitude());
        this.setStationWiseRouteBuses(nearMeInfo.getStationWiseRouteBuses());
        this.setIsFavourite(nearMeInfo.getIsFavourite());
        this.setTripID(nearMeInfo.getTripID());
    }

    public String getIsFavourite() {
        return IsFavourite;
    }

    public String getLatitude() {
        return lat;
    }

    public String getLongitude() {
        return longi;
    }

    public String getRouteID() {
        return RouteID;
    }

    public String getRouteName() {
        return routename;
    }

    public String getRouteTime() {
        return routetime;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationWiseRouteBuses() {
        return StationWiseRouteBuses;
    }

    public String getTripID() {
        return TripID;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getWalkDistance() {
        return WalkDistance;
    }

    /**
     * Assigns without this., which works because the field IsFavourite differs in case from the
     * parameter isFavourite.
     */
    public void setIsFavourite(String isFavourite) {
        IsFavourite = isFavourite;
    }

    public void setLatitude(String latitude) {
        this.lat = latitude;
    }

    public void setLongitude(String longitude) {
        this.longi = longitude;
    }

    public void setRouteID(String routeID) {
        this.RouteID = routeID;
    }

    public void setRouteName(String routename) {
        this.routename = routename;
    }

    public void setRouteTime(String routetime) {
        this.routetime = routetime;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationWiseRouteBuses(String stationWiseRouteBuses) {
        this.StationWiseRouteBuses = stationWiseRouteBuses;
    }

    public void setTripID(String tripID) {
        TripID = tripID;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setWalkDistance(String walkDistance) {
        this.WalkDistance = walkDistance;
    }

}

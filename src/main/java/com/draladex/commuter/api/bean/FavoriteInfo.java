/*
 * Holds a favourite stop entry read from JSON: station name, walking distance, vehicle number,
 * route time and route name, all as Strings. copyObject lets one instance take over another's
 * values without replacing the object reference.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavoriteInfo {

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("WalkDistance")
    private String WalkDistance;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("routename")
    private String routename;

    /**
     * Copies all five fields from the given instance through its getters and this object's
     * setters, so both end up holding the same String values; a null argument throws
     * NullPointerException at the first getter call.
     */
    public void copyObject(FavoriteInfo favoriteInfo) {
        setStationName(favoriteInfo.getStationName());
        setWalkDistance(favoriteInfo.getWalkDistance());
        setVehicleNo(favoriteInfo.getVehicleNo());
        setRouteTime(favoriteInfo.getRouteTime());
        setRouteName(favoriteInfo.getRouteName());
    }

    public String getRouteName() {
        return routename;
    }

    public String getRouteTime() {
        return routetime;
    }

    public String getStationName() {
        return stationName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getWalkDistance() {
        return WalkDistance;
    }

    public void setRouteName(String routename) {
        this.routename = routename;
    }

    public void setRouteTime(String routetime) {
        this.routetime = routetime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setWalkDistance(String walkDistance) {
        WalkDistance = walkDistance;
    }

}

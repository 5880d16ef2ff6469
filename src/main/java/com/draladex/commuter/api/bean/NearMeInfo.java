/*
 * Holds one nearby-station entry: station name, walking distance, route name and time, and vehicle
 * number, all as strings read from JSON keys through @SerializedName. copyObject lets one instance
 * take over another's values in place, so any code holding a reference to it sees the change.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class NearMeInfo {

    @SerializedName("WalkDistance")
    private String WalkDistance;

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("routename")
    private String routename;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    public NearMeInfo() {
    }

    /**
     * Overwrites all five fields of this object with the argument's values through the setters,
     * sharing the same String references; a null argument throws NullPointerException.
     */
    public void copyObject(NearMeInfo nearMeInfo) {
        this.setStationName(nearMeInfo.getStationName());
        this.setWalkDistance(nearMeInfo.getWalkDistance());
        this.setVehicleNo(nearMeInfo.getVehicleNo());
        this.setRouteTime(nearMeInfo.getRouteTime());
        this.setRouteName(nearMeInfo.getRouteName());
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
        this.WalkDistance = walkDistance;
    }

}

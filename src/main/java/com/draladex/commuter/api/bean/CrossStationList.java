/*
 * Holds one row of the cross station list as Gson reads it: route id, station name, arrival time
 * and vehicle number. copyObject duplicates another row's values into this one.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * array of cross station list response object..
 */
public class CrossStationList {

    @SerializedName("routeId")
    private int routeId;

    @SerializedName("stationName")
    private String stationName;

    /**
     * The JSON key is arrivetime in lowercase, while the accessors use ArriveTime. A rename must
     * leave the annotation value unchanged.
     */
    @SerializedName("arrivetime")
    private String arrivetime;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    /**
     * Copies from the argument into this object, field by field through the setters. A null
     * argument throws NullPointerException, and the string values end up shared between both rows,
     * which strings being immutable allows.
     */
    public void copyObject(CrossStationList copyStationToMe){
    	setRouteId(copyStationToMe.getRouteId()); 
    	setVehicleNo(copyStationToMe.getVehicleNo()); 
    	setStationName(copyStationToMe.getStationName());
    	setArriveTime(copyStationToMe.getArriveTime());
    }

    
    public String getArriveTime() {
        return arrivetime;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setArriveTime(String arriveTime) {
        this.arrivetime = arriveTime;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}

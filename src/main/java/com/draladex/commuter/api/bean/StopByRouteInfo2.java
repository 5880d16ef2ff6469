/*
 * Describes a route stop like StopByRouteInfo and adds five more text fields for trip, route,
 * running status, favourite state and service type, all bound by Gson to annotated keys. It does
 * not extend StopByRouteInfo, so an instance of one type cannot stand in for the other. copyObject
 * moves values between instances of this class one setter at a time.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class StopByRouteInfo2 {
    @SerializedName("routename")
    private String routename;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    @SerializedName("tripid")
    private String tripid;

    @SerializedName("WalkDistance")
    private String WalkDistance;

    /**
     * The key is routeID with an upper-case ID, unlike the lower-case routeid key in StationsInfo;
     * Gson key matching is case-sensitive.
     */
    @SerializedName("routeID")
    private String routeID;

    /**
     * Filled only by Gson or setBusRunningStatus; copyObject leaves whatever value the target
     * already has.
     */
    @SerializedName("BusRunningStatus")
    private String BusRunningStatus;

    /**
     * A String despite its flag-like name, so a JSON true arrives as the text "true" and a JSON 1
     * as "1"; callers must compare text.
     */
    @SerializedName("isFavourite")
    private String isFavourite;

    /**
     * The key begins with a lower-case b although the field does not; only the annotation matters
     * for decoding.
     */
    @SerializedName("busServiceType")
    private String BusServiceType;

    /**
     * Copies nine of the ten fields from obj and leaves BusRunningStatus untouched. A null obj
     * throws NullPointerException on the first getter.
     */
    public void copyObject(StopByRouteInfo2 obj)
    {
        setStationName(obj.getStationName());
        setWalkDistance(obj.getWalkDistance());
        setVehicleNo(obj.getVehicleNo());
        setRouteTime(obj.getRouteTime());
        setRouteName(obj.getRouteName());
        setTripID(obj.getTripID());
        setRouteID(obj.getRouteID());
        setisFavourite(obj.getisFavourite());
        setBusServiceType(obj.getBusServiceType());
    }
    public String getRouteName()
    {
        return routename;
    }

    public String getRouteTime()
    {
        return routetime;
    }

    public String getStationName()
    {
        return stationName;
    }

    public String getVehicleNo()
    {
        return vehicleNo;
    }

    public String getTripID() {
        return tripid;
    }

    public String getWalkDistance()
    {
        return WalkDistance;
    }

    public String getRouteID() {
        return routeID;
    }
    public String getBusRunningStatus() {
        return BusRunningStatus;
    }
    public void setBusRunningStatus(String busRunningStatus) {
        this.BusRunningStatus = busRunningStatus;
    }
    public String getisFavourite() {
        return isFavourite;
    }
    public void setisFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }
    public String getBusServiceType() {
        return BusServiceType;
    }
    public void setBusServiceType(String busServiceType) {
        this.BusServiceType = busServiceType;
    }
    public void setRouteName(String name)
    {
        this.routename = name;
    }

    public void setRouteTime(String time)
    {
        this.routetime = time;
    }

    public void setTripID(String tripid)
    {
        this.tripid = tripid;
    }
    public void setStationName(String stationName)
    {
        this.stationName = stationName;
    }

    public void setVehicleNo(String vehicleNo)
    {
        this.vehicleNo = vehicleNo;
    }

    public void setWalkDistance(String walkDistance)
    {
        WalkDistance = walkDistance;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }
}

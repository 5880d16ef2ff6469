/*
 * Route entry with id, vehicle number, name and time, mapped from JSON keys by Gson, plus a helper
 * that copies every field from another instance.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RouteList {

    @SerializedName("routeId")
    private int routeId;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    @SerializedName("routeName")
    private String routeName;

    /**
     * The JSON key and field are spelled routetime, while the accessors use RouteTime.
     */
    @SerializedName("routetime")
    private String routetime;

    /**
     * Copies all four fields through the setters, so the argument must not be null; the string
     * references are shared rather than cloned, which is harmless because String is immutable.
     */
    public void copyObject(RouteList routeInfo) {
        setRouteId(routeInfo.getRouteId());
        setVehicleNo(routeInfo.getVehicleNo());
        setRouteName(routeInfo.getRouteName());
        setRouteTime(routeInfo.getRouteTime());
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteTime() {
        return routetime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteTime(String routetime) {
        this.routetime = routetime;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

}

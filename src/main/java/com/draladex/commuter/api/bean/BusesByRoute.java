/*
 * Holds one entry of a route's bus list as Gson reads it: bus id and number, a route type name and
 * the bus position. Every value, including the coordinates, is a string, so callers parse latitude
 * and longitude themselves.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Array of buses list by specified route no. response object..
 */
public class BusesByRoute {

    @SerializedName("BusId")
    private String BusId;

    @SerializedName("BusNo")
    private String BusNo;

    /**
     * The field and the key both keep the underscore form route_type_name, so its accessors are
     * getRoute_type_name and setRoute_type_name.
     */
    @SerializedName("route_type_name")
    private String route_type_name;

    @SerializedName("Lattitude")
    private String Lattitude;

    @SerializedName("Longitude")
    private String Longitude;

    public String getBusId() {
        return BusId;
    }

    public String getBusNo() {
        return BusNo;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getRoute_type_name() {
        return route_type_name;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public void setBusNo(String busNo) {
        BusNo = busNo;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setRoute_type_name(String route_type_name) {
        this.route_type_name = route_type_name;
    }

}

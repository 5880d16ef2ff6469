/*
 * Holds one point of a route's drawn line, with coordinates as strings plus the route id, name and
 * a colour string, all mapped from JSON keys.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class Routepolyline {

    /**
     * Kept as strings, so drawing needs both values parsed to numbers; the JSON keys must be
     * spelled exactly Lattitude and Longitude.
     */
    @SerializedName("Lattitude")
    private String Lattitude;
    @SerializedName("Longitude")
    private String Longitude;
    @SerializedName("routeid")
    private String routeid;
    @SerializedName("routename")
    private String routename;
    /**
     * The colour is kept as raw text, with no format check or parsing in this class.
     */
    @SerializedName("colorr")
    private String colorr;

    public String getColorr() {
        return colorr;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getRouteid() {
        return routeid;
    }

    public String getRoutename() {
        return routename;
    }

    public void setColorr(String colorr) {
        this.colorr = colorr;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setRouteid(String routeid) {
        this.routeid = routeid;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }


}

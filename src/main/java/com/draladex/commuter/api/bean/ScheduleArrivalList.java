/*
 * Scheduled arrival record for a vehicle, holding vehicle and route identity, service type,
 * estimated time, via location, trip status and trip start, all mapped from JSON keys by Gson.
 * Primitive id fields read 0 when their keys are absent, while strings read null. Trip status is
 * typed as Object, so its runtime type follows the JSON value. Besides getters and setters,
 * toString builds a one-line text of most fields.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class ScheduleArrivalList {
    @SerializedName("vehicleno")
    private String vehicleno;

    @SerializedName("servicetype")
    private String servicetype;

    @SerializedName("tostid")
    private int tostid;

    @SerializedName("routeid")
    private int routeid;

    /**
     * The field name differs from the JSON key servicetypeid; the annotation drives the mapping,
     * so the field can be renamed freely but the key string must match the JSON.
     */
    @SerializedName("servicetypeid")
    private int busServiceTypeId;

    @SerializedName("eta")
    private String eta;

    @SerializedName("vialocation")
    private String vialocation;

    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String for text, a
     * Double for any number, a Boolean, a map or a list. Callers must check the type, since a JSON
     * 2 arrives as 2.0.
     */
    @SerializedName("trip_status")
    private Object tripStatus;

    @SerializedName("timeatlocation")
    private String timeatlocation;

    /**
     * A primitive, so a missing tripid reads 0 and cannot be told apart from a real id of 0.
     */
    @SerializedName("tripid")
    private int tripid;

    /**
     * Read from the key routeno; it has a getter but no setter, and toString leaves it out.
     */
    @SerializedName("routeno")
    private String routeNo;


    @SerializedName("routename")
    private String routename;

    @SerializedName("tripstart")
    private String tripstart;

    public int getBusServiceTypeId() {
        return busServiceTypeId;
    }

    public String getEta() {
        return eta;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public int getRouteid() {
        return routeid;
    }

    public String getRoutename() {
        return routename;
    }

    public String getServicetype() {
        return servicetype;
    }

    public String getTimeatlocation() {
        return timeatlocation;
    }

    public int getTostid() {
        return tostid;
    }

    public Object getTripStatus() {
        return tripStatus;
    }

    public int getTripid() {
        return tripid;
    }

    public String getTripstart() {
        return tripstart;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public String getVialocation() {
        return vialocation;
    }

    public void setBusServiceTypeId(int busServiceTypeId) {
        this.busServiceTypeId = busServiceTypeId;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public void setTimeatlocation(String timeatlocation) {
        this.timeatlocation = timeatlocation;
    }

    public void setTostid(int tostid) {
        this.tostid = tostid;
    }

    public void setTripStatus(Object tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public void setTripstart(String tripstart) {
        this.tripstart = tripstart;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public void setVialocation(String vialocation) {
        this.vialocation = vialocation;
    }

    /**
     * Prints every field except busServiceTypeId and routeNo; null strings appear as the text
     * null, and int fields appear in quotes, so a missing tostid shows as tostid = '0'.
     */
    @Override
    public String toString() {
        return "RaiseTicketData{" +
                "vehicleno = '" + vehicleno + '\'' +
                ",servicetype = '" + servicetype + '\'' +
                ",tostid = '" + tostid + '\'' +
                ",routeid = '" + routeid + '\'' +
                ",eta = '" + eta + '\'' +
                ",vialocation = '" + vialocation + '\'' +
                ",trip_status = '" + tripStatus + '\'' +
                ",timeatlocation = '" + timeatlocation + '\'' +
                ",tripid = '" + tripid + '\'' +
                ",routename = '" + routename + '\'' +
                ",tripstart = '" + tripstart + '\'' +
                "}";
    }
}

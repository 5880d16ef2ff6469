/*
 * Halt record for a scheduled trip, holding the trip's origin station, route number, start and end
 * times, the halt station and its halt time, the vehicle, a raw id and the trip status, all mapped
 * from JSON keys. The keys mix lowercase and capitalised names, and each annotation must match the
 * JSON's exact casing. The int ids read 0 when absent, and min is typed Object, so it takes
 * whatever JSON type arrives.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class ScheduleInGeneralHalt {

    /**
     * The lowercase key fromstationid differs from the capitalised keys of most other fields; Gson
     * matches keys case-sensitively, so FromStationId would not fill this field.
     */
    @SerializedName("fromstationid")
    private int fromStationId;

    @SerializedName("RouteNo")
    private String routeNo;

    @SerializedName("fromstationname")
    private String fromStationName;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    /**
     * Key Halttime, with a lowercase t; this field has a getter but no setter, so only
     * deserialization sets it.
     */
    @SerializedName("Halttime")
    private String haltTime;
    /**
     * Typed Object, so Gson yields a Double for a JSON number (5 becomes 5.0), a String for text,
     * or null; callers must check the type before casting.
     */
    @SerializedName("Min")
    private Object min;
    @SerializedName("TripID")
    private int tripId;
    /**
     * The halt station id is kept apart from fromStationId; both are primitives that default to 0.
     */
    @SerializedName("HaltStationID")
    private int haltStationID;
    @SerializedName("HaltStationName")
    private String haltStationName;
    /**
     * Key RawID; a primitive, so a record without it reads 0.
     */
    @SerializedName("RawID")
    private int rawId;
    @SerializedName("VehicleID")
    private int vehicleId;
    @SerializedName("VehicleNo")
    private String vehicleNo;
    @SerializedName("TripStatus")
    private String tripStatus;

    public String getEndTime() {
        return endTime;
    }

    public int getFromStationId() {
        return fromStationId;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public int getHaltStationID() {
        return haltStationID;
    }

    public String getHaltStationName() {
        return haltStationName;
    }

    public String getHaltTime() {
        return haltTime;
    }

    public Object getMin() {
        return min;
    }

    public int getRawId() {
        return rawId;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTripId() {
        return tripId;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFromStationId(int fromStationId) {
        this.fromStationId = fromStationId;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setHaltStationID(int haltStationID) {
        this.haltStationID = haltStationID;
    }

    public void setHaltStationName(String haltStationName) {
        this.haltStationName = haltStationName;
    }

    public void setMin(Object min) {
        this.min = min;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}

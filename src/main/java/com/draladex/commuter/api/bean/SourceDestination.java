/*
 * Gathers a stop's name and coordinates with one bus trip's route, fare, ETA, schedule and running
 * status into a single mutable object. It carries no serialization annotations and no logic: each
 * value is written through its setter and read back through its getter. Apart from the int route
 * and row ids, every value is kept as a string, so numbers such as distance, fare or coordinates
 * are never parsed or checked here.
 */
package com.draladex.commuter.api.bean;

public class SourceDestination {
    private String stationName;
    private String longitude;
    /**
     * Coordinates are text, so an empty or malformed value is stored unchanged.
     */
    private String lattitude;

    private String distance;

    /**
     * The two int fields default to 0 until set, while every string field defaults to null.
     */
    private int routId;
    private String routName;
    private String fare;
    /**
     * This minute value and eTatTime are separate fields; neither is derived from the other.
     */
    private String etarimeMinute;
    private String busNo;
    private String arrivalTime;
    private String busRunningStatus;
    private int rowId;
    /**
     * Its accessors are named geteTatTime and seteTatTime, keeping the lower-case e after get and
     * set.
     */
    private String eTatTime;
    /**
     * Scheduled duration and distance carry no unit here; they are stored exactly as given.
     */
    private String schDuration;
    private String schDistance;
    private String tripId;
    private String serviceType;
    private String routeNumber;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBusNo() {
        return busNo;
    }

    public String getBusRunningStatus() {
        return busRunningStatus;
    }

    public String getDistance() {
        return distance;
    }

    public String getEtarimeMinute() {
        return etarimeMinute;
    }

    public String getFare() {
        return fare;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getRoutId() {
        return routId;
    }

    public String getRoutName() {
        return routName;
    }

    public String getRouteNumber() {
        return routeNumber;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSchDistance() {
        return schDistance;
    }

    public String getSchDuration() {
        return schDuration;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTripId() {
        return tripId;
    }

    public String geteTatTime() {
        return eTatTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        this.busRunningStatus = busRunningStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEtarimeMinute(String etarimeMinute) {
        this.etarimeMinute = etarimeMinute;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRoutId(int routId) {
        this.routId = routId;
    }

    public void setRoutName(String routName) {
        this.routName = routName;
    }

    public void setRouteNumber(String routeNumber) {
        this.routeNumber = routeNumber;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSchDistance(String schDistance) {
        this.schDistance = schDistance;
    }

    public void setSchDuration(String schDuration) {
        this.schDuration = schDuration;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void seteTatTime(String eTatTime) {
        this.eTatTime = eTatTime;
    }
}

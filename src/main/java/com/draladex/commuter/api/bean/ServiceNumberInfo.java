/*
 * Carries one bus service's live data, such as its ETA text, running status, trip, route and
 * vehicle, as public strings bound to JSON keys by @SerializedName. Each getter and setter only
 * reads or writes one field, and the public fields can also be set directly.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class ServiceNumberInfo {
    @SerializedName("ETAData")
    public String ETAData;

    @SerializedName("BusRunningStatus")
    public String BusRunningStatus;

    @SerializedName("TripId")
    public String TripId;

    @SerializedName("SetArrivalTime")
    public String SetArrivalTime;

    /**
     * Starts as an empty string, so a new object or a response without this key yields "" rather
     * than null; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("Favourite")
    public String Favourite = "";

    @SerializedName("status")
    public String status;

    /**
     * The key begins with a lower-case b while the field begins with an upper-case B; JSON keys
     * are matched case-sensitively, so only "busServiceType" fills it.
     */
    @SerializedName("busServiceType")
    public String BusServiceType;


    @SerializedName("busNo")
    public String busNo;

    @SerializedName("vehicleId")
    public String vehicleId;

    /**
     * Route and trip ids are strings here, so no numeric parsing or range check takes place.
     */
    @SerializedName("RouteId")
    public String RouteId;

    @SerializedName("serviceName")
    public String serviceName;

    public String getBusNo() {
        return busNo;
    }

    public String getBusRunningStatus() {
        return BusRunningStatus;
    }

    public String getBusServiceType() {
        return BusServiceType;
    }

    public String getETAData() {
        return ETAData;
    }

    public String getFavourite() {
        return Favourite;
    }

    public String getRouteId() {
        return RouteId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSetArrivalTime() {
        return SetArrivalTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTripId() {
        return TripId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        BusRunningStatus = busRunningStatus;
    }

    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }

    public void setETAData(String ETAData) {
        this.ETAData = ETAData;
    }

    public void setFavourite(String favourite) {
        Favourite = favourite;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * The doubled "Set" comes from the field name SetArrivalTime.
     */
    public void setSetArrivalTime(String setArrivalTime) {
        SetArrivalTime = setArrivalTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}

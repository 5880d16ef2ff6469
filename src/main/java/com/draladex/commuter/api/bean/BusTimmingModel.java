/*
 * Carries one bus arrival-timing record deserialised by Gson: bus number, service type, route and
 * trip ids, arrival and ETA strings, a favourite marker and a status, all kept as strings. The
 * fields are public and also have getters and setters, so callers can use either with the same
 * effect.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Buses arrival timming response object....
 */
public class BusTimmingModel {

    @SerializedName("busNo")
    public String busNo;

    /**
     * The Java field and the JSON key differ here: BusServiceType reads the key BusService, and
     * SetArrivalTime below reads SetArrival. The accessors follow the field names, not the keys.
     */
    @SerializedName("BusService")
    public String BusServiceType;

    @SerializedName("ETAData")
    public String ETAData;

    /**
     * Values that may look boolean or numeric, such as Favourite and ETAData, are held as strings.
     * Callers must parse them, and a missing key leaves null.
     */
    @SerializedName("Favourite")
    public String Favourite;

    @SerializedName("RouteId")
    public String RouteId;

    @SerializedName("routeName")
    public String routeName;

    @SerializedName("SetArrival")
    public String SetArrivalTime;

    @SerializedName("status")
    public String status;

    @SerializedName("TripId")
    public String TripId;

    @SerializedName("vehicleId")
    public String vehicleId;

    public String getBusNo() {
        return busNo;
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

    public String getRouteName() {
        return routeName;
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

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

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

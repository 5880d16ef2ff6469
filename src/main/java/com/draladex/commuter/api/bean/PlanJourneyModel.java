/*
 * Maps one journey option from JSON: arrival and ETA times, bus number, route id and name,
 * distance, service type, trip id, running status and a favourite flag. Each @SerializedName gives
 * the exact JSON key, so renaming a Java field leaves the wire format unchanged, while changing an
 * annotation changes which key is read. Keys absent from the JSON leave ints at 0 and strings
 * null.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanJourneyModel implements Serializable {

    @SerializedName("arrivalTime")
    private String arrivalTime;
    @SerializedName("busNo")
    private String busNo;
    @SerializedName("routeId")
    private int routeId;
    /**
     * Distance arrives as a string, so any unit or formatting stays as the JSON sent it. Nothing
     * here parses it.
     */
    @SerializedName("distance")
    private String distance;

    @SerializedName("busServiceType")
    private String busServiceType;

    /**
     * An int flag rather than a boolean, so it holds whatever number the JSON sends, or 0 when the
     * key is absent.
     */
    @SerializedName("isFavourite")
    private int isFavourite;

    /**
     * The JSON key is TripId with a capital T, matching the field. getTripId and setTripId are the
     * accessors for it.
     */
    @SerializedName("TripId")
    private int TripId;


    @SerializedName("routeName")
    private String routeName;


    @SerializedName("ETATime")
    private String ETATime;

    public int getTripId() {

        return TripId;
    }

    public void setTripId(int tripId) {
        TripId = tripId;
    }

    public String getETATime() {
        return ETATime;
    }

    public void setETATime(String ETATime) {
        this.ETATime = ETATime;
    }

    /**
     * Declared between methods, yet Gson maps it like the fields above. Only the annotation and
     * the field matter, not where the field sits in the class.
     */
    @SerializedName("busrunningstatus")
    private String busrunningstatus;

    public String getBusrunningstatus() {
        return busrunningstatus;
    }

    public void setBusrunningstatus(String busrunningstatus) {
        this.busrunningstatus = busrunningstatus;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }


    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }


    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }


    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }


    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    public String getBusServiceType() {
        return busServiceType;
    }

    public void setBusServiceType(String busServiceType) {
        this.busServiceType = busServiceType;
    }


    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }
}

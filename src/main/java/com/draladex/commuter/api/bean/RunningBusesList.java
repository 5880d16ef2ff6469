/*
 * Running bus entry for a route, holding name, estimated time, arrival time and service type as
 * strings mapped from JSON keys. The fields are public, so they can be read or written directly as
 * well as through the accessors.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RunningBusesList {

    @SerializedName("RouteName")
    public String RouteName;

    /**
     * Kept as raw text next to arrivalTime; nothing in this class derives one value from the
     * other.
     */
    @SerializedName("etaTime")
    public String etaTime;

    @SerializedName("arrivalTime")
    public String arrivalTime;

    @SerializedName("serviceType")
    public String serviceType;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public String getRouteName() {
        return RouteName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}

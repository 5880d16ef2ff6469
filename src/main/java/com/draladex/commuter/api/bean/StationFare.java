/*
 * Holds one route's fare, with an int route id, a text fare and a route name, each bound to the
 * JSON key of the same spelling; it implements Serializable so instances can pass through Java
 * serialization.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationFare implements Serializable {

    @SerializedName("routeId")
    private int routeId;
    @SerializedName("fare")
    private String fare;
    @SerializedName("routeName")
    private String routeName;

    public String getFare() {
        return fare;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
}

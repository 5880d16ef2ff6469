/*
 * Serializable station entry for a route, holding an int id, a string station id, a name, a
 * covered status string and a prior-selection flag. Its fields are public and also have getters
 * and setters.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;

public class RouteWiseStationList implements Serializable {
    /**
     * Two ids coexist: this int id and the string stationId below, and nothing in this class links
     * them.
     */
    public int id;
    public String stationName;

    public String coveredStatus;
    public String stationId;
    /**
     * Defaults to false; no field is transient, so this flag travels through Java serialization
     * with the rest of the object.
     */
    public boolean previousSelected;

    public String getCoveredStatus() {
        return coveredStatus;
    }

    public int getId() {
        return id;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public boolean isPreviousSelected() {
        return previousSelected;
    }

    public void setCoveredStatus(String coveredStatus) {
        this.coveredStatus = coveredStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPreviousSelected(boolean previousSelected) {
        this.previousSelected = previousSelected;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}

/*
 * Holds one scheduled trip of a route as eight text values, read and written only through plain
 * getters and setters with no logic between them. No field carries a serialization annotation, so
 * a name-matching mapper such as Gson's default binds each JSON key to the exact field name.
 */
package com.draladex.commuter.api.bean;

public class ScheduleInGeneralResultModel {

    private String busRunningStatus;

    private String busServiceType;

    /**
     * The lower-case "t" in the name is part of any key matched by field name; renaming the field
     * to busServiceTypeId would change that key.
     */
    private String busServicetypeId;

    private String routeName;

    private String routeNo;

    /**
     * Scheduled times stay as the text received; nothing here parses or checks their format.
     */
    private String schArrivalAt;

    private String schDepartureAt;

    /**
     * Kept as text, unlike the int trip id in the route search model.
     */
    private String tripId;

    public String getBusRunningStatus() {
        return busRunningStatus;
    }

    public String getBusServiceType() {
        return busServiceType;
    }

    public String getBusServicetypeId() {
        return busServicetypeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public String getSchArrivalAt() {
        return schArrivalAt;
    }

    public String getSchDepartureAt() {
        return schDepartureAt;
    }

    public String getTripId() {
        return tripId;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        this.busRunningStatus = busRunningStatus;
    }

    public void setBusServiceType(String busServiceType) {
        this.busServiceType = busServiceType;
    }

    public void setBusServicetypeId(String busServicetypeId) {
        this.busServicetypeId = busServicetypeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public void setSchArrivalAt(String schArrivalAt) {
        this.schArrivalAt = schArrivalAt;
    }

    public void setSchDepartureAt(String schDepartureAt) {
        this.schDepartureAt = schDepartureAt;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}

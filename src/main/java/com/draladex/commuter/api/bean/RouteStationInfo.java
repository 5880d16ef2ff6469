/*
 * Describes a station on a route as returned in JSON, with coordinates, stop count, distance and
 * time all kept as strings. It also holds a tracker state drawn from a three-value enum. Callers
 * must parse the numeric strings themselves, since nothing here converts them. The tracker state
 * comes from the JSON key trakerType or is set later through setTrakerType.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RouteStationInfo {

    /**
     * Three states a station can hold; their constant names are the exact text Gson matches from
     * JSON by default.
     */
    public enum RouteStation {
        BYPASS,
        CURRENT_PLACE,
        NOT_REACHED
    }


    @SerializedName("RouteId")
    private String RouteId;

    @SerializedName("StationId")
    private String StationId;

    @SerializedName("StationName")
    private String StationName;

    /**
     * A string even though it holds a count, so compare or sort it only after parsing, since
     * string order puts "10" before "9".
     */
    @SerializedName("StopCount")
    private String StopCount;

    /**
     * Latitude and longitude stay strings and must be parsed, for example with Double.parseDouble,
     * before use as numbers; a null or malformed value fails at that parse, not here.
     */
    @SerializedName("Lattitude")
    private String Lattitude;

    @SerializedName("Longitude")
    private String Longitude;

    /**
     * Gson maps this by enum constant name, so the JSON must carry exactly BYPASS, CURRENT_PLACE
     * or NOT_REACHED; any other text leaves the field null.
     */
    @SerializedName("trakerType")
    private RouteStation trakerType;

    @SerializedName("TotalDistance")
    private String TotalDistance;

    @SerializedName("TotalTime")
    private String TotalTime;

    @SerializedName("RouteName")
    private String RouteName;
    /**
     * The only snake_case field; its JSON key and accessors keep the underscore form.
     */
    @SerializedName("route_type_name")
    private String route_type_name;

    public String getLattitude() {
        return Lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getRouteId() {
        return RouteId;
    }

    public String getRouteName() {
        return RouteName;
    }

    public String getStationId() {
        return StationId;
    }

    public String getStationName() {
        return StationName;
    }

    public String getStopCount() {
        return StopCount;
    }

    public String getTotalDistance() {
        return TotalDistance;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public RouteStation getTrakerType() {
        return trakerType;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public void setStopCount(String stopCount) {
        StopCount = stopCount;
    }

    public void setTotalDistance(String totalDistance) {
        TotalDistance = totalDistance;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public void setTrakerType(RouteStation trakerType) {
        this.trakerType = trakerType;
    }

    public String getRoute_type_name() {
        return route_type_name;
    }

    public void setRoute_type_name(String route_type_name) {
        this.route_type_name = route_type_name;
    }
}

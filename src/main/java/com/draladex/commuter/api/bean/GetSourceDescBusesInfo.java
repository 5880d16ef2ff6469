/*
 * Describes one bus trip between a source and a destination stop. It holds the route's identity
 * and names with Marathi variants, the trip id, arrival and ETA text, running status, the
 * connected route, and each stop's id, name and coordinates, all mapped from JSON keys by
 * @SerializedName. Every value is kept as a String, and the class is Serializable so an instance
 * can pass through Java serialization. Getters and setters only store and return values, and
 * toString gives a readable dump.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serialization works because every field is a String; adding a field of a non-serializable type
 * would make serializing an instance throw NotSerializableException.
 */
public class GetSourceDescBusesInfo implements Serializable {
    /**
     * Times arrive as text and are stored unparsed with no format check, so callers that compare
     * or sort them must parse them first.
     */
    @SerializedName("arrivalTime")
    private String arrivalTime;
    /**
     * Keys such as BusRunningStatus, ConnectedRoute, RawId and RouteType start with a capital
     * letter and must keep that case, because Gson matches names case-sensitively.
     */
    @SerializedName("BusRunningStatus")
    private String BusRunningStatus;
    @SerializedName("ConnectedRoute")
    private String ConnectedRoute;
    @SerializedName("RawId")
    private String RawId;
    @SerializedName("RouteType")
    private String RouteType;
    @SerializedName("etaTime")
    private String etaTime;
    /**
     * Coordinates are strings too, so a caller building a map position must parse fromLat,
     * fromLong, toLat and toLong. For example, "18.52" becomes 18.52 through Double.parseDouble,
     * which throws on null or non-numeric text.
     */
    @SerializedName("fromLat")
    private String fromLat;
    @SerializedName("fromLong")
    private String fromLong;
    @SerializedName("fromStationId")
    private String fromStationId;
    /**
     * The keys fromStionName and toStaionId are matched exactly as spelled. Changing the spelling
     * in the annotation would stop those values being read from the same JSON.
     */
    @SerializedName("fromStionName")
    private String fromStionName;
    @SerializedName("fromStionNameMarathi")
    private String fromStionNameMarathi;
    @SerializedName("routeId")
    private String routeId;
    @SerializedName("routeName")
    private String routeName;
    @SerializedName("routeNameMarathi")
    private String routeNameMarathi;
    @SerializedName("routeNo")
    private String routeNo;
    @SerializedName("toLat")
    private String toLat;
    @SerializedName("toLong")
    private String toLong;
    @SerializedName("toStaionId")
    private String toStaionId;
    @SerializedName("toStationName")
    private String toStationName;
    @SerializedName("toStationNameMarathi")
    private String toStationNameMarathi;
    @SerializedName("tripId")
    private String tripId;

    public String getArrivalTime() {
        return this.arrivalTime;
    }

    public String getBusRunningStatus() {
        return this.BusRunningStatus;
    }

    public String getConnectedRoute() {
        return this.ConnectedRoute;
    }

    public String getEtaTime() {
        return this.etaTime;
    }

    public String getFromLat() {
        return this.fromLat;
    }

    public String getFromLong() {
        return this.fromLong;
    }

    public String getFromStationId() {
        return this.fromStationId;
    }

    public String getFromStionName() {
        return this.fromStionName;
    }

    public String getFromStionNameMarathi() {
        return this.fromStionNameMarathi;
    }

    public String getRawId() {
        return this.RawId;
    }

    public String getRouteId() {
        return this.routeId;
    }

    public String getRouteName() {
        return this.routeName;
    }

    public String getRouteNameMarathi() {
        return this.routeNameMarathi;
    }

    public String getRouteNo() {
        return this.routeNo;
    }

    public String getRouteType() {
        return this.RouteType;
    }

    public String getToLat() {
        return this.toLat;
    }

    public String getToLong() {
        return this.toLong;
    }

    public String getToStaionId() {
        return this.toStaionId;
    }

    public String getToStationName() {
        return this.toStationName;
    }

    public String getToStationNameMarathi() {
        return this.toStationNameMarathi;
    }

    public String getTripId() {
        return this.tripId;
    }

    /**
     * Setters store whatever they are given, null included, with no trimming or validation.
     */
    public void setArrivalTime(String str) {
        this.arrivalTime = str;
    }

    public void setBusRunningStatus(String str) {
        this.BusRunningStatus = str;
    }

    public void setConnectedRoute(String str) {
        this.ConnectedRoute = str;
    }

    public void setEtaTime(String str) {
        this.etaTime = str;
    }

    public void setFromLat(String str) {
        this.fromLat = str;
    }

    public void setFromLong(String str) {
        this.fromLong = str;
    }

    public void setFromStationId(String str) {
        this.fromStationId = str;
    }

    public void setFromStionName(String str) {
        this.fromStionName = str;
    }

    public void setFromStionNameMarathi(String str) {
        this.fromStionNameMarathi = str;
    }

    public void setRawId(String str) {
        this.RawId = str;
    }

    public void setRouteId(String str) {
        this.routeId = str;
    }

    public void setRouteName(String str) {
        this.routeName = str;
    }

    public void setRouteNameMarathi(String str) {
        this.routeNameMarathi = str;
    }

    public void setRouteNo(String str) {
        this.routeNo = str;
    }

    public void setRouteType(String str) {
        this.RouteType = str;
    }

    public void setToLat(String str) {
        this.toLat = str;
    }

    public void setToLong(String str) {
        this.toLong = str;
    }

    public void setToStaionId(String str) {
        this.toStaionId = str;
    }

    public void setToStationName(String str) {
        this.toStationName = str;
    }

    public void setToStationNameMarathi(String str) {
        this.toStationNameMarathi = str;
    }

    public void setTripId(String str) {
        this.tripId = str;
    }

    /**
     * Produces text like GetSourceDescBusesInfo{routeId='7', routeName='...', ...}, with each
     * value in single quotes and pairs separated by a comma and space; a null field prints as
     * 'null'. The three Marathi fields are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetSourceDescBusesInfo{routeId='");
        sb.append(this.routeId).append('\'').append(", routeName='");
        sb.append(this.routeName).append('\'').append(", routeNo='");
        sb.append(this.routeNo).append('\'').append(", etaTime='");
        sb.append(this.etaTime).append('\'').append(", tripId='");
        sb.append(this.tripId).append('\'').append(", arrivalTime='");
        sb.append(this.arrivalTime).append('\'').append(", fromStionName='");
        sb.append(this.fromStionName).append('\'').append(", toStationName='");
        sb.append(this.toStationName).append('\'').append(", fromStationId='");
        sb.append(this.fromStationId).append('\'').append(", toStaionId='");
        sb.append(this.toStaionId).append('\'').append(", fromLat='");
        sb.append(this.fromLat).append('\'').append(", fromLong='");
        sb.append(this.fromLong).append('\'').append(", toLat='");
        sb.append(this.toLat).append('\'').append(", toLong='");
        sb.append(this.toLong).append('\'').append(", RouteType='");
        sb.append(this.RouteType).append('\'').append(", RawId='");
        sb.append(this.RawId).append('\'').append(", ConnectedRoute='");
        sb.append(this.ConnectedRoute).append('\'').append(", BusRunningStatus='");
        // BusRunningStatus comes last, followed by its closing quote and the brace, for example ,
        // BusRunningStatus='x'}.
        sb.append(this.BusRunningStatus);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}

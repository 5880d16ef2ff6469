/*
 * Same shape as FavoriteInfo with an added station id, also bound from JSON by @SerializedName;
 * copyObject overwrites this instance in place with another's values.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavoriteInfo2 {

    /**
     * Kept as a String even though it names an id, so no numeric parsing happens on read.
     */
    @SerializedName("stationId")
    private String stationId;

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("WalkDistance")
    private String WalkDistance;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("routename")
    private String routename;

    /**
     * Copies six fields in turn, starting with the station id, so the result matches the source
     * field for field; passing null throws NullPointerException on the first getter. Because the
     * parameter type is FavoriteInfo2, a plain FavoriteInfo cannot be passed here.
     */
    public void copyObject(FavoriteInfo2 favoriteInfo) {
        setStationId(favoriteInfo.getStationId());
        setStationName(favoriteInfo.getStationName());
        setWalkDistance(favoriteInfo.getWalkDistance());
        setVehicleNo(favoriteInfo.getVehicleNo());
        setRouteTime(favoriteInfo.getRouteTime());
        setRouteName(favoriteInfo.getRouteName());
    }

    public String getRouteName() {
        return routename;
    }

    public String getRouteTime() {
        return routetime;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getWalkDistance() {
        return WalkDistance;
    }

    public void setRouteName(String routename) {
        this.routename = routename;
    }

    public void setRouteTime(String routetime) {
        this.routetime = routetime;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setWalkDistance(String walkDistance) {
        WalkDistance = walkDistance;
    }

}

/*
 * Holds one favourite route entry bound from lowercase JSON keys via @SerializedName, covering the
 * route, its end points, a rank, trip and schedule numbers and a status. Every field has a getter
 * and setter, and a selection flag sits alongside the JSON fields.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavouriteRouteInfo {


    @SerializedName("servicetype")
    private String ServiceType;

    @SerializedName("routeno")
    private String routeNo;

    @SerializedName("fromlocation")
    private String FromLocation;

    /**
     * Primitive int fields such as rank, tripid, routeid and sch_no stay 0 when their key is
     * missing, so 0 cannot be told apart from an absent value.
     */
    @SerializedName("rank")
    private int rank;

    /**
     * Int here, whereas FavouriteServiceNoInfo holds its FavouritesDataId as a String.
     */
    @SerializedName("favouritesdataid")
    private int FavouritesDataId;

    @SerializedName("tripid")
    private int tripId;

    /**
     * The location ids and device id are Strings while the route and trip ids are ints, so
     * comparing across these ids needs a conversion.
     */
    @SerializedName("tolocationid")
    private String ToLocationId;

    @SerializedName("routeid")
    private int routeId;

    @SerializedName("tolocation")
    private String Tolocation;

    @SerializedName("deviceid")
    private String DeviceID;

    @SerializedName("fromlocationid")
    private String FromLocationId;

    @SerializedName("sch_no")
    private int schNo;

    /**
     * Trip start time is kept as the raw string from the response; nothing here parses it.
     */
    @SerializedName("sch_tripstarttime")
    private String sch_tripstarttime;

    @SerializedName("status")
    private String status;

    private boolean isSelected = false;


    public String getDeviceID() {
        return DeviceID;
    }

    public int getFavouritesDataId() {
        return FavouritesDataId;
    }

    public String getFromLocation() {
        return FromLocation;
    }

    public String getFromLocationId() {
        return FromLocationId;
    }

    public int getRank() {
        return rank;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public int getSchNo() {
        return schNo;
    }

    public String getSch_tripstarttime() {
        return sch_tripstarttime;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getStatus() {
        return status;
    }

    public String getToLocationId() {
        return ToLocationId;
    }

    public String getTolocation() {
        return Tolocation;
    }

    public int getTripId() {
        return tripId;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setFavouritesDataId(int favouritesDataId) {
        FavouritesDataId = favouritesDataId;
    }

    public void setFromLocation(String fromLocation) {
        FromLocation = fromLocation;
    }

    public void setFromLocationId(String fromLocationId) {
        FromLocationId = fromLocationId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public void setSchNo(int schNo) {
        this.schNo = schNo;
    }

    public void setSch_tripstarttime(String sch_tripstarttime) {
        this.sch_tripstarttime = sch_tripstarttime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToLocationId(String toLocationId) {
        ToLocationId = toLocationId;
    }

    public void setTolocation(String tolocation) {
        Tolocation = tolocation;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }
}

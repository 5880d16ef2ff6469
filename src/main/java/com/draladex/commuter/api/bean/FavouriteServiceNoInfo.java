/*
 * Holds a favourite service-number entry bound from JSON by @SerializedName, with every field kept
 * as a String and exposed through matching getters and setters.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class FavouriteServiceNoInfo {

    @SerializedName("ServiceType")
    private String ServiceType;

    /**
     * The JSON key "routeNo" lands in a field named ServiceNo, read back by getServiceNo, so the
     * route number and the service number are one value here.
     */
    @SerializedName("routeNo")
    private String ServiceNo;

    @SerializedName("routeName")
    private String routeName;

    /**
     * String here, while FavouriteRouteInfo holds its favourites data id as an int, so moving
     * values between the two needs a parse or conversion.
     */
    @SerializedName("FavouritesDataId")
    private String FavouritesDataId;

    @SerializedName("FromLocationId")
    private String FromLocationId;

    @SerializedName("status")
    private String status;

    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * The location ids are Strings too, so numeric checks against them need parsing first.
     */
    @SerializedName("ToLocationId")
    private String ToLocationId;


    public String getDeviceID() {
        return DeviceID;
    }

    public String getFavouritesDataId() {
        return FavouritesDataId;
    }

    public String getFromLocationId() {
        return FromLocationId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getServiceNo() {
        return ServiceNo;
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

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setFavouritesDataId(String favouritesDataId) {
        FavouritesDataId = favouritesDataId;
    }

    public void setFromLocationId(String fromLocationId) {
        FromLocationId = fromLocationId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setServiceNo(String serviceNo) {
        ServiceNo = serviceNo;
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
}

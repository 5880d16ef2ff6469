/*
 * Describes one station with name, numeric id, city, place id, coordinates and a station code,
 * each bound to a JSON key by @SerializedName. copyObject overwrites this instance with another's
 * values, and toString exposes only the name.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class StationInfo {

    @SerializedName("stationName")
    private String stationName;
    @SerializedName("stationId")
    private int stationId;
    @SerializedName("cityName")
    private String cityName;
    /**
     * The key is "PlaceID" with capital letters, unlike the lower-camel keys around it.
     */
    @SerializedName("PlaceID")
    private String PlaceID;
    @SerializedName("lattitude")
    private String lattitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("afcsstationcode")
    private String afcsstationcode;

    /**
     * Copies all seven fields through the setters, so afterwards every field equals the source's,
     * including nulls; a null argument throws a NullPointerException on the first getter call,
     * before anything is changed.
     */
    public void copyObject(StationInfo stationInfo){
        setStationName(stationInfo.getStationName());
        setStationId(stationInfo.getStationId());
        setCityName(stationInfo.getCityName());
        setPlaceID(stationInfo.getPlaceID());
        setLattitude(stationInfo.getLattitude());
        setLongitude(stationInfo.getLongitude());
        setAfcsstationcode(stationInfo.getAfcsstationcode());
    }


    /** The name a place field shows for this station. */
    @Override
    public String toString() {
        // Returns the name reference itself, which is null when no name was set.
        return stationName;
    }

    public String getAfcsstationcode() {
        return afcsstationcode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlaceID() {
        return PlaceID;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setAfcsstationcode(String afcsstationcode) {
        this.afcsstationcode = afcsstationcode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlaceID(String placeID) {
        PlaceID = placeID;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}

/*
 * Maps a live vehicle position reply onto string fields through Gson's SerializedName keys:
 * coordinates, next and previous stop, last refresh time, location text, vehicle id and vehicle
 * number. Each field has a plain getter and setter. Coordinates stay strings, so callers must
 * parse them before any distance or map maths.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class LiveLocationResponse {
    /**
     * The JSON key is spelled lattitude, and Gson matches keys exactly, so changing the
     * annotation's spelling would leave currentLatitude null.
     */
    @SerializedName("lattitude")
    private String currentLatitude;

    @SerializedName("longitude")
    private String currentLongitude;

    @SerializedName("nextstop")
    private String nextStop;

    @SerializedName("previousstop")
    private String prevStop;

    @SerializedName("lastrefreshon")
    private String lastRefresh;

    @SerializedName("location")
    private String location;

    @SerializedName("vehicleid")
    private String vehicleid;

    /**
     * The vehiclenumber key fills the field named vehicleregno, so the Java name and the JSON key
     * differ here.
     */
    @SerializedName("vehiclenumber")
    private String vehicleregno;

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public String getNextStop() {
        return nextStop;
    }

    public void setNextStop(String nextStop) {
        this.nextStop = nextStop;
    }

    public String getPrevStop() {
        return prevStop;
    }

    public void setPrevStop(String prevStop) {
        this.prevStop = prevStop;
    }

    public String getLastRefresh() {
        return lastRefresh;
    }

    public void setLastRefresh(String lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getVehicleregno() {
        return vehicleregno;
    }

    public void setVehicleregno(String vehicleregno) {
        this.vehicleregno = vehicleregno;
    }

    @Override
    public String toString() {
        // Prints only the two coordinates and the two vehicle fields; stops, refresh time and
        // location text are left out.
        return "LiveLocationResponse{" +
                "currentLongitude = '" + currentLongitude + '\'' +
                ",currentLatitude = '" + currentLatitude + '\'' +
                ",tripId = '" + vehicleid + '\'' +
                ",vehicleregno = '" + vehicleregno + '\'' +
                "}";
    }
}

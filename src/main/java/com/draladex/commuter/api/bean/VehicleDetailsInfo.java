/*
 * One vehicle's current running state: registration, service type, depot, route, trip ids, status,
 * current and adjacent stops, ETA and position. Gson binds keys to fields whose names often differ
 * from the key, e.g. "vehiclenumber" to vehicleregno and "vehicleservicetype" to servicetype; the
 * accessors follow the field names, not the keys. Text values stay unparsed strings, ids are ints
 * that default to 0, and coordinates are doubles that default to 0.0 when keys are missing.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class VehicleDetailsInfo {

    /**
     * An absent "vehicleid" leaves 0.
     */
    @SerializedName("vehicleid")
    private int vehicleId;

    /**
     * Read through getVehicleregno, not a name built from the JSON key.
     */
    @SerializedName("vehiclenumber")
    private String vehicleregno;

    @SerializedName("vehicleservicetype")
    private String servicetype;

    /**
     * Location and next-location are free text; nothing here resolves them to coordinates.
     */
    @SerializedName("location")
    private String location;

    /**
     * ETA arrives as text; this class does no time parsing.
     */
    @SerializedName("etaatnextstop")
    private String etaatnextstop;

    @SerializedName("nextlocation")
    private String nextlocation;

    /**
     * The key "previousstop" is exposed as getPreviousStop.
     */
    @SerializedName("previousstop")
    private String previousStop;

    @SerializedName("routename")
    private String routeName;

    /**
     * Both the status text and its id are Strings, so comparisons on the id are string
     * comparisons.
     */
    @SerializedName("busrunningstatus")
    private String busRunningStatus;

    @SerializedName("depotname")
    private String depotName;

    /**
     * "tripid" and "tripid1" are separate keys filling separate fields; each is 0 when absent.
     */
    @SerializedName("tripid")
    private int tripid;

    @SerializedName("tripid1")
    private int tripid1;

    @SerializedName("busrunningstatusid")
    private String busRunningStatusId;

    /**
     * The key is spelled "lattitude" and must stay so for Gson to fill this field; without it the
     * value stays 0.0, as does longitude.
     */
    @SerializedName("lattitude")
    private double lattitude;

    @SerializedName("longitude")
    private double longitude;

    public double getLattitude() {
        return lattitude;
    }

    public void setLattitude(double lattitude) {
        this.lattitude = lattitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getBusRunningStatusId() {
        return busRunningStatusId;
    }

    public void setBusRunningStatusId(String busRunningStatusId) {
        this.busRunningStatusId = busRunningStatusId;
    }

    public int getTripid() {
        return tripid;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public int getTripid1() {
        return tripid1;
    }

    public void setTripid1(int tripid1) {
        this.tripid1 = tripid1;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getBusRunningStatus() {
        return busRunningStatus;
    }

    public void setBusRunningStatus(String busRunningStatus) {
        this.busRunningStatus = busRunningStatus;
    }

    public String getPreviousStop() {
        return previousStop;
    }

    public void setPreviousStop(String previousStop) {
        this.previousStop = previousStop;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleregno() {
        return vehicleregno;
    }

    public void setVehicleregno(String vehicleregno) {
        this.vehicleregno = vehicleregno;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEtaatnextstop() {
        return etaatnextstop;
    }

    public void setEtaatnextstop(String etaatnextstop) {
        this.etaatnextstop = etaatnextstop;
    }

    public String getNextlocation() {
        return nextlocation;
    }

    public void setNextlocation(String nextlocation) {
        this.nextlocation = nextlocation;
    }
}

/*
 * Maps one trip found between a source and a destination stop, binding each field to a lower-case
 * JSON key through Gson's @SerializedName. Two ETA fields each accept two spellings of their key,
 * so one class can read responses that use either name. Ids and fares are ints, while times, names
 * and the trip count are strings. Every accessor only reads or writes its own field.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class SearchRouteBetweenStationsModel {
    /**
     * Gson reads either "etadesti" or "destinationeta" into this field but writes "etadesti"; if a
     * response holds both keys, the one read later overwrites the earlier value.
     */
    @SerializedName(alternate = "destinationeta", value = "etadesti")
    private String etaDestinationStation ;
    @SerializedName("departureat")
    private String departureAt ;
    @SerializedName("destination")
    private String destination ;
    /**
     * The JSON key is "source", so the source stop name lands here despite the field's spelling.
     */
    @SerializedName("source")
    private String fromstionName ;
    /**
     * Same rule as the destination ETA: either "etasource" or "sourceeta" is read, and "etasource"
     * is written.
     */
    @SerializedName(alternate = "sourceeta", value = "etasource")
    private String etaSourceStation ;
    @SerializedName("routename")
    private String routeName;
    @SerializedName("routeno")
    private String routeNo;
    @SerializedName("servicetype")
    private String busServiceType;
    @SerializedName("depotname")
    private String depotName ;
    @SerializedName("arrivalat")
    private String arrivalAt ;
    /**
     * Held as text even though it names a count; nothing converts it here.
     */
    @SerializedName("totaltrips")
    private String totalTrips ;
    @SerializedName("trip_status")
    private String tripStatus ;
    /**
     * For this and the five int fields after it, a missing key leaves 0, a quoted number such as
     * "12" is parsed to 12, and a non-numeric value makes Gson throw a JsonSyntaxException for the
     * whole parse.
     */
    @SerializedName("destinationfare")
    private int destinationFare;
    @SerializedName("depotid")
    private int depotId;
    @SerializedName("servicetypeid")
    private int busServiceTypeId;
    @SerializedName("sourcefare")
    private int sourceFare;
    @SerializedName("routeid")
    private int routeId;
    @SerializedName("tripid")
    private int tripId;
    @SerializedName("vehicleno")
    private String vehicleNo;
    /**
     * The schedule and vehicle numbers stay as text, so leading zeros or letters in the received
     * value are kept as given.
     */
    @SerializedName("sch_no")
    private String schNo;


    /**
     * The two time fields are public while the rest are private; Gson binds both kinds the same
     * way, but these can also be changed directly without the setters.
     */
    @SerializedName("sourcetime")
    public String sourceTime;

    @SerializedName("destinationtime")
    public String destinationTime;

    public String getArrivalAt() {
        return arrivalAt;
    }

    public String getBusServiceType() {
        return busServiceType;
    }

    public int getBusServiceTypeId() {
        return busServiceTypeId;
    }

    public String getDepartureAt() {
        return departureAt;
    }

    public int getDepotId() {
        return depotId;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getDestination() {
        return destination;
    }

    public int getDestinationFare() {
        return destinationFare;
    }

    public String getDestinationTime() {
        return destinationTime;
    }

    public String getEtaDestinationStation() {
        return etaDestinationStation;
    }

    public String getEtaSourceStation() {
        return etaSourceStation;
    }

    public String getFromstionName() {
        return fromstionName;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public String getSchNo() {
        return schNo;
    }

    public int getSourceFare() {
        return sourceFare;
    }

    public String getSourceTime() {
        return sourceTime;
    }

    public String getTotalTrips() {
        return totalTrips;
    }

    public int getTripId() {
        return tripId;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setArrivalAt(String arrivalAt) {
        this.arrivalAt = arrivalAt;
    }

    public void setBusServiceType(String busServiceType) {
        this.busServiceType = busServiceType;
    }

    public void setBusServiceTypeId(int busServiceTypeId) {
        this.busServiceTypeId = busServiceTypeId;
    }

    public void setDepartureAt(String departureAt) {
        this.departureAt = departureAt;
    }

    public void setDepotId(int depotId) {
        this.depotId = depotId;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationFare(int destinationFare) {
        this.destinationFare = destinationFare;
    }

    public void setDestinationTime(String destinationTime) {
        this.destinationTime = destinationTime;
    }

    public void setEtaDestinationStation(String etaDestinationStation) {
        this.etaDestinationStation = etaDestinationStation;
    }

    public void setEtaSourceStation(String etaSourceStation) {
        this.etaSourceStation = etaSourceStation;
    }

    public void setFromstionName(String fromstionName) {
        this.fromstionName = fromstionName;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public void setSchNo(String schNo) {
        this.schNo = schNo;
    }

    public void setSourceFare(int sourceFare) {
        this.sourceFare = sourceFare;
    }

    public void setSourceTime(String sourceTime) {
        this.sourceTime = sourceTime;
    }

    public void setTotalTrips(String totalTrips) {
        this.totalTrips = totalTrips;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}

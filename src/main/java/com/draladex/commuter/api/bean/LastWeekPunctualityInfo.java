package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so renaming or retyping a field changes the serialized form that existing data
 * depends on.
 */
public class LastWeekPunctualityInfo implements Serializable {

    /**
     * The int fields default to 0 when their JSON key is missing, so a 0 cannot be told apart from
     * an absent value.
     */
    @SerializedName("depotid")
    private int depotId;

    @SerializedName("routeid")
    private int routeId;

    @SerializedName("tripid")
    private int tripId;

    @SerializedName("vialocation")
    private int viaLocation;

    @SerializedName("day")
    private String journeyDay;

    /**
     * journeyStartDate is read from "sch_tripstarttime", so the Java name and the JSON key differ;
     * keep the annotation when renaming.
     */
    @SerializedName("sch_tripstarttime")
    private String journeyStartDate;

    /**
     * tripStartTime is read from "tripstarttime" and is held separately from the scheduled value
     * above.
     */
    @SerializedName("tripstarttime")
    private String tripStartTime;

    @SerializedName("sch_arrivaltime")
    private String scheduleArrivalTime;

    /**
     * Gson maps this field by its annotation, so the capitalised field name has no effect on the
     * JSON key.
     */
    @SerializedName("actual_arrivaltime")
    private String ActualArrivalTime;

    /**
     * actualArrivalDetails is kept as raw text, separate from ActualArrivalTime.
     */
    @SerializedName("actual_arrivaldetail")
    private String actualArrivalDetails;


    /**
     * To get actual arrival details
     */
    public String getActualArrivalDetails() {
        return actualArrivalDetails;
    }

    /**
     * To set actual arrival details
     */
    public void setActualArrivalDetails(String actualArrivalDetails) {
        this.actualArrivalDetails = actualArrivalDetails;
    }

    /**
     * To get actual arrival time
     */
    public String getActualArrivalTime() {
        return ActualArrivalTime;
    }

    /**
     * To set actual arrival time
     */
    public void setActualArrivalTime(String actualArrivalTime) {
        ActualArrivalTime = actualArrivalTime;
    }

    /**
     * To get Depot id
     */
    public int getDepotId() {
        return depotId;
    }

    /**
     * To set Depot id
     */
    public void setDepotId(int depotId) {
        this.depotId = depotId;
    }


    /**
     * To get journey day
     */
    public String getJourneyDay() {
        return journeyDay;
    }

    /**
     * To set journey day
     */

    public void setJourneyDay(String journeyDay) {
        this.journeyDay = journeyDay;
    }

    /**
     * To get journey start date
     */
    public String getJourneyStartDate() {
        return journeyStartDate;
    }

    /**
     * To set journey start date
     */
    public void setJourneyStartDate(String journeyStartDate) {
        this.journeyStartDate = journeyStartDate;
    }

    /**
     * To get route id
     */
    public int getRouteId() {
        return routeId;
    }

    /**
     * To set route id
     */
    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    /**
     * To get schedule arrival
     */
    public String getScheduleArrivalTime() {
        return scheduleArrivalTime;
    }

    /**
     * To set schedule arrival time
     */
    public void setScheduleArrivalTime(String scheduleArrivalTime) {
        this.scheduleArrivalTime = scheduleArrivalTime;
    }

    /**
     * To get trip id
     */
    public int getTripId() {
        return tripId;
    }

    /**
     * To set trip id
     */
    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    /**
     * To get trip start time
     */
    public String getTripStartTime() {
        return tripStartTime;
    }

    /**
     * To set trip start time
     */
    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    /**
     * To get via location
     */
    public int getViaLocation() {
        return viaLocation;
    }

    /**
     * To set via location
     */
    public void setViaLocation(int viaLocation) {
        this.viaLocation = viaLocation;
    }


}

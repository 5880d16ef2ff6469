/*
 * Holds one bus schedule entry: a trip start time string plus an int for each weekday field, with
 * plain getters and setters and no logic or validation. Unlike the annotated beans beside it, no
 * field carries @SerializedName, so a name-based JSON mapper such as Gson would match keys to the
 * field names exactly as spelled.
 */
package com.draladex.commuter.api.bean;

/**
 * Buses schedule tracker response object..
 *
 */
public class BusScheduleInfo {

    /**
     * The day fields are primitive ints, so a day that is never set reads as 0 rather than null.
     */
    private int friday;
    private int monday;
    private int saturday;
    private int sundy;
    private int thurshday;
    /**
     * The only non-int field; it stays null until set.
     */
    private String tripStartTime;
    private int tuesday;
    private int wednusday;

    public int getFriday() {
        return friday;
    }

    public int getMonday() {
        return monday;
    }

    public int getSaturday() {
        return saturday;
    }

    public int getSundy() {
        return sundy;
    }

    public int getThurshday() {
        return thurshday;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public int getTuesday() {
        return tuesday;
    }

    public int getWednusday() {
        return wednusday;
    }

    public void setFriday(int friday) {
        this.friday = friday;
    }

    public void setMonday(int monday) {
        this.monday = monday;
    }

    public void setSaturday(int saturday) {
        this.saturday = saturday;
    }

    public void setSundy(int sundy) {
        this.sundy = sundy;
    }

    public void setThurshday(int thushday) {
        this.thurshday = thushday;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public void setTuesday(int tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednusday(int wednusday) {
        this.wednusday = wednusday;
    }
}

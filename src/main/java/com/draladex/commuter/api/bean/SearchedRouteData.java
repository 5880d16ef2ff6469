/*
 * Holds one trip result between two named stops, with each of its eleven fields bound by
 * @SerializedName to a JSON key spelled exactly like the field. Ids, fare and the closed flag are
 * ints, and names and times are strings. Apart from toString, every method only reads or writes
 * one field.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class SearchedRouteData {

    /**
     * Builds a one-line dump of all eleven fields in a fixed order that differs from the
     * declaration order; strings are wrapped in single quotes and ints are bare, so for fare 25
     * and an unset vehicle number the text begins SearchedRouteData{fare=25, vehicleno='null',
     * with the literal null quoted like any other string.
     */
    @Override
    public String toString() {
        return "SearchedRouteData{" +
                "fare=" + fare +
                ", vehicleno='" + vehicleno + '\'' +
                ", routeid=" + routeid +
                ", destinationname='" + destinationname + '\'' +
                ", destinationtime='" + destinationtime + '\'' +
                ", sourcetime='" + sourcetime + '\'' +
                ", tripid=" + tripid +
                ", sourcename='" + sourcename + '\'' +
                ", routeno='" + routeno + '\'' +
                ", routename='" + routename + '\'' +
                ", tripclosedflag=" + tripclosedflag +
                '}';
    }

    @SerializedName("routeid")
    private int routeid;
    @SerializedName("routeno")
    private String routeno;
    @SerializedName("routename")
    private String routename;
    @SerializedName("tripid")
    private int tripid;
    @SerializedName("sourcename")
    private String sourcename;
    @SerializedName("destinationname")
    private String destinationname;
    @SerializedName("vehicleno")
    private String vehicleno;
    /**
     * The fare is an int, so a missing "fare" key reads as 0, the same as a real zero fare.
     */
    @SerializedName("fare")
    private int fare;
    @SerializedName("destinationtime")
    private String destinationtime;
    @SerializedName("sourcetime")
    private String sourcetime;

    /**
     * An int flag with no meaning assigned here; an absent key leaves it 0.
     */
    @SerializedName("tripclosedflag")
    private int tripclosedflag;

    public String getDestinationname() {
        return destinationname;
    }

    public String getDestinationtime() {
        return destinationtime;
    }

    public int getFare() {
        return fare;
    }

    public int getRouteid() {
        return routeid;
    }

    public String getRoutename() {
        return routename;
    }

    public String getRouteno() {
        return routeno;
    }

    public String getSourcename() {
        return sourcename;
    }

    public String getSourcetime() {
        return sourcetime;
    }

    public int getTripclosedflag() {
        return tripclosedflag;
    }

    public int getTripid() {
        return tripid;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setDestinationname(String destinationname) {
        this.destinationname = destinationname;
    }

    public void setDestinationtime(String destinationtime) {
        this.destinationtime = destinationtime;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public void setRouteno(String routeno) {
        this.routeno = routeno;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public void setSourcetime(String sourcetime) {
        this.sourcetime = sourcetime;
    }

    public void setTripclosedflag(int tripclosedflag) {
        this.tripclosedflag = tripclosedflag;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }
}

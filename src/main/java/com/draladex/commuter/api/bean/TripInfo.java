/*
 * One trip record as Gson reads it from a TripDetailsResponse "data" array: scheduled and actual
 * times, route, depot, vehicle, driver, current stop and coordinates. Most fields are private and
 * bound by @SerializedName. Several are also public (dataRefreshedAt, tripclosedflag,
 * missedActualScheduleStatus, scheluleddeparturetime, coveredStatus, lastLocationCovered,
 * stationid, stationType, previousSelected), so they can be read or written directly as well as
 * through accessors. Serializable lets a whole record travel through Java serialization; alarmSet
 * and minBefore carry no @SerializedName, unlike the rest.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripInfo implements Serializable {

    /**
     * Times are held as strings exactly as received; nothing in this class parses or compares
     * them, so any ordering or arithmetic has to happen in callers.
     */
    @SerializedName("actualarrivaltime")
    private String actualarrivaltime;

    @SerializedName("actualdeparturetime")
    private String actualdeparturetime;

    @SerializedName("bustype")
    private String bustype;


    /**
     * As a primitive int, a missing "iscovered" key leaves 0, which callers cannot tell apart from
     * an explicit 0.
     */
    @SerializedName("iscovered")
    private int iscovered;

    /**
     * The JSON key "lastrefresh" lands in dataRefreshedAt, and the accessor pair uses that field
     * name rather than the key.
     */
    @SerializedName("lastrefresh")
    public String dataRefreshedAt;

    /**
     * Public int flag; an absent "tripclosedflag" key yields 0.
     */
    @SerializedName("tripclosedflag")
    public int tripclosedflag;

    /**
     * Returns the value bound from "tripdate", whose field is declared further down; declaration
     * order has no effect on Gson binding.
     */
    public String getScheduleOriginDate() {
        return scheduleOriginDate;
    }

    public String getDataRefreshedAt() {
        return dataRefreshedAt;
    }

    public void setDataRefreshedAt(String dataRefreshedAt) {
        this.dataRefreshedAt = dataRefreshedAt;
    }

    /**
     * No setter exists for this field, so it changes only through parsing or deserialization.
     */
    @SerializedName("tripdate")
    private String scheduleOriginDate;

    public int getTripclosedflag() {
        return tripclosedflag;
    }

    public void setTripclosedflag(int tripclosedflag) {
        this.tripclosedflag = tripclosedflag;
    }

    @SerializedName("helplineno")
    private String helplineno;
    @SerializedName("etd")
    private String etd;

    @SerializedName("routename")
    private String routename;

    @SerializedName("routeno")
    private String routeno;

    @SerializedName("eta")
    private String eta;
    @SerializedName("bustypeid")
    private int bustypeid;

    @SerializedName("depotname")
    private String depotname;

    @SerializedName("depotid")
    private int depotid;

    @SerializedName("sch_tripstartlocation")
    private String schTripstartlocation;

    @SerializedName("sch_tripendlocation")
    private String schTripendlocation;

    @SerializedName("stopname")
    private String stopname;

    /**
     * Current coordinates default to 0.0 when the keys are missing, so a 0.0/0.0 pair from these
     * getters may mean no data rather than a real position.
     */
    @SerializedName("currlattitude")
    private double lat;

    @SerializedName("currlongitude")
    private double longi;

    /**
     * Stop coordinates have getters only, unlike lat and longi, which also have setters.
     */
    @SerializedName("stoplat")
    private double stopLat;

    @SerializedName("stoplong")
    private double stopLong;

    /**
     * Not annotated, unlike its neighbours; it is read and written through isAlarmSet and
     * setAlarmSet.
     */
    private boolean alarmSet;

    /**
     * These accessors work on the public previousSelected field declared below, which Gson also
     * binds from the key "previousSelected".
     */
    public boolean isPreviousSelected() {
        return previousSelected;
    }

    public void setPreviousSelected(boolean previousSelected) {
        this.previousSelected = previousSelected;
    }

    @SerializedName("stopno")
    private String stopno;

    @SerializedName("distance")
    private String distance;

    @SerializedName("sch_tripstarttime")
    private String schTripstarttime;

    @SerializedName("sch_tripendtime")
    private String schTripendtime;

    @SerializedName("tripid")
    private int tripid;

    @SerializedName("routeid")
    private int routeid;

    @SerializedName("vehicleno")
    private String vehicleno;

    /**
     * Public and bound from "missedactualschedulestatus"; kept as text, not as a flag.
     */
    @SerializedName("missedactualschedulestatus")
    public String missedActualScheduleStatus;

    @SerializedName("vehicleid")
    private int vehicleId;

    /**
     * Int value from "schedule_no"; distinct from the String schNo bound from "sch_no" below, so
     * the two keys fill different fields of different types.
     */
    @SerializedName("schedule_no")
    private int scheduleNo;

    @SerializedName("drivername")
    private String drivername;

    /**
     * The key "busrunningstatus" is stored as tripStatus and read with getTripStatus.
     */
    @SerializedName("busrunningstatus")
    private String tripStatus;

    @SerializedName("modifiedon")
    private String modifiedon;

    /**
     * The key strings must stay spelled exactly as written, or Gson leaves these fields null.
     */
    @SerializedName("scheluleddeparturetime")
    public String scheluleddeparturetime;

    @SerializedName("scheluledarrivaltime")
    private String scheluledarrivaltime;

    @SerializedName("coveredstatus")
    public String coveredStatus;

    @SerializedName("lastlocationcovered")
    public String lastLocationCovered;

    public String getMissedActualScheduleStatus() {
        return missedActualScheduleStatus;
    }

    public void setMissedActualScheduleStatus(String missedActualScheduleStatus) {
        this.missedActualScheduleStatus = missedActualScheduleStatus;
    }

    @SerializedName("stationid")
    public String stationid;

    @SerializedName("stationtype")
    public String stationType;

    @SerializedName("previousSelected")
    public boolean previousSelected;

    /**
     * No annotation; only getMinBefore and setMinBefore touch it here.
     */
    private String minBefore;

    @SerializedName("sch_no")
    private String schNo;

    public String getMinBefore() {
        return minBefore;
    }

    public void setMinBefore(String minBefore) {
        this.minBefore = minBefore;
    }

    public String getLastLocationCovered() {
        return lastLocationCovered;
    }

    public void setLastLocationCovered(String lastLocationCovered) {
        this.lastLocationCovered = lastLocationCovered;
    }

    public String getCoveredStatus() {
        return coveredStatus;
    }

    public void setCoveredStatus(String coveredStatus) {
        this.coveredStatus = coveredStatus;
    }

    public double getLat() {
        return lat;
    }

    public String getScheluleddeparturetime() {
        return scheluleddeparturetime;
    }

    public void setScheluleddeparturetime(String scheluleddeparturetime) {
        this.scheluleddeparturetime = scheluleddeparturetime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLongi() {
        return longi;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }

    public double getStopLat() {
        return stopLat;
    }

    public boolean isAlarmSet() {
        return alarmSet;
    }

    public void setAlarmSet(boolean alarmSet) {
        this.alarmSet = alarmSet;
    }

    public double getStopLong() {
        return stopLong;
    }

    public String getEtd() {
        return etd;
    }

    public void setEtd(String etd) {
        this.etd = etd;
    }

    public String getScheluledarrivaltime() {
        return scheluledarrivaltime;
    }

    public void setScheluledarrivaltime(String scheluledarrivaltime) {
        this.scheluledarrivaltime = scheluledarrivaltime;
    }

    public String getDepotname() {
        return depotname;
    }

    public void setDepotname(String depotname) {
        this.depotname = depotname;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public int getRouteid() {
        return routeid;
    }

    public void setRouteid(int routeid) {
        this.routeid = routeid;
    }

    public String getRouteno() {
        return routeno;
    }

    public void setRouteno(String routeno) {
        this.routeno = routeno;
    }

    /**
     * The getter and setter differ in case (getHelpLineno vs setHelplineno), so callers must use
     * these exact names.
     */
    public String getHelpLineno() {
        return helplineno;
    }

    public void setHelplineno(String helplineno) {
        this.helplineno = helplineno;
    }

    public int getIscovered() {
        return iscovered;
    }

    public void setIscovered(int iscovered) {
        this.iscovered = iscovered;
    }

    public int getBustypeid() {
        return bustypeid;
    }

    public void setBustypeid(int bustypeid) {
        this.bustypeid = bustypeid;
    }

    /**
     * Returns schTripstarttime (key "sch_tripstarttime"), not scheduleOriginDate from "tripdate";
     * its matching setter is setSchTripstarttime.
     */
    public String getSchOriginDate() {
        return schTripstarttime;
    }

    public void setSchTripstarttime(String schTripstarttime) {
        this.schTripstarttime = schTripstarttime;
    }

    public String getSchTripendtime() {
        return schTripendtime;
    }

    public void setSchTripendtime(String schTripendtime) {
        this.schTripendtime = schTripendtime;
    }

    /**
     * Reads the int bound from "tripid"; 0 when the key is absent.
     */
    public int getTripId() {

        return tripid;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    /**
     * The from/to accessors read and write schTripstartlocation and schTripendlocation, bound from
     * "sch_tripstartlocation" and "sch_tripendlocation".
     */
    public String getFromLocation() {
        return schTripstartlocation;
    }

    public void setFromLocation(String from_location) {
        this.schTripstartlocation = from_location;
    }

    public String getToLocation() {
        return schTripendlocation;
    }

    public void setToLocation(String to_location) {
        this.schTripendlocation = to_location;
    }

    public String getStopname() {
        return stopname;
    }

    public void setStopname(String stopname) {
        this.stopname = stopname;
    }

    public String getStopno() {
        return stopno;
    }

    public void setStopno(String stopno) {
        this.stopno = stopno;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getScheduleNo() {
        return scheduleNo;
    }

    public void setScheduleNo(int scheduleNo) {
        this.scheduleNo = scheduleNo;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public String getBustype() {
        return bustype;
    }

    public void setBustype(String bustype) {
        this.bustype = bustype;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getSchNo() {
        return schNo;
    }

    public void setSchNo(String schNo) {
        this.schNo = schNo;
    }

    public int getDepotid() {
        return depotid;
    }

    public void setDepotid(int depotid) {
        this.depotid = depotid;
    }

    /**
     * getDriverName and setDrivername differ in case, as do getETA and setEta below.
     */
    public String getDriverName() {

        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getETA() {

        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public String getActualdeparturetime() {
        return actualdeparturetime;
    }

    public void setActualdeparturetime(String actualdeparturetime) {
        this.actualdeparturetime = actualdeparturetime;
    }

    public String getActualarrivaltime() {
        return actualarrivaltime;
    }

    public void setActualarrivaltime(String actualarrivaltime) {
        this.actualarrivaltime = actualarrivaltime;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    /**
     * Output is labelled "RaiseTicketData" and covers a subset of fields: coordinates, station,
     * coverage, refresh time, alarm and selection state are left out. Int values are printed
     * inside quotes too, e.g. tripid = '0'.
     */
    @Override
    public String toString() {
        return "RaiseTicketData{" +
                "distance = '" + distance + '\'' +
                ",drivername = '" + drivername + '\'' +
                ",sch_tripstartlocation = '" + schTripstartlocation + '\'' +
                ",stopname = '" + stopname + '\'' +
                ",bustypeid = '" + bustypeid + '\'' +
                ",vehicleno = '" + vehicleno + '\'' +
                ",eta = '" + eta + '\'' +
                ",etd = '" + etd + '\'' +
                ",sch_tripendtime = '" + schTripendtime + '\'' +
                ",stopno = '" + stopno + '\'' +
                ",schedule_no = '" + scheduleNo + '\'' +
                ",actualarrivaltime = '" + actualarrivaltime + '\'' +
                ",routename = '" + routename + '\'' +
                ",routeno = '" + routeno + '\'' +
                ",helplineno = '" + helplineno + '\'' +
                ",trip_status = '" + tripStatus + '\'' +
                ",scheluledarrivaltime = '" + scheluledarrivaltime + '\'' +
                ",depotid = '" + depotid + '\'' +
                ",sch_no = '" + schNo + '\'' +
                ",tripid = '" + tripid + '\'' +
                ",bustype = '" + bustype + '\'' +
                ",modifiedon = '" + modifiedon + '\'' +
                ",actualdeparturetime = '" + actualdeparturetime + '\'' +
                ",routeid = '" + routeid + '\'' +
                ",depotname = '" + depotname + '\'' +
                ",sch_tripendlocation = '" + schTripendlocation + '\'' +
                ",iscovered = '" + iscovered + '\'' +
                ",sch_tripstarttime = '" + schTripstarttime + '\'' +
                "}";
    }

}

/*
 * A plain in-memory record of a station's serial number, id, name and code, with no Gson
 * annotations, unlike the other beans in this package. Fields start at 0 or null until their
 * setters are called.
 */
package com.draladex.commuter.api.bean;

public class StopCodeModel {
    private int srNumber;
    private int stationid;
    private String stationname;
    private String stationcode;

    public int getSrNumber() {
        return srNumber;
    }

    public String getStationcode() {
        return stationcode;
    }

    public int getStationid() {
        return stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public void setSrNumber(int srNumber) {
        this.srNumber = srNumber;
    }

    public void setStationcode(String stationcode) {
        this.stationcode = stationcode;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    @Override
    public String toString() {
        // Leaves out srNumber. For example, srNumber 3, stationid 12, name A and code B print as
        // StopCodeList{stationid=12, stationname='A', stationcode='B'}.
        return "StopCodeList{" +
                "stationid=" + stationid +
                ", stationname='" + stationname + '\'' +
                ", stationcode='" + stationcode + '\'' +
                '}';
    }
}

/*
 * Holds one nearby station for a list screen: id, a station name and a Marathi name, served route
 * numbers and names, distance, coordinates, a coverage minutes string, scheduled and running route
 * numbers, a row number and a selection flag. No SerializedName keys appear, so values come from
 * setters or a mapping by exact field names.
 */
package com.draladex.commuter.api.bean;

public class NearByStationInfo {

    private int stationId;
    private String stationName;
    /**
     * Route numbers and names are each one string; any splitting into single routes happens
     * outside this class.
     */
    private String routeNumbers;
    private String routeNames;
    /**
     * Distance, coordinates and coverMin are strings, so compare them only after parsing: as text,
     * "12" sorts before "2.5".
     */
    private String distance;
    private String currLat;
    private String currLong;
    private String coverMin;
    private String marathiStationName;
    /**
     * Defaults to false and is kept on each item, so a list that toggles it stores the state in
     * the item itself.
     */
    private boolean selected;

    private String schRouteNo;
    private String runningRouteNo;

    /**
     * The field is rowno while its accessors are getRowNo and setRowNo, so tools that go by field
     * name and tools that go by accessor see different names.
     */
    private int rowno;

    public String getCoverMin() {
        return coverMin;
    }

    public String getCurrLat() {
        return currLat;
    }

    public String getCurrLong() {
        return currLong;
    }

    public String getDistance() {
        return distance;
    }

    public String getMarathiStationName() {
        return marathiStationName;
    }

    public String getRouteNames() {
        return routeNames;
    }

    public String getRouteNumbers() {
        return routeNumbers;
    }

    public int getRowNo() {
        return rowno;
    }

    public String getRunningRouteNo() {
        return runningRouteNo;
    }

    public String getSchRouteNo() {
        return schRouteNo;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCoverMin(String coverMin) {
        this.coverMin = coverMin;
    }

    public void setCurrLat(String currLat) {
        this.currLat = currLat;
    }

    public void setCurrLong(String currLong) {
        this.currLong = currLong;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMarathiStationName(String marathiStationName) {
        this.marathiStationName = marathiStationName;
    }

    public void setRouteNames(String routeNames) {
        this.routeNames = routeNames;
    }

    public void setRouteNumbers(String routeNumbers) {
        this.routeNumbers = routeNumbers;
    }

    public void setRowNo(int rowno) {
        this.rowno = rowno;
    }

    public void setRunningRouteNo(String runningRouteNo) {
        this.runningRouteNo = runningRouteNo;
    }

    public void setSchRouteNo(String schRouteNo) {
        this.schRouteNo = schRouteNo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}

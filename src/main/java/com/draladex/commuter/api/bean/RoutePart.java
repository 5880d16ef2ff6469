/*
 * Ties one station to a route, with a serial number, halt and total time strings and status flags,
 * mapped from JSON keys. Ids and the serial number are boxed and may be null, except routePartId.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RoutePart {
    /**
     * Public table-name constant; nothing in this class reads it.
     */
    public static final String TBL_NAME = "RoutePart";

    @SerializedName("stationid")
    private Integer stationId;

    /**
     * Kept as a raw string; no parsing or unit conversion happens in this class.
     */
    @SerializedName("haulttime")
    private String haultTime;

    @SerializedName("isStatus")
    private String isStatus;

    @SerializedName("routeid")
    private Integer routeId;

    /**
     * The only primitive numeric field, so it reads 0 when the key is absent, whereas stationId,
     * routeId and srNo read null.
     */
    @SerializedName("routepartid")
    private int routePartId;

    /**
     * Boxed Integer; unboxing the getter's result into an int throws NullPointerException when the
     * key was missing.
     */
    @SerializedName("srno")
    private Integer srNo;

    @SerializedName("Status")
    private String status;

    @SerializedName("totaltime")
    private String totalTime;

    public String getHaultTime() {
        return haultTime;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public int getRoutePartId() {
        return routePartId;
    }

    public Integer getSrNo() {
        return srNo;
    }

    public Integer getStationId() {
        return stationId;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setHaultTime(String haultTime) {
        this.haultTime = haultTime;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public void setRoutePartId(int routePartId) {
        this.routePartId = routePartId;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}

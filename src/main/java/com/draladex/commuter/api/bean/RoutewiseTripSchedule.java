/*
 * Scheduled trip window for a route, with a serial number, start and end time strings and status
 * flags, mapped from lowercase JSON keys. Route id and serial number are boxed and read null when
 * their keys are absent.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RoutewiseTripSchedule {
    /**
     * Public table-name constant; nothing in this class reads it.
     */
    public static final String TBL_NAME = "RoutewiseTripSchedule";

    @SerializedName("isStatus")
    private String isStatus;

    @SerializedName("routeid")
    private Integer routeId;

    /**
     * Boxed, so sorting trips by getSrNo must handle null before unboxing.
     */
    @SerializedName("srno")
    private Integer srNo;

    @SerializedName("Status")
    private String status;

    /**
     * Start and end stay strings in whatever format the JSON sends; nothing here parses or orders
     * them, so an end earlier than the start is not rejected.
     */
    @SerializedName("tripend")
    private String tripEnd;

    @SerializedName("tripstart")
    private String tripStart;

    public String getIsStatus() {
        return isStatus;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public Integer getSrNo() {
        return srNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTripEnd() {
        return tripEnd;
    }

    public String getTripStart() {
        return tripStart;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripEnd(String tripEnd) {
        this.tripEnd = tripEnd;
    }

    public void setTripStart(String tripStart) {
        this.tripStart = tripStart;
    }
}

/*
 * Route master record mapped from lowercase JSON keys, with string status fields and boxed numeric
 * ids. Route name, service number and depot id start with fallback values, while the other fields
 * start as null.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RouteMaster {
    /**
     * Public constant holding the name RouteMaster; nothing in this class reads it.
     */
    public static final String TBL_NAME = "RouteMaster";

    @SerializedName("isStatus")
    private String isStatus;

    /**
     * Boxed, so it stays null when the key is missing, where a primitive would read 0.
     */
    @SerializedName("routeid")
    private Integer routeId;

    @SerializedName("routeservicetype")
    private Integer routeServiceType;

    @SerializedName("Status")
    private String status;

    /**
     * Starts as the string "0", which is returned until a setter or a routename key in the JSON
     * replaces it.
     */
    @SerializedName("routename")
    private String routeName = "0";

    @SerializedName("service_no")
    private String serviceNo = "0";

    /**
     * Defaults to 0 rather than null, so getDepotId returns null only after setDepotId(null) or an
     * explicit null in the JSON.
     */
    @SerializedName("depotid")
    private Integer depotId = 0;


    public Integer getDepotId() {
        return depotId;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public Integer getRouteServiceType() {
        return routeServiceType;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getStatus() {
        return status;
    }

    public void setDepotId(Integer depotId) {
        this.depotId = depotId;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    /**
     * Takes a primitive int that is autoboxed into the Integer field, so this setter cannot store
     * null.
     */
    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteServiceType(Integer routeServiceType) {
        this.routeServiceType = routeServiceType;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

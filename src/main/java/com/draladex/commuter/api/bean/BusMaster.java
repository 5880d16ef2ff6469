/*
 * Describes one bus record: vehicle id and registration, service type id and name, two status
 * strings and created and modified values kept as strings, all filled by Gson and changeable
 * through setters. TBL_NAME is a fixed string constant of the class.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusMaster {


    public static final String TBL_NAME="BusMaster";

    /**
     * The JSON key tripId fills vehicleid.
     */
    @SerializedName("tripId")
    private int vehicleid;

    @SerializedName("vehicleregno")
    private String vehicleregno;

    @SerializedName("servicetypeid")
    private String servicetypeid;

    /**
     * Gson matches keys case-sensitively by default, so isStatus fills status and Status fills
     * apiStatus, each on its own.
     */
    @SerializedName("isStatus")
    private String status;


    /**
     * Created and modified values are kept as the strings the response sends, without parsing.
     */
    @SerializedName("createdon")
    private String createdon;

    @SerializedName("modifiedon")
    private String modifiedon;

    @SerializedName("servicetypename")
    private String servicetypename;

    @SerializedName("Status")
    private String apiStatus;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getCreatedon() {
        return createdon;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public String getServicetypeid() {
        return servicetypeid;
    }

    public String getServicetypename() {
        return servicetypename;
    }

    public String getStatus() {
        return status;
    }

    public int getVehicleid() {
        return vehicleid;
    }

    public String getVehicleregno() {
        return vehicleregno;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setServicetypeid(String servicetypeid) {
        this.servicetypeid = servicetypeid;
    }

    public void setServicetypename(String servicetypename) {
        this.servicetypename = servicetypename;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicleid(int vehicleid) {
        this.vehicleid = vehicleid;
    }

    public void setVehicleregno(String vehicleregno) {
        this.vehicleregno = vehicleregno;
    }
}

/*
 * Pairs the ApiStatus fields with the VehicleNumberInfo list from the data key, read and replaced
 * through getVehicleList and setVehicleList.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllVehicleListResponse extends ApiStatus {


    @SerializedName("data")
    public List<VehicleNumberInfo> vehicleNumberInfoList;

    /**
     * Returns the stored list itself, not a copy, or null when nothing was set or parsed.
     */
    public List<VehicleNumberInfo> getVehicleList() {
        return vehicleNumberInfoList;
    }

    /**
     * Replaces the list returned by getVehicleList.
     */
    public void setVehicleList(List<VehicleNumberInfo> vehicleNumberInfoList) {
        this.vehicleNumberInfoList = vehicleNumberInfoList;
    }
}

/*
 * Response wrapper: ApiStatus fields plus a "data" array of VehicleDetailsInfo, held in the public
 * vehicleDetailsList and reached through getVehicleList and setVehicleList.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleDetailsResponse extends ApiStatus {

    @SerializedName("data")
    public List<VehicleDetailsInfo> vehicleDetailsList;

    public List<VehicleDetailsInfo> getVehicleList() {
        return vehicleDetailsList;
    }

    public void setVehicleList(List<VehicleDetailsInfo> vehicleDetailsList) {
        this.vehicleDetailsList = vehicleDetailsList;
    }
}

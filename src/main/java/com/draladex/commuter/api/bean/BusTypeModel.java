/*
 * Maps one bus service type, a name and its numeric id, from Gson keys that start lowercase onto
 * public fields that start uppercase.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Buses type response object..
 */
public class BusTypeModel {

    @SerializedName("busServiceType")
    public String BusServiceType;

    /**
     * This is a primitive int, so a missing id reads as 0.
     */
    @SerializedName("busServiceTypeId")
    public int BusServiceTypeId;

    public String getBusServiceType() {
        return BusServiceType;
    }

    public int getBusServiceTypeId() {
        return BusServiceTypeId;
    }

    public void setBusServiceType(String busServiceType) {
        BusServiceType = busServiceType;
    }

    public void setBusServiceTypeId(int busServiceTypeId) {
        BusServiceTypeId = busServiceTypeId;
    }

}

/*
 * Wraps ApiStatus with a "data" array of LiveLocationResponse items, held in a public field named
 * stationsList and reached through getLiveLocationList and setLiveLocationList.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleLiveLocationResponse extends ApiStatus{

    @SerializedName("data")
    public List<LiveLocationResponse > stationsList;

    public List<LiveLocationResponse> getLiveLocationList() {
        return stationsList;
    }

    public void setLiveLocationList(List<LiveLocationResponse> stationsList) {
        this.stationsList = stationsList;
    }
}

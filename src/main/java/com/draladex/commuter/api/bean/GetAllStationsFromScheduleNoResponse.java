/*
 * Adds a "data" list of StationsInfo entries to the ApiStatus fields; the list stays null when the
 * key is absent.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllStationsFromScheduleNoResponse extends ApiStatus {

    @SerializedName("data")
    private List<StationsInfo> data;


    public List<StationsInfo> getData() {
        return data;
    }

    public void setData(List<StationsInfo> data) {
        this.data = data;
    }

}

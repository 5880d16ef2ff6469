/*
 * Response that adds a list of scheduled arrivals to the status fields inherited from ApiStatus,
 * with a toString that shows the list.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleBusResponse extends ApiStatus {

    @SerializedName("data")
    private List<ScheduleArrivalList> data;

    public List<ScheduleArrivalList> getData() {
        return data;
    }

    public void setData(List<ScheduleArrivalList> data) {
        this.data = data;
    }

    /**
     * Concatenating the list calls each element's toString, and a null list prints as data =
     * 'null'.
     */
    @Override
    public String toString() {
        return "ScheduleBusResponse{" +
                "data = '" + data + '\'' +
                "}";
    }
}

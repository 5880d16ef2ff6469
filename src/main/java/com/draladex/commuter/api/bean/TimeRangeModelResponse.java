/*
 * Adds the list of time ranges, read from the JSON key data, to the fields of ApiStatus; the list
 * stays null when data is absent.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeRangeModelResponse
        extends ApiStatus
{
    @SerializedName("data")
    public List<TimeRangeModel> timeRangeModelList;

    public List<TimeRangeModel> getTimeRangeModelList()
    {
        return timeRangeModelList;
    }

    public void setTimeRangeModelList(List<TimeRangeModel> data)
    {
        this.timeRangeModelList = data;
    }
}

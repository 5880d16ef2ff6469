/*
 * A response wrapper that adds the station list, read from the JSON key data, to the fields
 * ApiStatus declares; the list stays null when data is missing.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StationsListResponse
        extends ApiStatus implements Serializable
{
    @SerializedName("data")
    public List<StationsList> stationsList;

    public List<StationsList> getStationsList()
    {
        return stationsList;
    }

    public void setStationsList(List<StationsList> data)
    {
        this.stationsList = data;
    }
}

/*
 * Extends ApiStatus with a list of RecentSearchBetweenStations read from the JSON key data. The
 * list is null when the key is absent, because nothing initialises it.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentSearchListResponse extends ApiStatus {

    @SerializedName("data")
    public List<RecentSearchBetweenStations> RecentSearchBetweenStationsList;

    public List<RecentSearchBetweenStations> getRecentSearchBetweenStationsList() {
        return RecentSearchBetweenStationsList;
    }

    public void setRecentSearchBetweenStationsList(List<RecentSearchBetweenStations> recentSearchBetweenStationsList) {
        this.RecentSearchBetweenStationsList = recentSearchBetweenStationsList;
    }
}

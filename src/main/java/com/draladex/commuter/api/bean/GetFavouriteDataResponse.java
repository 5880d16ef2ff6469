/*
 * Wraps the list of favourite route entries read from the JSON "data" key, alongside the status
 * fields carried by the ApiStatus parent.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavouriteDataResponse extends ApiStatus {
    @SerializedName("data")
    public List<FavouriteRouteInfo> favouriteData;

    public List<FavouriteRouteInfo> getFavouriteData() {
        return this.favouriteData;
    }

    public void setFavouriteData(List<FavouriteRouteInfo> list) {
        this.favouriteData = list;
    }
}

/*
 * Response wrapper that adds a "data" array of TripInfo records to the status fields inherited
 * from ApiStatus; Gson fills the list when the body is parsed.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripDetailsResponse extends ApiStatus {

    @SerializedName("data")
    private List<TripInfo> data;

    public List<TripInfo> getData() {
        return data;
    }

    public void setData(List<TripInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Only this class's list is printed, after a leading comma; inherited status values are
        // not part of the text.
        return "TripDetailsResponse{" +
                "," + "data = '" + data + '\'' +
                "}";
    }
}

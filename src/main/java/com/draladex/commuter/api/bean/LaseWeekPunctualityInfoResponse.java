package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LaseWeekPunctualityInfoResponse extends ApiStatus {

    /**
     * Filled from the JSON key "data". It stays null when the key is absent, so check it before
     * iterating.
     */
    @SerializedName("data")
    public ArrayList<LastWeekPunctualityInfo> dataList;

    /**
     * To get the list of last week punctuality list
     */
    public ArrayList<LastWeekPunctualityInfo> getDataList() {
        return dataList;
    }

    /**
     * To set the list of last week punctuality list
     */
    public void setDataList(ArrayList<LastWeekPunctualityInfo> dataList) {
        this.dataList = dataList;
    }
}

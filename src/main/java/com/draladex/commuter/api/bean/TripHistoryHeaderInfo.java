/*
 * Groups complaint history entries under one ComplainID. Gson binds the "list" array to
 * TripHistoryItemDetail objects, which are reached through getProductList and setProductList.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripHistoryHeaderInfo {

    @SerializedName("ComplainID")
    private String ComplainID;

    @SerializedName("list")
    private ArrayList<TripHistoryItemDetail> list = new ArrayList<TripHistoryItemDetail>();

    public String getComplainID() {
        return ComplainID;
    }

    public ArrayList<TripHistoryItemDetail> getProductList() {
        return list;
    }


    public void setComplainID(String complainID) {
        ComplainID = complainID;
    }

    public void setProductList(ArrayList<TripHistoryItemDetail> list) {
        this.list = list;
    }
}

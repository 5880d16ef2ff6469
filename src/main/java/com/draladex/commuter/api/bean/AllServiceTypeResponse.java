/*
 * Adds the list under the data key to the status fields inherited from ApiStatus. serviceList
 * stays null when data is absent, since it has no initial value.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllServiceTypeResponse extends ApiStatus {

    @SerializedName("data")
    public List<ServiceListModel> serviceList;

    public List<ServiceListModel> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListModel> serviceList) {
        this.serviceList = serviceList;
    }
}

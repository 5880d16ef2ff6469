/*
 * Adds two read-only update flags to what ApiStatus provides. With no setters, only reflection
 * such as Gson's fills them, and an absent key leaves false.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

/**
 * To check the update of Application..
 */
public class CheckVersionApiResponse extends ApiStatus {

    @SerializedName("isForceUpdate")
    private boolean isForceUpdate;

    @SerializedName("isUpdateAvailable")
    private boolean isUpdateAvailable;

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isUpdateAvailable() {
        return isUpdateAvailable;
    }
}

/*
 * Read-only version-check reply. The force-update indicator arrives as an int, not a boolean, so
 * an absent key reads as 0.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Check version response object..
 */
public class CheckVersionResponse {

    @SerializedName("isforceupdate")
    private int isforceupdate;

    @SerializedName("result")
    private String result;


    public int getIsforceupdate() {
        return isforceupdate;
    }

    public String getResult() {
        return result;
    }

}

/*
 * Pairs an int ID with a minutes value kept as text, each read from the JSON key of the same
 * spelling.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class ShowTimeList {

    @SerializedName("ID")
    public int ID;

    @SerializedName("minutes")
    public String minutes;

    public int getID() {
        return ID;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }
}

/*
 * One selectable time range decoded by Gson from the id and range keys.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class TimeRangeModel {

    @SerializedName("id")
    public int ID;

    @SerializedName("range")
    public String range;

    public int getID() {
        return ID;
    }

    public String getRange() {
        return range;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setRange(String range) {
        this.range = range;
    }

    @Override
    public String toString() {
        // Returns only the range text, so anything that shows the object through toString shows
        // that text; a null range makes this return null.
        return getRange();
    }
}

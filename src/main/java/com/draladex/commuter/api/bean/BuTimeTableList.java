/*
 * Carries the single arrivalatsource value of a timetable entry as a string, read-only.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class BuTimeTableList {

    @SerializedName("arrivalatsource")
    private String arrivalatsource;

    public String getArrivalatsource() {
        return arrivalatsource;
    }
}

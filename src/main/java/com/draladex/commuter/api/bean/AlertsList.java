/*
 * Read-only holder for one alert's title, text and sent-on value, filled by Gson from the keys
 * alarttitle, alerttext and senton; it has no setters.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class AlertsList{

    @SerializedName("alarttitle")
    public String alarttitle;

    @SerializedName("alerttext")
    public String alerttext;

    @SerializedName("senton")
    public String senton;

    public String getAlarttitle() {
        return alarttitle;
    }

    public String getAlerttext() {
        return alerttext;
    }

    public String getSenton() {
        return senton;
    }
}

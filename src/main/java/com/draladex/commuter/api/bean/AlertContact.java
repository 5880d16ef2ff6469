/*
 * Holds one alert recipient's name and number, the message text and a sentTo flag, mapped from
 * JSON keys of the same names by Gson annotations. It is Serializable, so instances can travel in
 * Intents or Bundles, and toString prints every field.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertContact implements Serializable {

    @SerializedName("contactName")
    public String contactName;

    @SerializedName("contactNumber")
    public String contactNumber;

    @SerializedName("alertMsg")
    public String alertMsg;

    @SerializedName("sentTo")
    public boolean sentTo;

    public String getAlertMsg() {
        return alertMsg;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public boolean isSentTo() {
        return sentTo;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setSentTo(boolean sentTo) {
        this.sentTo = sentTo;
    }

    /**
     * Example output: AlertContact{contactName='A', contactNumber='1', alertMsg='Hi',
     * sentTo=true}. Null fields print as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AlertContact{contactName='");
        builder.append(contactName).append('\'').append(", contactNumber='");
        builder.append(contactNumber).append('\'').append(", alertMsg='");
        builder.append(alertMsg).append('\'').append(", sentTo=");
        return builder.append(sentTo).append('}').toString();
    }
}

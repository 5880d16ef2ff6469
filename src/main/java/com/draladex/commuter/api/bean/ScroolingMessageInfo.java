/*
 * Carries one display message in two languages plus its flags, each field bound by @SerializedName
 * to a JSON key of the same spelling.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class ScroolingMessageInfo {

    /**
     * The pop-up and display flags are strings, not booleans; no comparison or parsing happens
     * here, so their accepted values depend on the code that reads them.
     */
    @SerializedName("AlertPopUp")
    public String AlertPopUp;

    @SerializedName("IsDisplay")
    public String IsDisplay;

    @SerializedName("MessageInEnglish")
    public String MessageInEnglish;

    @SerializedName("MessageInRegional")
    public String MessageInRegional;

    @SerializedName("status")
    public String status;

    public String getAlertPopUp() {
        return AlertPopUp;
    }

    public String getIsDisplay() {
        return IsDisplay;
    }

    public String getMessageInEnglish() {
        return MessageInEnglish;
    }

    public String getMessageInRegional() {
        return MessageInRegional;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment writes the field
     * without needing this.
     */
    public void setAlertPopUp(String alertPopUp) {
        AlertPopUp = alertPopUp;
    }

    public void setIsDisplay(String isDisplay) {
        IsDisplay = isDisplay;
    }

    public void setMessageInEnglish(String messageInEnglish) {
        MessageInEnglish = messageInEnglish;
    }

    public void setMessageInRegional(String messageInRegional) {
        MessageInRegional = messageInRegional;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

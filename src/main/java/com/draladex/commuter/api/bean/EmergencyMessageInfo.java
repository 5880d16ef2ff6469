/*
 * Holds one emergency-message record read from JSON, where each @SerializedName key is bound to
 * the field below it, plus two nested objects: a refresh schedule and an alert popup. Apart from
 * the id, the outer fields have no setters, so they are filled only by deserialization and read
 * back through the getters.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class EmergencyMessageInfo {

    @SerializedName("Id")
    private String Id;

    @SerializedName("MessageInRegional")
    private String MessageInRegional;

    @SerializedName("MessageInEnglish")
    private String MessageInEnglish;

    /**
     * The display flag is a String, not a boolean, so callers must compare its text; a missing key
     * leaves it null.
     */
    @SerializedName("IsDisplay")
    private String IsDisplay;

    @SerializedName("PageName")
    private String PageName;

    @SerializedName("RefreshInterval")
    private RefreshInterval refreshInterval;

    /**
     * This top-level "status" key is separate from the "status" keys inside RefreshInterval and
     * AlertPopup, since each is read from its own JSON object.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("AlertPopUp")
    private AlertPopup AlertPopUp;

    public AlertPopup getAlertPopUp() {
        return AlertPopUp;
    }

    public String getId() {
        return Id;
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

    public String getPageName() {
        return PageName;
    }

    public RefreshInterval getRefreshInterval() {
        return refreshInterval;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing EmergencyMessageInfo
     * instance; it receives the "RefreshInterval" object.
     */
    public class RefreshInterval {
        /**
         * Primitive int, so an absent "frequency" key leaves it at 0 rather than null.
         */
        @SerializedName("frequency")
        private int frequency;

        @SerializedName("modulename")
        private String moduleName;

        @SerializedName("status")
        private String status;

        public int getFrequency() {
            return frequency;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getStatus() {
            return status;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Mirrors the "AlertPopUp" object with getters but no setters, so its values come only from
     * deserialization.
     */
    public class AlertPopup {
        @SerializedName("link")
        private String link;

        @SerializedName("actiontext")
        private String actiontext;
        /**
         * The is...required flags below are Strings, not booleans, and stay null when their key is
         * missing.
         */
        @SerializedName("isactionrequired")
        private String isactionrequired;
        @SerializedName("status")
        private String status;
        @SerializedName("isdismissrequired")
        private String isdismissrequired;
        @SerializedName("ispopuprequired")
        private String ispopuprequired;
        @SerializedName("message")
        private String message;
        @SerializedName("title")
        private String title;
        @SerializedName("modulename")
        private String modulename;

        public String getActiontext() {
            return actiontext;
        }

        public String getIsactionrequired() {
            return isactionrequired;
        }

        public String getIsdismissrequired() {
            return isdismissrequired;
        }

        public String getIspopuprequired() {
            return ispopuprequired;
        }

        public String getLink() {
            return link;
        }

        public String getMessage() {
            return message;
        }

        public String getModulename() {
            return modulename;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }


}

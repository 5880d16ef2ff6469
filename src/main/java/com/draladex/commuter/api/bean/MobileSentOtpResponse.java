/*
 * Maps the reply to a one-time code request: ApiStatus supplies the shared status part, and the
 * data key becomes a list of MobileSentOtpData records with email, mobile number, message text and
 * an integer status.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileSentOtpResponse extends ApiStatus {
    /**
     * The field is public and also has accessors, so both paths read the same list; it is null
     * when the reply has no data key.
     */
    @SerializedName("data")
    public List<MobileSentOtpData> mobileSentOtpData;

    public List<MobileSentOtpData> getMobileSentOtpData() {
        return mobileSentOtpData;
    }

    public void setMobileSentOtpData(List<MobileSentOtpData> mobileSentOtpData) {
        this.mobileSentOtpData = mobileSentOtpData;
    }

    /**
     * Static nested, so Gson can create records without an enclosing response object.
     */
    public static class MobileSentOtpData {
        @SerializedName("emailid")
        private String emailid;

        @SerializedName("mobileno")
        private String mobileno;

        @SerializedName("message")
        private String message;

        /**
         * As an int, a missing key leaves 0, and a non-numeric string value makes Gson throw while
         * parsing.
         */
        @SerializedName("status")
        private int status;

        public String getEmailid() {
            return emailid;
        }

        public String getMessage() {
            return message;
        }

        public String getMobileno() {
            return mobileno;
        }

        public int getStatus() {
            return status;
        }

        public void setEmailid(String emailid) {
            this.emailid = emailid;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "MobileSentOtpData{" +
                    "emailid='" + emailid + '\'' +
                    ", mobileno='" + mobileno + '\'' +
                    ", message='" + message + '\'' +
                    ", status=" + status +
                    '}';
        }
    }

}

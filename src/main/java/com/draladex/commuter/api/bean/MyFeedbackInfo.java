/*
 * Holds one feedback entry as Gson maps it from camelCase keys equal to the field names: serial
 * number, type, description, status, two date strings, image address, user id, service number and
 * mobile number. Fields are public and also have getters and setters, so either path reads or
 * writes the same value.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class MyFeedbackInfo {

    /**
     * srNo is a String, so sorting entries by it compares text: "10" sorts before "9".
     */
    @SerializedName("srNo")
    public String srNo;

    @SerializedName("feedbackType")
    public String feedbackType;

    @SerializedName("feedbackDes")
    public String feedbackDes;

    @SerializedName("status")
    public String status;

    /**
     * feedbackDT and feedbackDateTime come from separate keys and are kept as raw strings; any
     * parsing or formatting is left to callers.
     */
    @SerializedName("feedbackDT")
    public String feedbackDT;

    @SerializedName("feedbackDateTime")
    public String feedbackDateTime;

    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * A primitive int, so an entry without a userId key reads as 0.
     */
    @SerializedName("userId")
    public int userId;

    @SerializedName("serviceNo")
    public String serviceNo;

    @SerializedName("mobileNo")
    public String mobileNo;

    public String getFeedbackDT() {
        return feedbackDT;
    }

    public String getFeedbackDateTime() {
        return feedbackDateTime;
    }

    public String getFeedbackDes() {
        return feedbackDes;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getSrNo() {
        return srNo;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setFeedbackDT(String feedbackDT) {
        this.feedbackDT = feedbackDT;
    }

    public void setFeedbackDateTime(String feedbackDateTime) {
        this.feedbackDateTime = feedbackDateTime;
    }

    public void setFeedbackDes(String feedbackDes) {
        this.feedbackDes = feedbackDes;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


}

/*
 * One complaint entry inside a trip-history group: Gson binds five string keys (mobileNo,
 * serviceNo, FeedDesc, GrievanceType, ComplainDate) to private fields exposed by plain getters and
 * setters. Serializable lets whole entries pass through Java serialization along with their parent
 * list.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripHistoryItemDetail implements Serializable {

    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("serviceNo")
    private String serviceNo;
    @SerializedName("FeedDesc")
    private String FeedDesc;
    @SerializedName("GrievanceType")
    private String GrievanceType;
    /**
     * The date stays raw text; nothing here parses or formats it, so its layout is whatever the
     * server sends.
     */
    @SerializedName("ComplainDate")
    private String ComplainDate;

    public String getComplainDate() {
        return ComplainDate;
    }

    public void setComplainDate(String complainDate) {
        ComplainDate = complainDate;
    }

    public String getFeedDesc() {
        return FeedDesc;
    }

    public void setFeedDesc(String feedDesc) {
        FeedDesc = feedDesc;
    }

    public String getGrievanceType() {
        return GrievanceType;
    }

    public void setGrievanceType(String grievanceType) {
        GrievanceType = grievanceType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }
}

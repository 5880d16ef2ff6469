/*
 * Holds one announcement's serial number, release date string and detail text under the
 * capitalised JSON keys SrNo, AnnounceReleaseDt and AnnouncementDetail.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class AnnouncementInfo {

    @SerializedName("SrNo")
    private int SrNo;

    @SerializedName("AnnounceReleaseDt")
    private String AnnounceReleaseDt;

    @SerializedName("AnnouncementDetail")
    private String AnnouncementDetail;


    public String getAnnounceReleaseDt() {
        return AnnounceReleaseDt;
    }

    public String getAnnouncementDetail() {
        return AnnouncementDetail;
    }

    public int getSrNo() {
        return SrNo;
    }

    /**
     * The fields start with a capital letter, so the lower-case parameter does not shadow them and
     * the assignment needs no this.
     */
    public void setAnnounceReleaseDt(String announceReleaseDt) {
        AnnounceReleaseDt = announceReleaseDt;
    }

    public void setAnnouncementDetail(String announcementDetail) {
        AnnouncementDetail = announcementDetail;
    }

    public void setSrNo(int srNo) {
        SrNo = srNo;
    }
}

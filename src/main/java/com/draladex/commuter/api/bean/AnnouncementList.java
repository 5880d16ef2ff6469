/*
 * Read-only form of an announcement for responses with the snake_case keys sr_no,
 * announce_release_dt and announcement_detail. Gson fills the private fields and only getters are
 * offered.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class AnnouncementList{

    @SerializedName("sr_no")
    private int srNo;

    @SerializedName("announce_release_dt")
    private String announcementReleaseDate;

    @SerializedName("announcement_detail")
    private String announcementDetail;

    public String getAnnouncementDetail() {
        return announcementDetail;
    }

    public String getAnnouncementReleaseDate() {
        return announcementReleaseDate;
    }

    public int getSrNo() {
        return srNo;
    }
}

/*
 * Holds one fare-circular notice from JSON: a collection id with a title and URL. If
 * "collectionid" is absent the int stays 0, while missing strings stay null.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class FareCircularDataResponse {

    @SerializedName("collectionid")
    private int collectionid;
    @SerializedName("notificationurl")
    private String notificationurl;
    @SerializedName("notificationtitle")
    private String notificationtitle;

    public int getCollectionid() {
        return collectionid;
    }

    public String getNotificationtitle() {
        return notificationtitle;
    }

    public String getNotificationurl() {
        return notificationurl;
    }
}

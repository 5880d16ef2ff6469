/*
 * Holds a recent search between two stops. It keeps an id, name, latitude and longitude for the
 * start and for the end, all as strings mapped from capitalised JSON keys. copyObject lets an
 * existing instance take over another instance's eight values in place.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RecentSearch {

    @SerializedName("FromSId")
    private String FromSId;
    @SerializedName("ToSId")
    private String ToSId;
    @SerializedName("FromSName")
    private String FromSName;
    @SerializedName("ToSName")
    private String ToSName;

    /**
     * Coordinates are kept as text, and nothing here parses or validates them.
     */
    @SerializedName("FromSLat")
    private String FromSLat;
    @SerializedName("FromSLongi")
    private String FromSLongi;
    @SerializedName("ToSLat")
    private String ToSLat;
    @SerializedName("ToSLongi")
    private String ToSLongi;

    /**
     * Copies all eight fields through the setters, from-side first and then to-side. Strings are
     * shared, which behaves as a copy because they are immutable. A null argument throws
     * NullPointerException on its first getter call, and any field added later must also be copied
     * here or it will not carry over.
     */
    public void copyObject(RecentSearch recentSearch) {

        this.setFromSId(recentSearch.getFromSId());
        this.setFromSName(recentSearch.getFromSName());
        this.setFromSLat(recentSearch.getFromSLat());
        this.setFromSLongi(recentSearch.getFromSLongi());

        this.setToSId(recentSearch.getToSId());
        this.setToSName(recentSearch.getToSName());
        this.setToSLat(recentSearch.getToSLat());
        this.setToSLongi(recentSearch.getToSLongi());

    }


    public String getFromSId() {
        return FromSId;
    }

    public void setFromSId(String fromSId) {
        FromSId = fromSId;
    }

    public String getToSId() {
        return ToSId;
    }

    public void setToSId(String toSId) {
        ToSId = toSId;
    }

    public String getFromSName() {
        return FromSName;
    }

    public void setFromSName(String fromSName) {
        FromSName = fromSName;
    }

    public String getToSName() {
        return ToSName;
    }

    public void setToSName(String toSName) {
        ToSName = toSName;
    }

    public String getFromSLat() {
        return FromSLat;
    }

    public void setFromSLat(String fromSLat) {
        FromSLat = fromSLat;
    }

    public String getFromSLongi() {
        return FromSLongi;
    }

    public void setFromSLongi(String fromSLongi) {
        FromSLongi = fromSLongi;
    }

    public String getToSLat() {
        return ToSLat;
    }

    public void setToSLat(String toSLat) {
        ToSLat = toSLat;
    }

    public String getToSLongi() {
        return ToSLongi;
    }

    public void setToSLongi(String toSLongi) {
        ToSLongi = toSLongi;
    }
}

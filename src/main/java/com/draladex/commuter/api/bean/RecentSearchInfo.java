/*
 * Holds a recent route search as a route id, name, route type id and route type name, all strings
 * read from JSON. copyObject lets an instance take over another instance's values.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RecentSearchInfo {

    @SerializedName("routeId")
    private String routeId;
    /**
     * The field and the JSON key are the lowercase routename, while the accessors are getRouteName
     * and setRouteName.
     */
    @SerializedName("routename")
    private String routename;

    @SerializedName("routetypeID")
    private String routetypeID;
    @SerializedName("routetypeName")
    private String routetypeName;

    /**
     * Copies all four fields through the setters. A null argument throws NullPointerException, and
     * any field added later must also be copied here or it will not carry over.
     */
    public void copyObject(RecentSearchInfo recentSearchInfo) {

        this.setRouteId(recentSearchInfo.getRouteId());
        this.setRouteName(recentSearchInfo.getRouteName());
        this.setRoutetypeID(recentSearchInfo.getRoutetypeID());
        this.setRoutetypeName(recentSearchInfo.getRoutetypeName());


    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routename;
    }

    public void setRouteName(String routename) {
        this.routename = routename;
    }

    public String getRoutetypeID() {
        return routetypeID;
    }

    public void setRoutetypeID(String routeTypeID) {
        this.routetypeID = routeTypeID;
    }

    public String getRoutetypeName() {
        return routetypeName;
    }

    public void setRoutetypeName(String routeTypeName) {
        this.routetypeName = routeTypeName;
    }
}

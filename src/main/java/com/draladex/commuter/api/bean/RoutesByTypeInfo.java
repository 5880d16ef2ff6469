/*
 * Route entry tagged with a route type id and name, all strings mapped from JSON keys, with a
 * helper that copies every field from another instance.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class RoutesByTypeInfo {

    @SerializedName("routeId")
    private String routeId;

    /**
     * The field and key are routename, while the accessors are named getRouteName and
     * setRouteName.
     */
    @SerializedName("routename")
    private String routename;

    /**
     * The type id is a string, so comparing it with a number needs parsing first; "3" does not
     * equal the Integer 3.
     */
    @SerializedName("routetypeID")
    private String routetypeID;

    @SerializedName("routetypeName")
    private String routetypeName;

    /**
     * Copies the four fields through the setters from the given instance, which must not be null;
     * string references are shared, which is harmless because String is immutable.
     */
    public void copyObject(RoutesByTypeInfo routesByTypeInfoData) {
        setRouteId(routesByTypeInfoData.getRouteId());
        setRouteName(routesByTypeInfoData.getRouteName());
        setRoutetypeID(routesByTypeInfoData.getRoutetypeID());
        setRoutetypeName(routesByTypeInfoData.getRoutetypeName());
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routename;
    }

    public String getRoutetypeID() {
        return routetypeID;
    }

    public String getRoutetypeName() {
        return routetypeName;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routename) {
        this.routename = routename;
    }

    public void setRoutetypeID(String routetypeID) {
        this.routetypeID = routetypeID;
    }

    public void setRoutetypeName(String routetypeName) {
        this.routetypeName = routetypeName;
    }

}

/*
 * Carries five text values describing a route stop, each bound by Gson to its annotated JSON key.
 * Values are stored without conversion, so numeric-looking ones such as the walk distance stay
 * strings.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class StopByRouteInfo {
    @SerializedName("routename")
    private String routename;

    @SerializedName("routetime")
    private String routetime;

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("vehicleNo")
    private String vehicleNo;

    /**
     * The key starts with an upper-case W and Gson matches keys case-sensitively, so a
     * walkDistance key would not fill this field.
     */
    @SerializedName("WalkDistance")
    private String WalkDistance;

    /**
     * Overwrites all five fields with obj's values; since Strings are immutable, sharing the
     * references is harmless. A null obj throws NullPointerException.
     */
    public void copyObject(StopByRouteInfo obj)
    {
        setStationName(obj.getStationName());
        setWalkDistance(obj.getWalkDistance());
        setVehicleNo(obj.getVehicleNo());
        setRouteTime(obj.getRouteTime());
        setRouteName(obj.getRouteName());
    }
    /**
     * The accessors say RouteName and RouteTime while the fields are routename and routetime; Gson
     * reads fields, so only the annotations decide decoding.
     */
    public String getRouteName()
    {
        return routename;
    }

    public String getRouteTime()
    {
        return routetime;
    }

    public String getStationName()
    {
        return stationName;
    }

    public String getVehicleNo()
    {
        return vehicleNo;
    }

    public String getWalkDistance()
    {
        return WalkDistance;
    }

    public void setRouteName(String name)
    {
        this.routename = name;
    }

    public void setRouteTime(String time)
    {
        this.routetime = time;
    }

    public void setStationName(String stationName)
    {
        this.stationName = stationName;
    }

    public void setVehicleNo(String vehicleNo)
    {
        this.vehicleNo = vehicleNo;
    }

    public void setWalkDistance(String walkDistance)
    {
        WalkDistance = walkDistance;
    }
}

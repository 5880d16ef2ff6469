/*
 * Describes one stop on a tracked bus trip as Gson reads it: the stop's id, name and coordinates,
 * the current position and location name, distance, ETA, arrival time and covered status.
 * Coordinates and distance stay strings, so any arithmetic needs parsing first. A BusTrakerType
 * value, drawn from the three constants of the nested enum, classifies the stop and is read and
 * written through its own accessor pair.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * BusTrackInfo response object...
 */
public class BusTrackInfo {

	/**
	 * The enum carries no ordering logic. Code that switches on it must handle every constant and
	 * also null, since trakerType starts unset.
	 */
	public enum BusTrakerType{
		BYPASS, // when bus will not stops on that station..
		CURRENT_PLACE, // current place..
		NOT_REACHED // all stations, which bus not yet reached..
	}
	
	@SerializedName("ETA")
	private String ETA;
	
	@SerializedName("arrivedTime")
	private String arrivedTime;
	
	@SerializedName("coveredStatus")
	private String coveredStatus;

    /**
     * There are two separate lat/long pairs: current* here and location* below. Each value is a
     * string and stays null when its key is absent.
     */
    @SerializedName("currentLat")
    private String currentLat;
    
    @SerializedName("currentLocationName")
    private String currentLocationName;
    
    @SerializedName("currentLong")
    private String currentLong;
    
    @SerializedName("distance")
    private String distance;

    @SerializedName("lastLocationCovered")
    private String lastLocationCovered;
    
    @SerializedName("locationLat")
    private String locationLat;
    
    @SerializedName("locationLong")
    private String locationLong;
    
    @SerializedName("locationName")
    private String locationName;
    
    @SerializedName("routeType")
    private String routeType;
    
    @SerializedName("stationId")
    private String stationId;
    
    /**
     * This is a primitive boolean, so a missing flag key leaves it false.
     */
    @SerializedName("flag")
    private boolean flag;
    
    private BusTrakerType trakerType; 
    
    public String getArrivedTime() {
		return arrivedTime;
	}

	public String getCoveredStatus() {
		return coveredStatus;
	}

	public String getCurrentLat() {
		return currentLat;
	}

	public String getCurrentLocationName() {
		return currentLocationName;
	}

	public String getCurrentLong() {
		return currentLong;
	}

	public String getDistance() {
		return distance;
	}

	public String getETA() {
		return ETA;
	}

	public String getLastLocationCovered() {
		return lastLocationCovered;
	}

	public String getLocationLat() {
		return locationLat;
	}

	public String getLocationLong() {
		return locationLong;
	}

	public String getLocationName() {
		return locationName;
	}

	public String getRouteType() {
		return routeType;
	}

	public String getStationId() {
		return stationId;
	}

	public BusTrakerType getTrakerType() {
		return trakerType;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setArrivedTime(String arrivedTime) {
		this.arrivedTime = arrivedTime;
	}

	public void setCoveredStatus(String coveredStatus) {
		this.coveredStatus = coveredStatus;
	}

	public void setCurrentLat(String currentLat) {
		this.currentLat = currentLat;
	}

	public void setCurrentLocationName(String currentLocationName) {
		this.currentLocationName = currentLocationName;
	}

	public void setCurrentLong(String currentLong) {
		this.currentLong = currentLong;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * The parameter eTA differs in case from the field, so the plain assignment reaches the field
	 * ETA without needing this.
	 */
	public void setETA(String eTA) {
		ETA = eTA;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setLastLocationCovered(String lastLocationCovered) {
		this.lastLocationCovered = lastLocationCovered;
	}

	public void setLocationLat(String locationLat) {
		this.locationLat = locationLat;
	}

	public void setLocationLong(String locationLong) {
		this.locationLong = locationLong;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setRouteType(String routeType) {
		this.routeType = routeType;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}

	public void setTrakerType(BusTrakerType trakerType) {
		this.trakerType = trakerType;
	}
}

/*
 * Holds one bus trip record: bus and route identifiers, station, arrival and ETA strings,
 * distance, fare, coordinates, and scheduled duration and distance. The class is Serializable, and
 * every field is a String, int or enum, so an instance can be written whole. The only logic is
 * getBusRunningStatsType, which derives the running state from the raw busRunningStatus string on
 * each call and stores the result in its field before returning it.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;

/**
 * Buses tracker response object..
 */
public class BusTripInfo implements Serializable {

	/**
	 * Nested enums are implicitly static, so the keyword changes nothing; enum constants serialize
	 * by name.
	 */
	public static enum BusRunningStatsType{
		RUNNING, // Running..
		SCHEDULED, // time is displaying..
		YET_TO_CONFIRM // bus only receiver request, still it not assigned for running..
	}
	
	/**
	 * Not read from input directly: getBusRunningStatsType overwrites this field from
	 * busRunningStatus every time it is called.
	 */
	private BusRunningStatsType busRunningStatsType;
	
    private String arrivalTime;

    private String busNo;

    private int routId;

    private String stationName;
    
    private String routName;
    
    private String etarimeMinute;
    
    private String distance;

    /**
     * Raw status text from which getBusRunningStatsType derives the enum. Changing this string
     * changes the state reported on the next call.
     */
    private String busRunningStatus;
    
    private String tripId;
    
    private String serviceType;
    
    private int rowId;
    
    private String marathiRouteName;
    
    private String routeNumber;
    
    private String lattitude;
    
    private String longitude;
    
    private String schDuration;
    
    private String schDistance;
    
    private String fare;
    
    private String eTatTime; 
    

	public String getArrivalTime() {
		return arrivalTime;
	}

	public String getBusNo() {
		return busNo;
	}

	/**
	 * Rules are applied in order: a null or whitespace-only status gives RUNNING; Running in any
	 * case gives RUNNING; Assigned or Scheduled in any case gives SCHEDULED; any other text gives
	 * YET_TO_CONFIRM. Only the blank check trims, so " running " is non-blank yet matches none of
	 * the words and yields YET_TO_CONFIRM.
	 */
	public BusRunningStatsType getBusRunningStatsType() {
		if((getBusRunningStatus() != null) && (getBusRunningStatus().trim().length() != 0)){
			if(getBusRunningStatus().equalsIgnoreCase("Running")){
				 busRunningStatsType = BusRunningStatsType.RUNNING;
			}else if(getBusRunningStatus().equalsIgnoreCase("Assigned") || getBusRunningStatus().equalsIgnoreCase("Scheduled")){
			 busRunningStatsType = BusRunningStatsType.SCHEDULED;
			 }else{
				 busRunningStatsType = BusRunningStatsType.YET_TO_CONFIRM;
			 }
		}else{
			// An absent status is treated as a running bus, not as an unconfirmed one.
			busRunningStatsType = BusRunningStatsType.RUNNING;
		}	
		return busRunningStatsType;
	}
	
	public String getBusRunningStatus() {
		return busRunningStatus;
	}
	
	public String getDistance() {
		return distance;
	}
	
	public String getEtarimeMinute() {
		return etarimeMinute;
	}
	
	public String getFare() {
		return fare;
	}

	public String getLattitude() {
		return lattitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMarathiRouteName() {
		return marathiRouteName;
	}

	public int getRoutId() {
		return routId;
	}
	
	
	public String getRoutName() {
		return routName;
	}

	public String getRouteNumber() {
		return routeNumber;
	}

	public int getRowId() {
		return rowId;
	}

	public String getSchDistance() {
		return schDistance;
	}

	public String getSchDuration() {
		return schDuration;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getStationName() {
		return stationName;
	}
	

	public String getTripId() {
		return tripId;
	}
	
	public String geteTatTime() {
		return eTatTime;
	}

	private void setBusRunningStatsType(
			BusRunningStatsType busRunningStatsType) {
		this.busRunningStatsType = busRunningStatsType;
	}
	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setBusNo(String busNo) {
		this.busNo = busNo;
	}

	public void setBusRunningStatus(String busRunningStatus) {
		this.busRunningStatus = busRunningStatus;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	
	
	public void setEtarimeMinute(String etarimeMinute) {
		this.etarimeMinute = etarimeMinute;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	public void setLattitude(String lattitude) {
		this.lattitude = lattitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMarathiRouteName(String marathiRouteName) {
		this.marathiRouteName = marathiRouteName;
	}
	
	
	public void setRoutId(int routId) {
		this.routId = routId;
	}

	public void setRoutName(String routName) {
		this.routName = routName;
	}

	public void setRouteNumber(String routeNumber) {
		this.routeNumber = routeNumber;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public void setSchDistance(String schDistance) {
		this.schDistance = schDistance;
	}

	public void setSchDuration(String schDuration) {
		this.schDuration = schDuration;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}
	

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public void seteTatTime(String eTatTime) {
		this.eTatTime = eTatTime;
	}
}

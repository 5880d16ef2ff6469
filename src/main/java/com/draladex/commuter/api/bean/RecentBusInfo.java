/*
 * Holds a recent bus as a route number and a route name, both mapped from JSON.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentBusInfo implements Serializable {
	/**
	 * The JSON key routeNo fills the field serviceno, so getServiceno returns the route number.
	 */
	@SerializedName("routeNo")
	public String serviceno;
	@SerializedName("routname")
	public String routname;

	public String getServiceno() {
		return serviceno;
	}

	public void setServiceno(String serviceno) {
		this.serviceno = serviceno;
	}

	public String getRoutname() {
		return routname;
	}

	public void setRoutname(String routname) {
		this.routname = routname;
	}
}

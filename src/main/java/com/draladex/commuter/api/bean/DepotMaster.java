/*
 * Holds one depot record from Gson: an id, a name and two status strings taken from the separate
 * keys isStatus and Status.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Depot master response object..
 */
public class DepotMaster {

	public static final String TBL_NAME ="DepotMaster";

	/**
	 * Boxed Integer rather than int, so a missing depotid stays null and callers must check before
	 * unboxing.
	 */
	@SerializedName("depotid")
	private Integer depotId;

	@SerializedName("depotname")
	private String depotName;

	@SerializedName("isStatus")
	private String isStatus;

	@SerializedName("Status")
	private String status;


	public Integer getDepotId() {
		return depotId;
	}

	public String getDepotName() {
		return depotName;
	}

	public String getIsStatus() {
		return isStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setDepotId(Integer depotId) {
		this.depotId = depotId;
	}

	public void setDepotName(String depotName) {
		this.depotName = depotName;
	}

	public void setIsStatus(String isStatus) {
		this.isStatus = isStatus;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}

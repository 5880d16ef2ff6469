/*
 * Describes one service type, with a table name constant, a boxed id and two separate status
 * strings read from JSON.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class ServiceTypeMaster {

    /**
     * Static, so Gson leaves it out of both reading and writing.
     */
    public static final String TBL_NAME="ServiceTypeMaster";

    @SerializedName("servicetypeid")
    private  Integer serviceTypeId;

    @SerializedName("Status")
    private String status;

    @SerializedName("servicetype")
    private String serviceType;

    /**
     * "Status" and "isStatus" are distinct keys filling distinct fields.
     */
    @SerializedName("isStatus")
    private String isStatus;

    public String getIsStatus() {
        return isStatus;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

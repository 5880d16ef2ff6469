/*
 * Holds one service type that a user can tick, with its id, name, status and checked state.
 * Equality and hashing use only the id, so collections treat entries with the same id as one item
 * whatever their name or checked state.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceListModel implements Serializable{
    @SerializedName("servicetypeid")
    public String ServiceTypeId;

    @SerializedName("servicetype")
    public String ServiceTypeName;

    @SerializedName("Status")
    public String status;

    /**
     * The checked state also has a JSON key, so it is written out and read back along with the
     * other fields.
     */
    @SerializedName("isChecked")
    public boolean isChecked;

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ServiceListModel){
            ServiceListModel sType = (ServiceListModel)obj;
            return sType.ServiceTypeId.equals(this.ServiceTypeId);
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals; an unset id hashes to 0.
        return ServiceTypeId == null ? 0 : ServiceTypeId.hashCode();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getServiceTypeId() {
        return ServiceTypeId;
    }

    public String getServiceTypeName() {
        return ServiceTypeName;
    }

    public String getStatus() {
        return status;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setServiceTypeId(String serviceTypeId) {
        ServiceTypeId = serviceTypeId;
    }

    public void setServiceTypeName(String serviceTypeName) {
        ServiceTypeName = serviceTypeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Extends ApiStatus with its own issuccess, exception, rowcount and message fields bound from
 * JSON, plus a "data" list of ChangePasswordOTPInfo entries. The overridden accessors read and
 * write these local fields, so calls made through an ApiStatus reference see this class's values.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetChnagePassOTPDataResponse extends ApiStatus {

    @SerializedName("issuccess")
    private boolean issuccess;
    @SerializedName("exception")
    private String exception;

    @SerializedName("rowcount")
    private int rowcount;

    @SerializedName("message")
    private String message;

    /**
     * Public as well as reachable through the getter and setter, so callers can replace or change
     * the list directly.
     */
    @SerializedName("data")
    public List<ChangePasswordOTPInfo> changePasswordOTPInfos;

    public List<ChangePasswordOTPInfo> getChangePasswordOTPInfos() {
        return changePasswordOTPInfos;
    }

    public String getException() {
        return exception;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getRowcount() {
        return rowcount;
    }

    @Override
    public boolean isIssuccess() {
        return issuccess;
    }

    public void setChangePasswordOTPInfos(List<ChangePasswordOTPInfo> changePasswordOTPInfos) {
        this.changePasswordOTPInfos = changePasswordOTPInfos;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    @Override
    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }
}

package com.draladex.commuter.api.bean;

public class GetFareInfo {
    public int decCGSTAmount;
    public int decCGSTPer;
    public int decFare;
    public int decSGSTAmount;
    public int decSGSTPer;
    public int decTotalGSTAmount;
    public int ErrorCode;
    public int intPassFrequencyID;
    public int intServiceTypeID;
    public int intTicketCategoryID;

    public int getDecCGSTAmount() {
        return this.decCGSTAmount;
    }

    public int getDecCGSTPer() {
        return this.decCGSTPer;
    }

    public int getDecFare() {
        return this.decFare;
    }

    public int getDecSGSTAmount() {
        return this.decSGSTAmount;
    }

    public int getDecSGSTPer() {
        return this.decSGSTPer;
    }

    public int getDecTotalGSTAmount() {
        return this.decTotalGSTAmount;
    }

    public int getErrorCode() {
        return this.ErrorCode;
    }

    public int getIntPassFrequencyID() {
        return this.intPassFrequencyID;
    }

    public int getIntServiceTypeID() {
        return this.intServiceTypeID;
    }

    public int getIntTicketCategoryID() {
        return this.intTicketCategoryID;
    }

    public void setDecCGSTAmount(int i) {
        this.decCGSTAmount = i;
    }

    public void setDecCGSTPer(int i) {
        this.decCGSTPer = i;
    }

    public void setDecFare(int i) {
        this.decFare = i;
    }

    public void setDecSGSTAmount(int i) {
        this.decSGSTAmount = i;
    }

    public void setDecSGSTPer(int i) {
        this.decSGSTPer = i;
    }

    public void setDecTotalGSTAmount(int i) {
        this.decTotalGSTAmount = i;
    }

    public void setErrorCode(int i) {
        this.ErrorCode = i;
    }

    public void setIntPassFrequencyID(int i) {
        this.intPassFrequencyID = i;
    }

    public void setIntServiceTypeID(int i) {
        this.intServiceTypeID = i;
    }

    public void setIntTicketCategoryID(int i) {
        this.intTicketCategoryID = i;
    }
}

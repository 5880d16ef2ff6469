/*
 * Holds one fare quote: a base fare, the central and state tax percentages and amounts, their
 * total, an error code, and the pass frequency, service type and ticket category the quote applies
 * to. Each value sits in a public field and also has a getter and setter, so code can read or
 * write it either way and sees the same value.
 */
package com.draladex.commuter.api.bean;

public class GetFareInfo {
    /**
     * Nothing here derives one amount from another. The total tax is stored as given, not summed
     * from the two parts, so code that changes one part must also set the total.
     */
    public double decCGSTAmount;
    public double decCGSTPer;
    public double decFare;
    public double decSGSTAmount;
    public double decSGSTPer;
    public double decTotalGSTAmount;
    /**
     * An ErrorCode that was never set reads as 0, the same as one explicitly set to 0; nothing in
     * this class gives any value a meaning.
     */
    public int ErrorCode;
    public int intPassFrequencyID;
    public int intServiceTypeID;
    public int intTicketCategoryID;

    public double getDecCGSTAmount() {
        return this.decCGSTAmount;
    }

    public double getDecCGSTPer() {
        return this.decCGSTPer;
    }

    public double getDecFare() {
        return this.decFare;
    }

    public double getDecSGSTAmount() {
        return this.decSGSTAmount;
    }

    public double getDecSGSTPer() {
        return this.decSGSTPer;
    }

    public double getDecTotalGSTAmount() {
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

    public void setDecCGSTAmount(double i) {
        this.decCGSTAmount = i;
    }

    public void setDecCGSTPer(double i) {
        this.decCGSTPer = i;
    }

    public void setDecFare(double i) {
        this.decFare = i;
    }

    public void setDecSGSTAmount(double i) {
        this.decSGSTAmount = i;
    }

    public void setDecSGSTPer(double i) {
        this.decSGSTPer = i;
    }

    public void setDecTotalGSTAmount(double i) {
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

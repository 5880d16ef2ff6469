/*
 * Holds one ticket payment record as a plain Serializable bean. It carries the stations with their
 * ids, the fare, issue and expiry times, ticket quantity and category, bus details, and a message
 * with an error code. Every field is public and also has a getter and setter, so callers may read
 * or write either way with the same effect. No method checks or converts values, and dates stay as
 * the strings they were given. toString renders every field in declaration order.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;

public class PaymentDetails implements Serializable {

    /**
     * Declared long, unlike the other numeric fields, which are int. The no-argument constructor
     * leaves it 0, like every other number here.
     */
    public long intTransactionMobileID;
    public String fromStation;
    public int fromStationId;
    public String toStation;
    public int toStationId;
    public int totalFare;
    /**
     * Each timestamp has a plain form and a 24-suffixed string form. Both are stored exactly as
     * given with no parsing, so the class does not keep them consistent with each other or with
     * isExpired.
     */
    public String transactionDate;
    public String dtExpiryDate;
    public String transactionDate24;
    public String dtExpiryDate24;
    /**
     * A flag held as an int rather than a boolean, so any number is accepted. The class gives no
     * meaning to particular values, and it defaults to 0.
     */
    public int isExpired;
    public int serviceTypeId;
    /**
     * message and errorCode sit beside the ticket data in the same object, so one instance can
     * carry a result status as well as, or instead of, ticket fields.
     */
    public String message;
    public int errorCode;

    public String categoryWiseTransaction;
    /**
     * Stored independently of totalFare. The class never multiplies or checks the two against each
     * other, so the fare is whatever the caller set.
     */
    public int ticketQty;
    /**
     * Another int flag that defaults to 0. Its accessors are getbUsed and setbUsed, keeping the
     * lowercase b of the field name.
     */
    public int bUsed;
    public String ticketCategory;
    public String busType;
    public String routeNo;
    /**
     * These three strings are opaque to this class: nothing here reads, builds or validates them.
     */
    public String strPrefixTransactionType;
    public String strPassConfigID;
    public String strRFU;

    /**
     * Leaves every String null and every number 0. A caller fills the object afterwards through
     * the setters or the public fields.
     */
    public PaymentDetails() {
    }

    public long getIntTransactionMobileID() {
        return intTransactionMobileID;
    }

    public void setIntTransactionMobileID(long intTransactionMobileID) {
        this.intTransactionMobileID = intTransactionMobileID;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public int getFromStationId() {
        return fromStationId;
    }

    public void setFromStationId(int fromStationId) {
        this.fromStationId = fromStationId;
    }

    public String getToStation() {
        return toStation;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public int getToStationId() {
        return toStationId;
    }

    public void setToStationId(int toStationId) {
        this.toStationId = toStationId;
    }

    public int getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(int totalFare) {
        this.totalFare = totalFare;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getDtExpiryDate() {
        return dtExpiryDate;
    }

    public void setDtExpiryDate(String dtExpiryDate) {
        this.dtExpiryDate = dtExpiryDate;
    }

    public String getTransactionDate24() {
        return transactionDate24;
    }

    public void setTransactionDate24(String transactionDate24) {
        this.transactionDate24 = transactionDate24;
    }

    public String getDtExpiryDate24() {
        return dtExpiryDate24;
    }

    public void setDtExpiryDate24(String dtExpiryDate24) {
        this.dtExpiryDate24 = dtExpiryDate24;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCategoryWiseTransaction() {
        return categoryWiseTransaction;
    }

    public void setCategoryWiseTransaction(String categoryWiseTransaction) {
        this.categoryWiseTransaction = categoryWiseTransaction;
    }

    public int getTicketQty() {
        return ticketQty;
    }

    public void setTicketQty(int ticketQty) {
        this.ticketQty = ticketQty;
    }

    public int getbUsed() {
        return bUsed;
    }

    public void setbUsed(int bUsed) {
        this.bUsed = bUsed;
    }

    public String getTicketCategory() {
        return ticketCategory;
    }

    public void setTicketCategory(String ticketCategory) {
        this.ticketCategory = ticketCategory;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public String getStrPrefixTransactionType() {
        return strPrefixTransactionType;
    }

    public void setStrPrefixTransactionType(String strPrefixTransactionType) {
        this.strPrefixTransactionType = strPrefixTransactionType;
    }

    public String getStrPassConfigID() {
        return strPassConfigID;
    }

    public void setStrPassConfigID(String strPassConfigID) {
        this.strPassConfigID = strPassConfigID;
    }

    public String getStrRFU() {
        return strRFU;
    }

    public void setStrRFU(String strRFU) {
        this.strRFU = strRFU;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are printed bare. A null string
        // prints as 'null', so an unset fromStation appears as fromStation='null', the same as the
        // literal text null would.
        return "PaymentDetails{" +
                "intTransactionMobileID=" + intTransactionMobileID +
                ", fromStation='" + fromStation + '\'' +
                ", fromStationId=" + fromStationId +
                ", toStation='" + toStation + '\'' +
                ", toStationId=" + toStationId +
                ", totalFare=" + totalFare +
                ", transactionDate='" + transactionDate + '\'' +
                ", dtExpiryDate='" + dtExpiryDate + '\'' +
                ", transactionDate24='" + transactionDate24 + '\'' +
                ", dtExpiryDate24='" + dtExpiryDate24 + '\'' +
                ", isExpired=" + isExpired +
                ", serviceTypeId=" + serviceTypeId +
                ", message='" + message + '\'' +
                ", errorCode=" + errorCode +
                ", categoryWiseTransaction='" + categoryWiseTransaction + '\'' +
                ", ticketQty=" + ticketQty +
                ", bUsed=" + bUsed +
                ", ticketCategory='" + ticketCategory + '\'' +
                ", busType='" + busType + '\'' +
                ", routeNo='" + routeNo + '\'' +
                ", strPrefixTransactionType='" + strPrefixTransactionType + '\'' +
                ", strPassConfigID='" + strPassConfigID + '\'' +
                ", strRFU='" + strRFU + '\'' +
                '}';
    }
}

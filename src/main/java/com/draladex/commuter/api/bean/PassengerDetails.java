/*
 * Mutable holder for one journey or pass request: station names and ids, passenger category count,
 * fare, service type, pass config id, distance, transaction and route ids and two further string
 * fields. Every field is public and also has a getter and a setter that assigns without checks, so
 * callers may write either way. Unset numbers read 0 and unset strings read null.
 */
package com.draladex.commuter.api.bean;

public class PassengerDetails {

    public String fromStationName;
    public String toStationName;
    /**
     * Held as a String while the station ids and fare are numeric, so any count inside it is read
     * by the caller.
     */
    public String passengerCategoryCount;
    public int fromStationId;
    public int toStationId;
    /**
     * An int, so the fare is a whole number; the getter and setter pass it unchanged.
     */
    public int totalFare;
    public int intServiceTypeID;
    public String strPassConfigID;
    /**
     * A float, so values beyond about seven significant digits are rounded.
     */
    public float distance;

    /**
     * A long, so ids above 2147483647 fit here, unlike the int ids in this class.
     */
    public long transactionId;
    public int routeId;
    public String strRFU;
    public String strPrefixTransactionType;

    public float getDistance() {
        return distance;
    }

    public int getFromStationId() {
        return fromStationId;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public int getIntServiceTypeID() {
        return intServiceTypeID;
    }

    public String getPassengerCategoryCount() {
        return passengerCategoryCount;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getStrPassConfigID() {
        return strPassConfigID;
    }

    public String getStrPrefixTransactionType() {
        return strPrefixTransactionType;
    }

    public String getStrRFU() {
        return strRFU;
    }

    public int getToStationId() {
        return toStationId;
    }

    public String getToStationName() {
        return toStationName;
    }

    public int getTotalFare() {
        return totalFare;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFromStationId(int fromStationId) {
        this.fromStationId = fromStationId;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setIntServiceTypeID(int intServiceTypeID) {
        this.intServiceTypeID = intServiceTypeID;
    }

    public void setPassengerCategoryCount(String passengerCategoryCount) {
        this.passengerCategoryCount = passengerCategoryCount;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setStrPassConfigID(String strPassConfigID) {
        this.strPassConfigID = strPassConfigID;
    }

    public void setStrPrefixTransactionType(String strPrefixTransactionType) {
        this.strPrefixTransactionType = strPrefixTransactionType;
    }

    public void setStrRFU(String strRFU) {
        this.strRFU = strRFU;
    }

    public void setToStationId(int toStationId) {
        this.toStationId = toStationId;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public void setTotalFare(int totalFare) {
        this.totalFare = totalFare;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

}

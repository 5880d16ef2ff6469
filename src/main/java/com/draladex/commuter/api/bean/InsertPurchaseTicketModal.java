/*
 * Holds a single-ticket purchase request: who buys and how they pay, the route and stations, total
 * and distance, issue time and location, contact fields, and per-category fare lines in
 * TicketFareDetail. The outer class and its static nested TicketFareDetails both implement
 * Serializable, so a filled request can be written out as one object graph. Each setter only
 * assigns its field. Nothing here computes TotalAmount from the fare lines, so whatever total the
 * caller sets is kept as is.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InsertPurchaseTicketModal implements Serializable {

    public int UserID;
    /**
     * The payment mode is a string here, while InsertOpenEndedPassModal and InsertRoutePassModal
     * keep PaymentModeId as an int.
     */
    public String PaymentModeId;
    public int ServiceTypeID;
    public String ThirdPartyTransactionReferenceNo;
    public int RouteID;
    public int FromStationID;
    public int ToStationID;
    /**
     * The total is an int and holds only whole amounts, while TotalDistance and the coordinates
     * are doubles.
     */
    public int TotalAmount;
    public double TotalDistance;
    public String TicketIssuedDateTime;
    public double Latitude;
    public double Longitude;
    public String firstname;
    public String phone;
    public String email;
    public String productinfo;
    public int intDevicePlatformID ;

    public void setEmail(String email) { this.email = email; }
    public void setFirstname(String firstname) { this.firstname = firstname; }
    public void setFromStationID(int fromStationID) { FromStationID = fromStationID; }
    public void setIntDevicePlatformID(int intDevicePlatformID) {this.intDevicePlatformID = intDevicePlatformID; }
    public void setLatitude(double latitude) { Latitude = latitude; }
    public void setLongitude(double longitude) { Longitude = longitude; }
    public void setPaymentModeId(String paymentModeId) { PaymentModeId = paymentModeId; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setProductinfo(String productinfo) {  this.productinfo = productinfo; }
    public void setRouteID(int routeID) { RouteID = routeID; }
    public void setServiceTypeID(int serviceTypeID) { ServiceTypeID = serviceTypeID; }
    public void setThirdPartyTransactionReferenceNo(String thirdPartyTransactionReferenceNo) { ThirdPartyTransactionReferenceNo = thirdPartyTransactionReferenceNo; }
    /**
     * Stores the caller's list itself, so later changes to that list are seen here. A null
     * argument replaces the empty starting list.
     */
    public void setTicketFareDetail(ArrayList<TicketFareDetails> ticketFareDetails) {TicketFareDetail = ticketFareDetails; }
    public void setTicketIssuedDateTime(String ticketIssuedDateTime) { TicketIssuedDateTime = ticketIssuedDateTime; }
    public void setToStationID(int toStationID) { ToStationID = toStationID; }
    public void setTotalAmount(int totalAmount) { TotalAmount = totalAmount; }
    public void setTotalDistance(double totalDistance) { TotalDistance = totalDistance; }
    public void setUserID(int userID) { UserID = userID; }
    public ArrayList<TicketFareDetails> TicketFareDetail = new ArrayList<>();

    /**
     * Static, so fare lines can be built without an outer request, and they serialize on their
     * own.
     */
    public static class TicketFareDetails implements Serializable {
        public int TicketCategoryID ;
        public int Qty;
        public int TollAmount;
        public double ActualFare;
        public double DiscountGiven;
        public double DiscountPercentage;
        /**
         * SGST, CGST, their adjustments, AdditionalTax and TotalGST are ints, while the fares and
         * discount values are doubles. A tax of 4.5 therefore needs a cast and is stored as 4.
         */
        public int SGST;
        public int CGST;
        public int AdditionalTax;
        /**
         * Kept beside the int AdditionalTax as a separate string; the two are set independently
         * and nothing keeps them in step.
         */
        public String strAdditionalTax;
        public int TotalGST;
        public double DiscountedFare;
        public double BasicFare;
        public int SGSTAdjustment;
        public int CGSTAdjustment;
        public boolean bFixAdditionalTax;

        public void setActualFare(double actualFare) { ActualFare = actualFare; }
        public void setAdditionalTax(int additionalTax) { AdditionalTax = additionalTax; }
        public void setBasicFare(double basicFare) { BasicFare = basicFare; }
        public void setCGST(int CGST) { this.CGST = CGST; }
        public void setCGSTAdjustment(int CGSTAdjustment) {  this.CGSTAdjustment = CGSTAdjustment; }
        public void setDiscountGiven(double discountGiven) { DiscountGiven = discountGiven; }
        public void setDiscountPercentage(double discountPercentage) { DiscountPercentage = discountPercentage; }
        public void setDiscountedFare(double discountedFare) { DiscountedFare = discountedFare; }
        public void setQty(int qty) { Qty = qty; }
        public void setSGST(int SGST) { this.SGST = SGST; }
        public void setSGSTAdjustment(int SGSTAdjustment) { this.SGSTAdjustment = SGSTAdjustment; }
        public void setStrAdditionalTax(String strAdditionalTax) { this.strAdditionalTax = strAdditionalTax; }
        public void setTicketCategoryID(int ticketCategoryID) { TicketCategoryID = ticketCategoryID; }
        public void setTollAmount(int tollAmount) { TollAmount = tollAmount; }
        public void setTotalGST(int totalGST) { TotalGST = totalGST; }
        public void setbFixAdditionalTax(boolean bFixAdditionalTax) {  this.bFixAdditionalTax = bFixAdditionalTax; }
    }
}

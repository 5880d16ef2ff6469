/*
 * Holds a ticket details request: user and credentials, payment mode, route and stations, total
 * and distance, issue time and location, contact fields, and a list of FareDetailsList lines.
 * FareDetailsList is a non-static inner class, so each fare line is tied to an enclosing request
 * object and must be created from one. Each setter only assigns its field, and nothing relates
 * TotalAmount to the fare lines.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class InsertTicketDetailsModal {
    public int UserID;
    public String Username;
    public String Password;
    /**
     * The payment mode is a string, as in InsertPurchaseTicketModal.
     */
    public String PaymentModeId;
    public int ServiceTypeID;
    public String ThirdPartyTransactionReferenceNo;
    public int RouteID;
    public int FromStationID;
    public int ToStationID;
    /**
     * The total is a double here, where InsertPurchaseTicketModal uses an int, so an amount such
     * as 45.5 keeps its fraction only in this class.
     */
    public double TotalAmount;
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
    public void setPassword(String password) { Password = password; }
    public void setPaymentModeId(String paymentModeId) { PaymentModeId = paymentModeId; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setProductinfo(String productinfo) {  this.productinfo = productinfo; }
    public void setRouteID(int routeID) { RouteID = routeID; }
    public void setServiceTypeID(int serviceTypeID) { ServiceTypeID = serviceTypeID; }
    public void setThirdPartyTransactionReferenceNo(String thirdPartyTransactionReferenceNo) { ThirdPartyTransactionReferenceNo = thirdPartyTransactionReferenceNo; }
    /**
     * Keeps the passed list itself, which must hold FareDetailsList objects. A null argument
     * replaces the empty starting list.
     */
    public void setTicketFareDetail(ArrayList<FareDetailsList> ticketFareDetail) { TicketFareDetail = ticketFareDetail; }
    public void setTicketIssuedDateTime(String ticketIssuedDateTime) { TicketIssuedDateTime = ticketIssuedDateTime; }
    public void setToStationID(int toStationID) { ToStationID = toStationID; }
    public void setTotalAmount(double totalAmount) { TotalAmount = totalAmount; }
    public void setTotalDistance(double totalDistance) { TotalDistance = totalDistance; }
    public void setUserID(int userID) { UserID = userID; }
    public void setUsername(String username) { Username = username; }
    public ArrayList<FareDetailsList> TicketFareDetail = new ArrayList<>();

    /**
     * Because it is not static, a line is made with request.new FareDetailsList(), and each line
     * keeps a hidden reference to that request.
     */
    public class FareDetailsList {
        /**
         * Besides the fare figures, each line has room for a message and an error code, and both
         * are set through their own setters like every other field.
         */
        public String MESSAGE;
        public int ErrorCode;
        public double Distance;
        public int FromStationID;
        public int ToStationID;
        public int RouteID;
        public int HHTicketCategoryID ;
        public int TicketQty;
        public int TollAmount;
        public String RequestDate;
        public double ActualFare;
        /**
         * Discount, DiscountPercentage, the tax parts, DiscountedFare, BasicFare and TotalFare are
         * ints and hold only whole values, so 12.5 percent needs a cast and is stored as 12.
         * ActualFare and Distance are the only doubles.
         */
        public int Discount;
        public int DiscountPercentage;
        public int SGST;
        public int CGST;
        public int AdditionalTax;
        /**
         * This field is an int here, while TicketFareDetails in InsertPurchaseTicketModal holds it
         * as a String, so the two fare line types cannot be swapped for each other.
         */
        public int strAdditionalTax;
        public int TotalGST;
        public int DiscountedFare;
        public int BasicFare;
        public int SGSTAdjustment;
        public int CGSTAdjustment;
        public boolean bFixAdditionalTax;
        public int TotalFare;

        public void setActualFare(double actual) { ActualFare = actual; }
        public void setAdditionalTax(int additional) { AdditionalTax = additional; }
        public void setBasicFare(int basic) {BasicFare = basic; }
        public void setCGST(int CGST) { this.CGST = CGST; }
        public void setCGSTAdjustment(int CGSTAdjustment) { this.CGSTAdjustment = CGSTAdjustment;  }
        public void setDiscount(int discount) {Discount = discount; }
        public void setDiscountPercentage(int discountPercentage) { DiscountPercentage = discountPercentage; }
        public void setDiscountedFare(int discountedFare) { DiscountedFare = discountedFare; }
        public void setDistance(double distance) {Distance = distance; }
        public void setErrorCode(int errorCode) { ErrorCode = errorCode; }
        public void setFromStationID(int fromStationID) {FromStationID = fromStationID; }
        public void setHHTicketCategoryID(int HHTicketCategoryID) { this.HHTicketCategoryID = HHTicketCategoryID; }
        public void setMESSAGE(String MESSAGE) { this.MESSAGE = MESSAGE; }
        public void setRequestDate(String requestDate) { RequestDate = requestDate; }
        public void setRouteID(int routeID) {RouteID = routeID; }
        public void setSGST(int SGST) {this.SGST = SGST; }
        public void setSGSTAdjustment(int SGSTAdjustment) { this.SGSTAdjustment = SGSTAdjustment; }
        public void setStrAdditionalTax(int strAdditionalTax) { this.strAdditionalTax = strAdditionalTax; }
        public void setTicketQty(int ticketQty) {  TicketQty = ticketQty; }
        public void setToStationID(int toStationID) {ToStationID = toStationID; }
        public void setTollAmount(int tollAmount) { TollAmount = tollAmount; }
        public void setTotalFare(int totalFare) { TotalFare = totalFare; }
        public void setTotalGST(int totalGST) { TotalGST = totalGST; }
        public void setbFixAdditionalTax(boolean bFixAdditionalTax) { this.bFixAdditionalTax = bFixAdditionalTax;  }
    }

}

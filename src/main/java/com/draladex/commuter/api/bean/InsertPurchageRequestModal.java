/*
 * Carries a purchase request: caller identity and credentials, the chosen route and stations with
 * their schedule times, contact details, and fare lines in TicketFareDetail. Each setter only
 * assigns its field, and the fields are public, so setting a field directly has the same effect.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

 public class InsertPurchageRequestModal {
    public int intTransportID;
    public String Username;
    public String Password;
    public String UserID;
    public String DeviceId;
    public int RouteID;
    public int FromStationID;
    public int ToStationID;
    public String FromLocation;
    public String ToLocation;
    public String TripSchTime;
    public String PickupLocationschTime;
    /**
     * The total is a string rather than a number, so no arithmetic or range check happens here and
     * the text is kept exactly as the caller formats it.
     */
    public String TotalAmount;
    public String Name;
    public String MobileNo;
    public String EmailId;

    public void setIntTransportID(int intTransportID) { this.intTransportID = intTransportID; }
    public void setDeviceId(String deviceId) { DeviceId = deviceId; }
    public void setEmailId(String emailId) { EmailId = emailId; }
    public void setFromLocation(String fromLocation) { FromLocation = fromLocation; }
    public void setFromStationID(int fromStationID) { FromStationID = fromStationID; }
    public void setMobileNo(String mobileNo) { MobileNo = mobileNo; }
    public void setName(String name) { Name = name; }
    public void setPassword(String password) { Password = password; }
    public void setPickupLocationschTime(String pickupLocationschTime) { PickupLocationschTime = pickupLocationschTime; }
    public void setRouteID(int routeID) { RouteID = routeID; }
    /**
     * Keeps the caller's list object, not a copy. A null argument replaces the empty list that
     * TicketFareDetail starts with.
     */
    public void setTicketFareDetail(ArrayList<TicketFareDetailsModal> ticketFareDetail) { TicketFareDetail = ticketFareDetail; }
    public void setToLocation(String toLocation) { ToLocation = toLocation; }
    public void setToStationID(int toStationID) { ToStationID = toStationID; }
    public void setTotalAmount(String totalAmount) { TotalAmount = totalAmount; }
    public void setTripSchTime(String tripSchTime) { TripSchTime = tripSchTime; }
    public void setUserID(String userID) { UserID = userID; }
    public void setUsername(String username) { Username = username; }

    public ArrayList<TicketFareDetailsModal> TicketFareDetail = new ArrayList<>();
}

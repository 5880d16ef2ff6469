/*
 * Holds the request for an open-ended pass purchase as a plain mutable data holder. The outer
 * fields cover the buyer, payment and pass settings, and PassDetails holds per-route fare lines.
 * Each setter only assigns its own field, and there are no getters, checks or derived values, so
 * callers read the public fields directly. A caller fills the outer fields, builds
 * PassDetailsModal entries, and either adds them to the preset PassDetails list or passes a whole
 * list to setPassDetails.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

/**
 * Nothing here assigns defaults apart from the list, so an int field that is never set stays 0 and
 * an unset String stays null.
 */
public class InsertOpenEndedPassModal {

    public int PaymentModeId;
    public String Username;
    public String Password;
    /**
     * Both pass dates are raw strings; no format is parsed or checked, so whatever text the caller
     * sets is kept as is.
     */
    public String dtePassActivationDate;
    public String dtePassExpiryDate;
    public int intPassTypeID ;
    public int intLocationTypeID ;
    public int intFrequencyID;
    public int intHHTicketCategoryID ;
    public int intPassUserID ;
    public int intServiceTypeID ;
    public int intPassMediaID;
    public String firstname ;
    public String email ;
    public String phone;
    public String productinfo;
    public String udf1 ;
    public String udf2 ;
    public String udf3 ;
    public String udf4 ;
    public String udf5 ;


    public void setDtePassActivationDate(String dtePassActivationDate) { this.dtePassActivationDate = dtePassActivationDate; }
    public void setDtePassExpiryDate(String dtePassExpiryDate) { this.dtePassExpiryDate = dtePassExpiryDate; }
    public void setEmail(String email) { this.email = email; }
    public void setFirstname(String firstname) { this.firstname = firstname; }
    public void setIntFrequencyID(int intFrequencyID) { this.intFrequencyID = intFrequencyID; }
    public void setIntHHTicketCategoryID(int intHHTicketCategoryID) { this.intHHTicketCategoryID = intHHTicketCategoryID; }
    public void setIntLocationTypeID(int intLocationTypeID) { this.intLocationTypeID = intLocationTypeID; }
    public void setIntPassMediaID(int intPassMediaID) { this.intPassMediaID = intPassMediaID; }
    public void setIntPassTypeID(int intPassTypeID) { this.intPassTypeID = intPassTypeID; }
    public void setIntPassUserID(int intPassUserID) { this.intPassUserID = intPassUserID; }
    public void setIntServiceTypeID(int intServiceTypeID) { this.intServiceTypeID = intServiceTypeID; }
    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show up
     * here. Passing null leaves PassDetails null instead of the empty list it starts with.
     */
    public void setPassDetails(ArrayList<PassDetailsModal> passDetails) { PassDetails = passDetails; }
    public void setPassword(String password) { Password = password; }
    public void setPaymentModeId(int paymentModeId) { PaymentModeId = paymentModeId; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setProductinfo(String productinfo) {  this.productinfo = productinfo; }
    public void setUdf1(String udf1) {this.udf1 = udf1; }
    public void setUdf2(String udf2) { this.udf2 = udf2; }
    public void setUdf3(String udf3) {this.udf3 = udf3;  }
    public void setUdf4(String udf4) {this.udf4 = udf4; }
    public void setUdf5(String udf5) { this.udf5 = udf5; }
    public void setUsername(String username) {Username = username; }
    /**
     * Starts as an empty list so entries can be added without calling setPassDetails first. The
     * setter above can refer to it even though it is declared later, because Java resolves field
     * names across the whole class body.
     */
    public ArrayList<PassDetailsModal> PassDetails = new ArrayList<>();

    /**
     * Static nested, so an entry is created with new InsertOpenEndedPassModal.PassDetailsModal()
     * and needs no outer instance.
     */
    public static class PassDetailsModal {
        public int intFromStationID;
        public int intToStationID;
        public int intMaxTripsPerDay;
        public int intFareComponentId;
        public int intPassFrequencyConfigurationID;
        public int intPassFareComponentID;
        public double decTotalAppliedTaxAmount;
        public int intMaxCreditJourny;
        public double decAdjustmentAmount;
        public double decTaxValue;
        public String strTaxCalculateIn;
        /**
         * This is an int, unlike the double fields beside it, so it holds only whole numbers. The
         * setter accepts 10, but 2.5 becomes 2 once it is cast to fit.
         */
        public int decDiscount;
        public String strDiscountUnit;
        public int intMathOperationId;
        /**
         * Stays false unless the setter is called.
         */
        public boolean bUnlimitedTravel;
        public int intPassConfigID;
        public int intTotalAmount;
        /**
         * The route is held as a string here, while the station and configuration IDs are ints.
         */
        public String strSelectedRouteID;


        public void setDecAdjustmentAmount(double decAdjustmentAmount) { this.decAdjustmentAmount = decAdjustmentAmount; }
        public void setDecDiscount(int decDiscount) { this.decDiscount = decDiscount; }
        public void setDecTaxValue(double decTaxValue) { this.decTaxValue = decTaxValue; }
        public void setDecTotalAppliedTaxAmount(double decTotalAppliedTaxAmount) { this.decTotalAppliedTaxAmount = decTotalAppliedTaxAmount; }
        public void setIntFareComponentId(int intFareComponentId) { this.intFareComponentId = intFareComponentId; }
        public void setIntFromStationID(int intFromStationID) { this.intFromStationID = intFromStationID; }
        public void setIntMathOperationId(int intMathOperationId) { this.intMathOperationId = intMathOperationId; }
        public void setIntMaxCreditJourny(int intMaxCreditJourny) { this.intMaxCreditJourny = intMaxCreditJourny; }
        public void setIntMaxTripsPerDay(int intMaxTripsPerDay) { this.intMaxTripsPerDay = intMaxTripsPerDay; }
        public void setIntPassConfigID(int intPassConfigID) { this.intPassConfigID = intPassConfigID; }
        public void setIntPassFareComponentID(int intPassFareComponentID) { this.intPassFareComponentID = intPassFareComponentID; }
        public void setIntPassFrequencyConfigurationID(int intPassFrequencyConfigurationID) { this.intPassFrequencyConfigurationID = intPassFrequencyConfigurationID; }
        public void setIntToStationID(int intToStationID) { this.intToStationID = intToStationID; }
        public void setIntTotalAmount(int intTotalAmount) { this.intTotalAmount = intTotalAmount; }
        public void setStrDiscountUnit(String strDiscountUnit) { this.strDiscountUnit = strDiscountUnit; }
        public void setStrSelectedRouteID(String strSelectedRouteID) { this.strSelectedRouteID = strSelectedRouteID; }
        public void setStrTaxCalculateIn(String strTaxCalculateIn) { this.strTaxCalculateIn = strTaxCalculateIn; }
        public void setbUnlimitedTravel(boolean bUnlimitedTravel) { this.bUnlimitedTravel = bUnlimitedTravel; }
    }
}

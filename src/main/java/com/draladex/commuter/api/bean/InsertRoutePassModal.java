/*
 * Holds a route pass purchase request with the same buyer, payment and pass-setting fields as
 * InsertOpenEndedPassModal. Its PassDetails list leaves the element type open. Each setter only
 * assigns its field, and nothing is checked or derived.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class InsertRoutePassModal {

    public int intPassUserID ;
    public int intPassTypeID ;
    public int intHHTicketCategoryID ;
    public int intPassMediaID ;
    public int intServiceTypeID ;
    public int intLocationTypeID ;
    public int PaymentModeId;
    public int intFrequencyID;
    public String firstname ;
    public String Username ;
    public String Password ;
    public String email ;
    public String phone ;
    public String productinfo ;
    public String udf1 ;
    public String udf2 ;
    public String udf3 ;
    public String udf4 ;
    public String udf5 ;
    /**
     * Both dates are plain strings that are stored without parsing.
     */
    public String dtePassActivationDate;
    public String dtePassExpiryDate;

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
     * Accepts a list of any element type and keeps that list object itself, not a copy. A null
     * argument replaces the empty starting list.
     */
    public void setPassDetails(ArrayList<?> passDetails) { PassDetails = passDetails; }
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
     * Declared as ArrayList<?>, so code using this field reads elements only as Object and can add
     * nothing but null. Entries must go into a typed list first and then be passed in through
     * setPassDetails.
     */
    public ArrayList<?> PassDetails = new ArrayList<>();
}

/*
 * Collects a new smart-card application as strings, set one by one through setters, and can cross
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move all 22
 * fields in the same fixed order, and that matching order is the only thing tying the two
 * together. Every getter returns its field as stored, except getDteDOB, which reformats the date
 * of birth on each call; the parcel keeps the raw stored text.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewSmartCardRequest implements Parcelable {

    /**
     * Android looks up this Creator by the name CREATOR to rebuild instances; it delegates to the
     * Parcel constructor and sizes arrays for bulk reads.
     */
    public static final Parcelable.Creator<NewSmartCardRequest> CREATOR
            = new Parcelable.Creator<NewSmartCardRequest>() {
        @Override
        public NewSmartCardRequest createFromParcel(Parcel in) {
            return new NewSmartCardRequest(in);
        }

        @Override
        public NewSmartCardRequest[] newArray(int size) {
            return new NewSmartCardRequest[size];
        }
    };
    /**
     * Every field is a String, even those holding IDs, amounts, a pincode and the OTP flag, so
     * this class does no number parsing or range checking.
     */
    private String intClientID;

    private String intRequestedByUserID;

    private String strFullName;

    private String strMobileNo;

    private String strEmail;

    /**
     * Expected in dd/MM/yyyy form. getDteDOB converts it on each call, while writeToParcel writes
     * the field unchanged.
     */
    private String dteDOB;

    private String strGender;

    private String intCountryID;

    private String intStateID;

    private String intCityID;

    private String strAddress;

    private String intPincode;

    private String intIDProofTypeID;

    private String intCardTypeID;

    private String intCardCategoryID;

    private String intCardIssuanceFee;

    /**
     * No value is computed from another here: intTotalAmountToBePaid is stored exactly as set and
     * is not summed from the issuance fee and the initial top-up.
     */
    private String intInitialTopUpAmount;

    private String intTotalAmountToBePaid;

    private String bOTPVerified;

    private String strIDProof;

    private String strPhotoProof;

    private String intCSPCenterID;

    /**
     * Lets a request be built empty and then filled through the setters.
     */
    public NewSmartCardRequest() {
    }

    /**
     * Converts the stored date of birth from dd/MM/yyyy to MM/dd/yyyy; returns an empty string if it cannot be parsed.
     */
    public String getDteDOB() {
        String date = "";
        SimpleDateFormat defaultFormat = TimeUtils.dateFormat;
        // Parses in the device's default locale and in SimpleDateFormat's default lenient mode, so
        // out-of-range parts roll over instead of failing. For example, 31/02/2000 becomes 2 March
        // 2000 and is returned as 03/02/2000.
        DateFormat serverDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date dateObj = serverDateFormat.parse(dteDOB);
            // A fixed English locale keeps the output independent of the device language; for
            // example, 25/12/1990 comes back as 12/25/1990.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", new Locale("en"));
            date = simpleDateFormat.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public String getIntCSPCenterID() {
        return intCSPCenterID;
    }

    public String getIntCardCategoryID() {
        return intCardCategoryID;
    }

    public String getIntCardIssuanceFee() {
        return intCardIssuanceFee;
    }

    public String getIntCardTypeID() {
        return intCardTypeID;
    }

    public String getIntCityID() {
        return intCityID;
    }

    public String getIntClientID() {
        return intClientID;
    }

    public String getIntCountryID() {
        return intCountryID;
    }

    public String getIntIDProofTypeID() {
        return intIDProofTypeID;
    }

    public String getIntInitialTopUpAmount() {
        return intInitialTopUpAmount;
    }

    public String getIntPincode() {
        return intPincode;
    }

    public String getIntRequestedByUserID() {
        return intRequestedByUserID;
    }

    public String getIntStateID() {
        return intStateID;
    }

    public String getIntTotalAmountToBePaid() {
        return intTotalAmountToBePaid;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getStrEmail() {
        return strEmail;
    }

    public String getStrFullName() {
        return strFullName;
    }

    public String getStrGender() {
        return strGender;
    }

    public String getStrIDProof() {
        return strIDProof;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public String getStrPhotoProof() {
        return strPhotoProof;
    }

    public String getbOTPVerified() {
        return bOTPVerified;
    }

    public void setDteDOB(String dteDOB) {
        this.dteDOB = dteDOB;
    }

    public void setIntCSPCenterID(String intCSPCenterID) {
        this.intCSPCenterID = intCSPCenterID;
    }

    public void setIntCardCategoryID(String intCardCategoryID) {
        this.intCardCategoryID = intCardCategoryID;
    }

    public void setIntCardIssuanceFee(String intCardIssuanceFee) {
        this.intCardIssuanceFee = intCardIssuanceFee;
    }

    public void setIntCardTypeID(String intCardTypeID) {
        this.intCardTypeID = intCardTypeID;
    }

    public void setIntCityID(String intCityID) {
        this.intCityID = intCityID;
    }

    public void setIntClientID(String intClientID) {
        this.intClientID = intClientID;
    }

    public void setIntCountryID(String intCountryID) {
        this.intCountryID = intCountryID;
    }

    public void setIntIDProofTypeID(String intIDProofTypeID) {
        this.intIDProofTypeID = intIDProofTypeID;
    }

    public void setIntInitialTopUpAmount(String intInitialTopUpAmount) {
        this.intInitialTopUpAmount = intInitialTopUpAmount;
    }

    public void setIntPincode(String intPincode) {
        this.intPincode = intPincode;
    }

    public void setIntRequestedByUserID(String intRequestedByUserID) {
        this.intRequestedByUserID = intRequestedByUserID;
    }

    public void setIntStateID(String intStateID) {
        this.intStateID = intStateID;
    }

    public void setIntTotalAmountToBePaid(String intTotalAmountToBePaid) {
        this.intTotalAmountToBePaid = intTotalAmountToBePaid;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public void setStrFullName(String strFullName) {
        this.strFullName = strFullName;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    public void setStrIDProof(String strIDProof) {
        this.strIDProof = strIDProof;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public void setStrPhotoProof(String strPhotoProof) {
        this.strPhotoProof = strPhotoProof;
    }

    public void setbOTPVerified(String bOTPVerified) {
        this.bOTPVerified = bOTPVerified;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or moving a field in one place but not the other shifts every later value
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.intClientID);
        dest.writeString(this.intRequestedByUserID);
        dest.writeString(this.strFullName);
        dest.writeString(this.strMobileNo);
        dest.writeString(this.strEmail);
        dest.writeString(this.dteDOB);
        dest.writeString(this.strGender);
        dest.writeString(this.intCountryID);
        dest.writeString(this.intStateID);
        dest.writeString(this.intCityID);
        dest.writeString(this.strAddress);
        dest.writeString(this.intPincode);
        dest.writeString(this.intIDProofTypeID);
        dest.writeString(this.intCardTypeID);
        dest.writeString(this.intCardCategoryID);
        dest.writeString(this.intCardIssuanceFee);
        dest.writeString(this.intInitialTopUpAmount);
        dest.writeString(this.intTotalAmountToBePaid);
        dest.writeString(this.bOTPVerified);
        dest.writeString(this.strIDProof);
        dest.writeString(this.strPhotoProof);
        dest.writeString(this.intCSPCenterID);
    }

    /**
     * Reads in exactly the order writeToParcel writes, and a null string that was written comes
     * back as null.
     */
    public NewSmartCardRequest(Parcel in) {
        this.intClientID = in.readString();
        this.intRequestedByUserID = in.readString();
        this.strFullName = in.readString();
        this.strMobileNo = in.readString();
        this.strEmail = in.readString();
        this.dteDOB = in.readString();
        this.strGender = in.readString();
        this.intCountryID = in.readString();
        this.intStateID = in.readString();
        this.intCityID = in.readString();
        this.strAddress = in.readString();
        this.intPincode = in.readString();
        this.intIDProofTypeID = in.readString();
        this.intCardTypeID = in.readString();
        this.intCardCategoryID = in.readString();
        this.intCardIssuanceFee = in.readString();
        this.intInitialTopUpAmount = in.readString();
        this.intTotalAmountToBePaid = in.readString();
        this.bOTPVerified = in.readString();
        this.strIDProof = in.readString();
        this.strPhotoProof = in.readString();
        this.intCSPCenterID = in.readString();
    }
}

/*
 * Wraps a list reply: an outer envelope with exception text, a success flag, a message, a row
 * count and a custom status code, plus a data list of RalriVelList entries. Neither class has
 * setters or @SerializedName, so values arrive by direct writes to the public fields, for instance
 * from a JSON mapper matching keys to the field names as spelled. Both classes are Serializable.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RalriVelListModal implements Serializable {

    public String exception;
    /**
     * Primitive flags and counts default to false and 0 when never written, so a zero rowcount
     * alone does not tell an unset reply from an empty one.
     */
    public boolean issuccess;
    public String message;
    public int rowcount;
    public int customizedstatuscode;
    /**
     * Starts as an empty list, so a freshly built object returns an empty list, not null. getData
     * hands back this same list, so changes made through it change the object.
     */
    public ArrayList<RalriVelList> data = new ArrayList<>();



    public String getException() {
        return exception;
    }

    public boolean isIssuccess() {
        return issuccess;
    }
    public String getMessage() {
        return message;
    }

    public int getCustomizedstatuscode() {
        return customizedstatuscode;
    }

    public int getRowcount() {
        return rowcount;
    }

    public ArrayList<RalriVelList> getData() {
        return data;
    }


    /**
     * A non-static inner class, so each entry holds a reference to its enclosing
     * RalriVelListModal. Java serialization writes that outer object as well, which is why the
     * outer class must stay Serializable.
     */
    public class RalriVelList implements Serializable
    {
        /**
         * The field types are mixed: intPassUserID and PassAmount are strings, while
         * intPassTypeID, intFrequencyID and the trip counts are ints that default to 0.
         */
        public String PassReferenceNo;
        public String intPassUserID;
        public int intPassTypeID;
        public String strPassType;
        public String strServiceType;
        public int intFrequencyID;
        public String strPassFrequency;
        public String strFromStation;
        public String strToStation;
        public int intAllowedMaxTripsPerDay;
        public String strPassengerCategory;
        /**
         * Date values are kept as raw strings, so comparing two of them needs parsing first;
         * string order need not match date order.
         */
        public String dteIssueDate;
        public String dtePassActivationDate;
        public String dtePassExpiryDate;
        public String strPaymentStatus;
        public String strPassValidRoutes;
        public String dteCurrentServerDate;
        public boolean isActivationDateStarted;
        public String PassAmount;
        public String QR;
        public boolean isExpired;
        public int intTotalCountPassUsedToday;

        public String getPassReferenceNo() {
            return PassReferenceNo;
        }

        public String getIntPassUserID() {
            return intPassUserID;
        }

        public int getIntPassTypeID() {
            return intPassTypeID;
        }

        public String getStrPassType() {
            return strPassType;
        }

        public String getStrServiceType() {
            return strServiceType;
        }

        public int getIntFrequencyID() {
            return intFrequencyID;
        }

        public String getStrPassFrequency() {
            return strPassFrequency;
        }

        public String getStrFromStation() {
            return strFromStation;
        }

        public String getStrToStation() {
            return strToStation;
        }

        public int getIntAllowedMaxTripsPerDay() {
            return intAllowedMaxTripsPerDay;
        }

        public String getStrPassengerCategory() {
            return strPassengerCategory;
        }

        public String getDteIssueDate() {
            return dteIssueDate;
        }

        public String getDtePassActivationDate() {
            return dtePassActivationDate;
        }

        public String getDtePassExpiryDate() {
            return dtePassExpiryDate;
        }

        public String getStrPaymentStatus() {
            return strPaymentStatus;
        }

        public String getStrPassValidRoutes() {
            return strPassValidRoutes;
        }

        public String getDteCurrentServerDate() {
            return dteCurrentServerDate;
        }

        public boolean isActivationDateStarted() {
            return isActivationDateStarted;
        }

        public String getPassAmount() {
            return PassAmount;
        }

        public String getQR() {
            return QR;
        }

        /**
         * getIsExpired and isExpired below both return the same field, so either name gives the
         * same answer.
         */
        public boolean getIsExpired() {
            return isExpired;
        }

        public boolean isExpired() {
            return isExpired;
        }

        public int getIntTotalCountPassUsedToday() {
            return intTotalCountPassUsedToday;
        }
    }

}

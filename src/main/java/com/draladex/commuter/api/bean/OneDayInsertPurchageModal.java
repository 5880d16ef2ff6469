/*
 * Carries the reply to a one-day pass purchase insert: an outcome flag, message, exception text,
 * row count and a list of transaction records with payment URLs and status. Fields are public and
 * also exposed through getters; no setters exist.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class OneDayInsertPurchageModal {

    public String exception;
    public String message;
    public String rowcount;
    public boolean issuccess;
    /**
     * Starts as an empty list, so getData() returns a non-null list unless the field is later
     * replaced with null.
     */
    public ArrayList<OneDayInsertPurchage> data =new ArrayList<OneDayInsertPurchage>();

    public String getRowcount() {
        return rowcount;
    }

    public String getMessage() {
        return message;
    }

    public String getException() {
        return exception;
    }

    public ArrayList<OneDayInsertPurchage> getData() {
        return data;
    }

    public boolean isIssuccess() {
        return issuccess;
    }


    /**
     * Non-static inner class, so each instance is tied to an enclosing OneDayInsertPurchageModal
     * and cannot be created without one.
     */
    public class OneDayInsertPurchage{
        public String intTxnID;
        public String TransactionID;
        public String TransactionTime;
        public String PaymentURL;
        public String intTransactionStatus;
        public String SURL;
        public String FURL;
        public String strskeyparameterEncrypt;

        public String getFURL() {
            return FURL;
        }

        public String getIntTransactionStatus() {
            return intTransactionStatus;
        }

        public String getIntTxnID() {
            return intTxnID;
        }

        public String getPaymentURL() {
            return PaymentURL;
        }

        public String getSURL() {
            return SURL;
        }

        public String getStrskeyparameterEncrypt() {
            return strskeyparameterEncrypt;
        }

        public String getTransactionID() {
            return TransactionID;
        }

        public String getTransactionTime() {
            return TransactionTime;
        }
    }




}

/*
 * Models the reply to a purchase: a status block (issuccess, exception, rowcount, message) and a
 * list of InsertPurchageResponse entries. Each entry holds transaction IDs, a payment URL, success
 * and failure URLs, a status, a time and a QR list. Each getter returns its public field
 * unchanged.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InsertPurchageResponseModal implements Serializable {

    public ArrayList<InsertPurchageResponse> getData() {
        return data;
    }

    public boolean issuccess;
    public String exception;
    public int rowcount;
    public String message;

    public String getMessage() {
        return message;
    }

    public int getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public String getException() {
        return exception;
    }


    /**
     * Starts empty, so getData does not return null unless the field is later set to null.
     */
    public ArrayList<InsertPurchageResponse> data = new ArrayList<>();
    /**
     * A non-static inner class, so each entry holds a hidden reference to its enclosing
     * InsertPurchageResponseModal. Serializing an entry also writes that outer object, which works
     * because the outer class is Serializable too.
     */
    public class InsertPurchageResponse implements Serializable {

        public String getStrskeyparameterEncrypt() {
            return strskeyparameterEncrypt;
        }

        public String strskeyparameterEncrypt;
        public int intTxnID;

        public String getTransactionID() {
            return TransactionID;
        }

        public String TransactionID;
        public String PaymentURL;
        public String SURL;
        public String FURL;
        public String TransactionTime;

        public int getIntTransactionStatus() {
            return intTransactionStatus;
        }

        public int intTransactionStatus;

        public String getTransactionTime() {
            return TransactionTime;
        }

        public int getIntTxnID() {
            return intTxnID;
        }

        public ArrayList<TicketQRList> getLstQR() {
            return lstQR;
        }

        public String getPaymentURL() {
            return PaymentURL;
        }

        public String getSURL() {
            return SURL;
        }

        public String getFURL() {
            return FURL;
        }


        public ArrayList<TicketQRList> lstQR = new ArrayList<>();
    }

}

/*
 * Models the reply to a ticket purchase: a status block with an extra customizedstatuscode, plus
 * one InsertPurchaseTicketResponse. That object holds the payment hash codes, the success and
 * failure URLs, the ticket QR string and the transaction ID. Each getter returns its public field
 * unchanged.
 */
package com.draladex.commuter.api.bean;

public class InsertPurchaseTicketResponseModal {

    public int getCustomizedstatuscode() {
        return customizedstatuscode;
    }

    public boolean issuccess;
    public String exception;
    public int rowcount;
    public int customizedstatuscode;
    public String message;
    /**
     * Created eagerly, so getData returns a non-null object whose strings stay null until values
     * are assigned.
     */
    public InsertPurchaseTicketResponse data = new InsertPurchaseTicketResponse();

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

    public InsertPurchaseTicketResponse getData() {
        return data;
    }

    /**
     * Non-static, so each instance is tied to the reply object that created it.
     */
    public class InsertPurchaseTicketResponse {
        public String strPaymentHashCode;
        public String strPaymentDetailsHashCode;
        public String strVasHashCode;
        public String strSURL;
        public String strFURL;
        public String TicketQR;
        public String TransactionID;


        public String getStrFURL() {
            return strFURL;
        }

        public String getStrPaymentDetailsHashCode() {
            return strPaymentDetailsHashCode;
        }

        public String getStrPaymentHashCode() {
            return strPaymentHashCode;
        }

        public String getStrSURL() {
            return strSURL;
        }

        public String getStrVasHashCode() {
            return strVasHashCode;
        }

        public String getTicketQR() {
            return TicketQR;
        }

        public String getTransactionID() {
            return TransactionID;
        }
    }
}

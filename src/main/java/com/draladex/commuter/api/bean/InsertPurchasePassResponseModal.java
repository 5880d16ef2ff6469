/*
 * Models the reply to a pass purchase: a status block plus one PassHashDetails object. That object
 * holds the payment hash codes, the success and failure URLs, and a list of issued passes, each
 * with a reference number, QR and payment order number. Each getter returns its public field
 * unchanged.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class InsertPurchasePassResponseModal {
    public boolean issuccess;
    public String exception;
    public int rowcount;
    public String message;
    /**
     * Created eagerly, so getData returns an object even before any values arrive. As an
     * inner-class instance, it is tied to this outer object.
     */
    public PassHashDetails data = new PassHashDetails();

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

    public PassHashDetails getData() {
        return data;
    }

    public class PassHashDetails {
        public String strPaymentHashCode;
        public String strPaymentDetailsHashCode;
        public String strVasHashCode;
        public String strSURL;
        public String strFURL;

        public ArrayList<PassDetailsModal> getPassDetails() {
            return PassDetails;
        }

        public ArrayList<PassDetailsModal> PassDetails = new ArrayList<>();
        /**
         * Shares its simple name with InsertOpenEndedPassModal.PassDetailsModal but is a separate
         * type with different fields, nested two levels deep, so code that uses both needs
         * qualified names.
         */
        public class PassDetailsModal
        {
            public String PassReferenceNo;
            public String QR;
            public String PaymentOrderNo;

            public String getPassReferenceNo() {
                return PassReferenceNo;
            }

            public String getPaymentOrderNo() {
                return PaymentOrderNo;
            }

            public String getQR() {
                return QR;
            }
        }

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

    }
 }

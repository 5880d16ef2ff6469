/*
 * Holds a pass QR reply: status code, message and a list pairing each QR string with its
 * transaction id. Data starts empty, and PassQr is a non-static inner class tied to its reply.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class PassQrModal {
    public int StatusCode;
    public String Message;

    public ArrayList<PassQr> Data = new ArrayList<PassQr>();

    public ArrayList<PassQr> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public class PassQr{
        public String QR;
        public String TransactionID;

        public String getQR() {
            return QR;
        }

        public String getTransactionID() {
            return TransactionID;
        }
    }
}

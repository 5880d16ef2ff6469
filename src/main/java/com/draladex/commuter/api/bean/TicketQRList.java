/*
 * Pairs a transaction reference number with its QR text in public fields; the getters simply read
 * them.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;

public class TicketQRList implements Serializable {
    public String strTransactionReferenceNo;

    public String getQR() {
        return QR;
    }

    public String getStrTransactionReferenceNo() {
        return strTransactionReferenceNo;
    }

    public String QR;
}

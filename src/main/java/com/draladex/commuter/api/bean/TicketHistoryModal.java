/*
 * Holds a ticket history response: a list of TicketHistory entries plus a message and a status
 * code. Every field is public and unannotated, so a field-based JSON mapper would match exact,
 * case-sensitive Java names such as TOTAL_FARE or From_Station. TicketHistory is a non-static
 * inner class, so each entry is tied to an enclosing TicketHistoryModal instance.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketHistoryModal implements Serializable {

    /**
     * Starts as an empty ArrayList, so a newly built object reports no entries rather than null.
     * getData returns this same list, so changes made through it alter this object.
     */
    public ArrayList<TicketHistory> Data = new ArrayList<>();

    public ArrayList<TicketHistory> getData() {
        return Data;
    }



    public String Message;
    public int StatusCode;

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    /**
     * Being a non-static inner class, each entry keeps a hidden reference to its
     * TicketHistoryModal. Java serialization of an entry therefore also writes the enclosing
     * object, which is why that class must be Serializable too.
     */
    public class TicketHistory implements Serializable {
        public String TransactionReferenceNo;
        public String TransportName;
        public int TransportID;
        public String TicketCategoryAndQty;
        public String TicketQty;
        public int ServiceTypeId;
        public String TransactionCode;
        public String PaymentStatus;
        /**
         * An int rather than a boolean, so callers compare it with numbers; it is 0 when unset.
         */
        public int IsExpired;
        public String From_Station;
        public String To_Station;
        public String BusType;
        public String RouteNo;
        public String dtExpiryDate;
        public String ErrorCode;
        public String Transaction_Date;
        /**
         * The fare is kept as text, so any arithmetic needs the caller to parse it first.
         */
        public String TOTAL_FARE;
        public String RouteName;
        /**
         * A primitive that defaults to false; its getter is getUsed, not isUsed.
         */
        public boolean Used;

        public String getBusType() {
            return BusType;
        }

        public String getDtExpiryDate() {
            return dtExpiryDate;
        }

        public String getErrorCode() {
            return ErrorCode;
        }

        public String getFrom_Station() {
            return From_Station;
        }

        public int getIsExpired() {
            return IsExpired;
        }

        /**
         * Returns this entry's MESSAGE, a different field from the outer class's Message because
         * Java names are case-sensitive.
         */
        public String getMESSAGE() {
            return MESSAGE;
        }

        public String getPaymentStatus() {
            return PaymentStatus;
        }

        public String getRouteName() {
            return RouteName;
        }

        public String getRouteNo() {
            return RouteNo;
        }

        public int getServiceTypeId() {
            return ServiceTypeId;
        }

        public String getTOTAL_FARE() {
            return TOTAL_FARE;
        }

        public String getTicketCategoryAndQty() {
            return TicketCategoryAndQty;
        }

        public String getTicketQty() {
            return TicketQty;
        }

        public String getTo_Station() {
            return To_Station;
        }

        public String getTransactionCode() {
            return TransactionCode;
        }

        public String getTransactionReferenceNo() {
            return TransactionReferenceNo;
        }

        public String getTransaction_Date() {
            return Transaction_Date;
        }

        public int getTransportID() {
            return TransportID;
        }

        public String getTransportName() {
            return TransportName;
        }

        public boolean getUsed() {
            return Used;
        }

        public String MESSAGE;

    }

}

/*
 * Holds a one-day pass history reply: status code, message and a list of past passes, each with
 * reference number, service, validity dates, amount, creation date and used and expired flags.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class OneDayPassHistory {
    public int StatusCode;
    public String Message;

    public ArrayList<OneDayPass> Data = new ArrayList<OneDayPass>();

    public ArrayList<OneDayPass> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public class OneDayPass{
        public String TransactionReferenceNo;
        public String ServiceName;
        /**
         * Dates stay as strings in whatever format the server sends, so comparing or sorting them
         * needs parsing.
         */
        public String FromDate;
        public String ToDate;
        public double Amount;
        public String CreatedDate;
        public boolean bUsed;
        public boolean isExpired;

        public double getAmount() {
            return Amount;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public String getFromDate() {
            return FromDate;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public String getToDate() {
            return ToDate;
        }

        public String getTransactionReferenceNo() {
            return TransactionReferenceNo;
        }

        public boolean isbUsed() {
            return bUsed;
        }

        /**
         * Returns the field isExpired, which shares its name with this method; Java keeps field
         * and method names in separate namespaces.
         */
        public boolean isExpired() {
            return isExpired;
        }
    }
}

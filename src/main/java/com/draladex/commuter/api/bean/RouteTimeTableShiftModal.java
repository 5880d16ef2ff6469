/*
 * Response wrapper listing trip timings per shift, with a row count and success, message and
 * exception fields. It has the same shape as RouteInfoModal but with a typed list.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class RouteTimeTableShiftModal {

    /**
     * Starts empty, so getData is non-null unless the public field is replaced.
     */
    public ArrayList<RouteTimeTableShift> data = new ArrayList<>();
    public int rowcount;
    public String exception;
    public String message;
    public boolean issuccess;


    public ArrayList<RouteTimeTableShift> getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public int getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }


    /**
     * Non-static inner class; each row pairs a trip time string with an int shift number that
     * reads 0 when absent.
     */
    public class RouteTimeTableShift {
        public String triptiming;
        public int shift;

        public int getShift() {
            return shift;
        }

        public String getTriptiming() {
            return triptiming;
        }
    }
}

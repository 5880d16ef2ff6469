/*
 * Wraps the response that lists routes for given stops. It holds a success flag, a message, a row
 * count as a String, an exception text and a list of entries. Each entry holds a route name, route
 * number, shift and trip timing, all kept as strings with no parsing.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class RMTSRouteListByStops {

    public boolean issuccess;
    public String message, rowcount, exception;
    public ArrayList<RMTSRouteListBy> data;

    /**
     * Starts data as an empty list, so a newly constructed instance never reports a null list from
     * getData.
     */
    public RMTSRouteListByStops() {
        this.data = new ArrayList<>();
    }

    public ArrayList<RMTSRouteListBy> getData() {
        return data;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getRowcount() {
        return rowcount;
    }

    public String getException() {
        return exception;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing RMTSRouteListByStops
     * instance.
     */
    public class RMTSRouteListBy {
        public String routename, routeno, shift, triptiming;

        public String getRoutename() {
            return routename;
        }

        public String getRouteno() {
            return routeno;
        }

        public String getShift() {
            return shift;
        }

        public String getTriptiming() {
            return triptiming;
        }
    }
}

/*
 * Wraps a route-list response: a success flag, a message, a row count kept as a String, an
 * exception text, and a list of routes. Each route holds an id, a name and a number. Fields are
 * public, and only getters are offered.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class RMTSRouteList {

    public boolean issuccess;
    public String message, rowcount, exception;
    public ArrayList<RMTSRoute> data;

    /**
     * Starts data as an empty list, so getData on a freshly constructed instance returns an empty
     * list rather than null.
     */
    public RMTSRouteList() {
        this.data = new ArrayList<>();
    }

    public ArrayList<RMTSRoute> getData() {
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
     * A non-static inner class, so code that creates one directly needs an enclosing RMTSRouteList
     * instance.
     */
    public class RMTSRoute {
        public int routeid;
        public String routename, routeno;

        public int getRouteid() {
            return routeid;
        }

        public String getRoutename() {
            return routename;
        }

        public String getRouteno() {
            return routeno;
        }
    }

}

/*
 * Wraps a stop-list response with a success flag, message and exception text. Its row count is an
 * int here, unlike the String counts in the route wrappers. The list holds stops, each with an id,
 * an is_brts int flag and a name.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class RMTSStopsModal {

    public boolean issuccess;
    public String message, exception;
    public int rowcount;
    public ArrayList<RMTSStops> data;

    /**
     * Starts data as an empty list, so getData on a new instance returns an empty list instead of
     * null.
     */
    public RMTSStopsModal() {
        this.data = new ArrayList<>();
    }

    public ArrayList<RMTSStops> getData() {
        return data;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getRowcount() {
        return rowcount;
    }

    public String getException() {
        return exception;
    }

    public class RMTSStops {
        public int stopid;
        public int is_brts;
        public String stopname;

        public int getIs_brts() {
            return is_brts;
        }

        public int getStopid() {
            return stopid;
        }

        public String getStopname() {
            return stopname;
        }

        /**
         * Returns only the stop name, so anything that prints or lists a stop through toString
         * shows its name. It returns null when stopname is unset.
         */
        @Override
        public String toString() {
            return getStopname();
        }
    }
}

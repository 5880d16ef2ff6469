/*
 * Status code, message and a list of BRTSStops. Each stop gives its station id as a string, its
 * name, and a fare and distance as doubles.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class BRTSStopsModal {

    public int StatusCode;
    public String Message;
    /**
     * Starts as an empty list, so getData can be iterated before anything fills it.
     */
    public ArrayList<BRTSStops> Data = new ArrayList<>();

    public ArrayList<BRTSStops> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    /**
     * An inner, non-static class, so an instance can only be created through an enclosing
     * BRTSStopsModal.
     */
    public class BRTSStops {

        public String intStationID;
        public String strStationName;
        public double Fare;

        public double KM;

        public double getFare() {
            return Fare;
        }

        public String getIntStationID() {
            return intStationID;
        }

        public double getKM() {
            return KM;
        }

        public String getStrStationName() {
            return strStationName;
        }

    }

}

/*
 * Holds the one-day pass fare reply: a status code, a message and a list of pass configuration
 * names with their fares. Data starts empty so getData() is not null by default, and Fare is a
 * whole-number int.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class OneDayPassGetFareModal {
    public int StatusCode;
    public String Message;

    public ArrayList<OneDayPassGetFare> Data = new ArrayList<OneDayPassGetFare>();

    public ArrayList<OneDayPassGetFare> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public class OneDayPassGetFare{
        public String PassConfigName;
        public int Fare;

        public int getFare() {
            return Fare;
        }

        public String getPassConfigName() {
            return PassConfigName;
        }
    }
}

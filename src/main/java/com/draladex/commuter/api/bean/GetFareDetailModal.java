/*
 * Holds a fare reply with a float total fare, an int status code and a message, each with a
 * getter.
 */
package com.draladex.commuter.api.bean;

public class GetFareDetailModal {

    public float TotalFare;
    public int StatusCode;
    public String Message;

    public String getMessage() {
        return Message;
    }


    public int getStatusCode() {
        return StatusCode;
    }


    public float getTotalFare() {
        return TotalFare;
    }

}

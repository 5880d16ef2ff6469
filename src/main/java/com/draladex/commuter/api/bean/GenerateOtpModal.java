/*
 * Holds an OTP-generation reply as public fields with getters: a status code, a message and a data
 * string.
 */
package com.draladex.commuter.api.bean;

public class GenerateOtpModal {
    public int StatusCode;
    public String Message;
    public String Data;

    public String getData() {
        return Data;
    }


    public String getMessage() {
        return Message;
    }


    public int getStatusCode() {
        return StatusCode;
    }

}

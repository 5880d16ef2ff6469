/*
 * Holds a status code, message and text data as public fields with getters only and no setters.
 */
package com.draladex.commuter.api.bean;

public class SignUpModal {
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

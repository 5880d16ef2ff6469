/*
 * Holds a reply's Data, Message and StatusCode in public fields exposed by read-only getters.
 */
package com.draladex.commuter.api.bean;

public class UpdateIMEIModal {
    public String Data;

    public String Message;
    public int    StatusCode;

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

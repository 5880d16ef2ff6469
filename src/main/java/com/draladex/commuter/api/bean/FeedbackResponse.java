/*
 * Carries a reply with a message, a data string and an int status code that is 0 when not set.
 */
package com.draladex.commuter.api.bean;

public class FeedbackResponse {
    public String Message;
    public String Data;
    public int StatusCode;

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

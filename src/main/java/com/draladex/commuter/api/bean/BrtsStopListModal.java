/*
 * Status code, message and a list of BrtsStopList entries; Data starts empty rather than null.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class BrtsStopListModal {

    public int StatusCode;
    public String Message;
    public ArrayList<BrtsStopList> Data = new ArrayList<>();

    public ArrayList<BrtsStopList> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }


}

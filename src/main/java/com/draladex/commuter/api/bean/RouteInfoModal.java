/*
 * Generic response wrapper carrying a row list, a row count, and success, message and exception
 * fields, all public and also readable through getters.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteInfoModal implements Serializable {

    /**
     * The wildcard type lets callers read elements only as Object; it starts as an empty list, so
     * getData returns non-null unless the field is reassigned.
     */
    public ArrayList<?> data = new ArrayList<>();
    public int rowcount;
    public String exception;
    public String message;
    public boolean issuccess;


    public ArrayList<?> getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public int getRowcount() {
        return rowcount;
    }
    public boolean isIssuccess() {
        return issuccess;
    }

}

/*
 * Authentication reply: success flag, row count, message and exception text, plus a data object
 * holding Token. Without SerializedName annotations, JSON binding goes by the field names exactly
 * as written, such as issuccess and Token.
 */
package com.draladex.commuter.api.bean;

public class AuthenticateModal {

    public String exception;

    /**
     * Starts as an empty Authenticate, so getData().getToken() yields null rather than throwing
     * until data is reassigned.
     */
    public Authenticate data = new Authenticate();

    public boolean issuccess;

    public int rowcount;

    public String message;

    public Authenticate getData() {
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

    public class Authenticate{
        public String Token;

        public String getToken() {
            return Token;
        }
    }
}

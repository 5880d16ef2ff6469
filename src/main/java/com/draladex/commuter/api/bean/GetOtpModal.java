/*
 * Holds an OTP reply: a success flag, a message, exception text, a row count kept as a string, and
 * a list of entries that each carry one token.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class GetOtpModal {
    public String exception;
    public boolean issuccess;
    public String message;
    public String rowcount;
    /**
     * Starts as an empty list, so getData returns a non-null list until the field is replaced.
     */
    public ArrayList<GetOtp> data = new ArrayList<>();

    public class GetOtp {
        public String Token;

        public String getToken() {
            return this.Token;
        }
    }

    public ArrayList<GetOtp> getData() {
        return this.data;
    }

    public String getException() {
        return this.exception;
    }

    public String getMessage() {
        return this.message;
    }

    public String getRowcount() {
        return this.rowcount;
    }

    public boolean isIssuccess() {
        return this.issuccess;
    }
}

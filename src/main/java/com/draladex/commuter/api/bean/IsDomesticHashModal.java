/*
 * Holds a reply envelope of success flag, message, exception text and row count, plus one hash
 * string; data is created with the object, so getData returns non-null unless the field is
 * reassigned.
 */
package com.draladex.commuter.api.bean;

public class IsDomesticHashModal {

    public boolean issuccess;
    public String message;
    public String exception;
    public int rowcount;

    public IsDomesticHash data=new IsDomesticHash();

    public IsDomesticHash getData() {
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

    /**
     * IsDomesticHash is an inner, non-static class, so creating one directly needs an
     * IsDomesticHashModal instance.
     */
    public class IsDomesticHash{

        public String strCARDHashCode;

        public String getStrCARDHashCode() {
            return strCARDHashCode;
        }
    }
}

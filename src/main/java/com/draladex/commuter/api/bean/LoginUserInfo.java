/*
 * Holds a reply with a message, a status code and a list of user records that expose email,
 * gender, mobile number, numeric id and username; Data starts as an empty list, so it can be
 * iterated unless replaced.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class LoginUserInfo {

    public String Message;
    public int StatusCode;
    public ArrayList<LoginUser> Data=new ArrayList<>();

    public ArrayList<LoginUser> getData() {
        return Data;
    }


    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public class LoginUser{
        public String EmailID;
        public String Gender;
        public String MobileNo;
        public int UserID;
        public String Username;


        public String getEmailID() {
            return EmailID;
        }


        public String getGender() {
            return Gender;
        }


        public String getMobileNo() {
            return MobileNo;
        }


        public int getUserID() {
            return UserID;
        }


        public String getUsername() {
            return Username;
        }
    }
}

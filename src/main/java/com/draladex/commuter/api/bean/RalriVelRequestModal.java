/*
 * Request body holding a user id, username and password as public strings. It has setters but no
 * getters, so readers use the fields directly.
 */
package com.draladex.commuter.api.bean;

public class RalriVelRequestModal
{
    public String intPassUserID;
    public String Username;
    public String Password;

    public void setIntPassUserID(String intPassUserID) {
        this.intPassUserID = intPassUserID;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public void setPassword(String password) {
        Password = password;
    }
}

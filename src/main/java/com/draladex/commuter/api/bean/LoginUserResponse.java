/*
 * Carries a user account reply: ApiStatus supplies the shared status part, and the data key fills
 * a list of UserData records. Each record holds profile fields, a password and a token under
 * lowercase JSON keys. The address, email and username getters turn null into an empty string,
 * while the other getters return null as is, so callers should check those first.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginUserResponse extends ApiStatus {

    /**
     * Gson leaves this null when the reply has no data key, and the list may be empty, so read
     * element zero only after a null and size check.
     */
    @SerializedName("data")
    private List<UserData> data;

    public List<UserData> getData() {
        return data;
    }

    public void setData(List<UserData> data) {
        this.data = data;
    }

    /**
     * UserData is a static nested class, so Gson can create it without an enclosing response
     * object.
     */
    public static class UserData {
        @SerializedName("userid")
        private int userid;

        @SerializedName("dob")
        private String dob;

        @SerializedName("gender")
        private String gender;

        @SerializedName("password")
        private String password;

        @SerializedName("emailid")
        private String emailid;

        @SerializedName("mobileno")
        private String mobileno;

        @SerializedName("username")
        private String username;

        @SerializedName("address")
        private String address;

        @SerializedName("profileimage")
        private String profileimage;

        @SerializedName("token")
        private String token;

        /**
         * An absent address comes back as "" here, so it can be shown or compared without a null
         * check; the email and username getters do the same.
         */
        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getDob() {
            return dob;
        }

        public String getEmailid() {

            return emailid == null ? "" : emailid;
        }

        public String getGender() {
            return gender;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getPassword() {
            return password;
        }

        public String getProfileimage() {
            return profileimage;
        }

        public String getToken() {
            return token;
        }

        /**
         * userid is a primitive int, so a reply without the key yields 0 rather than null.
         */
        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setEmailid(String emailid) {
            this.emailid = emailid;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setProfileimage(String profileimage) {
            this.profileimage = profileimage;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            // Prints every field except address.
            return "UserData{" +
                    "password = '" + password + '\'' +
                    ",gender = '" + gender + '\'' +
                    ",dob = '" + dob + '\'' +
                    ",emailid = '" + emailid + '\'' +
                    ",mobileno = '" + mobileno + '\'' +
                    ",userid = '" + userid + '\'' +
                    ",profileimage = '" + profileimage + '\'' +
                    ",username = '" + username + '\'' +
                    ",token = '" + token + '\'' +
                    "}";
        }
    }
}

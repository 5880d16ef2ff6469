/*
 * Extends ApiStatus with a list of registration results read from the JSON key data. Each result
 * holds a result value and an OTP code, both as strings.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterUserResponse extends ApiStatus {

    @SerializedName("data")
    public List<RegisterUser> registerUser;

    public List<RegisterUser> getRegisterUser() {
        return registerUser;
    }

    public void setRegisterUser(List<RegisterUser> registerUser) {
        this.registerUser = registerUser;
    }

    /**
     * Static nested, so an instance can be created without any enclosing RegisterUserResponse.
     */
    public static class RegisterUser {

        /**
         * The value under the JSON key result is stored in registerUserId, so callers read it
         * through getRegisterUserId.
         */
        @SerializedName("result")
        public String registerUserId;

        @SerializedName("otpcode")
        public String otpcode;

        public String getRegisterUserId() {
            return registerUserId;
        }

        public void setRegisterUserId(String registerUserId) {
            this.registerUserId = registerUserId;
        }

        public String getOtpcode() {
            return otpcode;
        }

        public void setOtpcode(String otpcode) {
            this.otpcode = otpcode;
        }
    }
}

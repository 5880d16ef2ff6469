/*
 * Holds an OTP reply made of a message, an OTP prefix and an integer result code, which getResult
 * turns into a CommonConstants.VerificationStatus.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import app.common.CommonConstants;

import com.google.gson.annotations.SerializedName;

public class SmartCardSendOtpResponse {

    @SerializedName("msg")
    private String message;

    @SerializedName("otpPrefix")
    private String otpPrefix;

    @SerializedName("result")
    private int result;


    public String getMessage() {
        return message;
    }

    public String getOtpPrefix() {
        return otpPrefix;
    }

    /**
     * Maps 0 to ERROR, 1 to VERIFIED, 2 to EXPIRED and 3 to INCORRECT, and any other code, such as
     * 7 or -1, to UNDEFINED. A response without a result key leaves the int at 0, so it reads as
     * ERROR.
     */
    public CommonConstants.VerificationStatus getResult() {
        switch (result) {
            case 0: {
                return CommonConstants.VerificationStatus.ERROR;
            }
            case 1: {
                return CommonConstants.VerificationStatus.VERIFIED;
            }
            case 2: {
                return CommonConstants.VerificationStatus.EXPIRED;
            }
            case 3: {
                return CommonConstants.VerificationStatus.INCORRECT;
            }
            default: {
                return CommonConstants.VerificationStatus.UNDEFINED;
            }
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOtpPrefix(String otpPrefix) {
        this.otpPrefix = otpPrefix;
    }

    public void setResult(int result) {
        this.result = result;
    }
}

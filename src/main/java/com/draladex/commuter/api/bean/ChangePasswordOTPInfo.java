/*
 * Holds the reply to a change-password OTP request: a message, a mobile number and a result
 * string, each mapped by Gson from a lowercase key.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * OTP response for change the password..
 */
public class ChangePasswordOTPInfo {

	@SerializedName("message")
	private String message;
	
	@SerializedName("mobileno")
	private String mobileno;
	
	@SerializedName("result")
	private String result;

	public String getMessage() {
		return message;
	}

	public String getMobileno() {
		return mobileno;
	}

	public String getResult() {
		return result;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public void setResult(String result) {
		this.result = result;
	}
}

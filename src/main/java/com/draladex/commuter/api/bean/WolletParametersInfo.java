/*
 * Carries eight string values together as one Serializable object, with a getter and setter for
 * each. toString prints them all for inspection. There are no naming annotations, so any mapping
 * by field name uses these exact Java names as keys.
 */
package com.draladex.commuter.api.bean;

import java.io.Serializable;

public class WolletParametersInfo implements Serializable {
    /**
     * The amount is kept as text and is not checked or converted. Whatever formatting the caller
     * supplies, such as "10.50" or "10", passes through unchanged.
     */
    public String amount;
    public String accessCode;
    public String merchantId;
    public String orderId;
    public String currency;
    /**
     * The accessor pair for this field is getvResponse/setvResponse, with a lowercase v after
     * get/set, because the field name itself starts with a lowercase v.
     */
    public String vResponse;
    public String redirectUrl;
    public String cancelUrl;

    public String getAccessCode() {
        return accessCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getvResponse() {
        return vResponse;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setvResponse(String vResponse) {
        this.vResponse = vResponse;
    }

    /**
     * Prints every field in declaration order, each wrapped in single quotes. A null field appears
     * as the four letters null inside the quotes, so an unset orderId shows as orderId='null'.
     */
    @Override
    public String toString() {
        return "WolletParametersInfo{" +
                "amount='" + amount + '\'' +
                ", accessCode='" + accessCode + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", currency='" + currency + '\'' +
                ", vResponse='" + vResponse + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", cancelUrl='" + cancelUrl + '\'' +
                '}';
    }
}

/*
 * Holds the fields of a PayU payment gateway result: transaction id, status, amount, discount,
 * fee, mode and source, card and bank references, customer contact and name, success and failure
 * URLs, hash and key, user-defined values udf1 to udf5 and generic field1 to field9. Every value
 * is a String, including amounts and flags, so callers parse before comparing or adding. Fields
 * are public and have getters only.
 */
package com.draladex.commuter.api.bean;

public class PayUResponse {

    public String is_seamless;
    public String transaction_fee;
    public String PG_TYPE;
    public String error_code;
    public String bank_ref_no;
    public String ibibo_code;
    public String txnid;
    public String card_no;

    /**
     * status and unmappedstatus are separate fields read independently; nothing here checks or
     * combines them.
     */
    public String status;
    public String addedon;
    /**
     * amount, discount and transaction_fee are text such as "100.00"; compare them after parsing,
     * since "100.00" and "100.0" differ as strings.
     */
    public String amount;
    public String discount;
    /**
     * hash is stored as received; nothing in this class computes or verifies it.
     */
    public String hash;
    public String mode;
    public String key;

    public String furl;
    public String surl;
    public String id;
    public String cardCategory;

    /**
     * udf1 to udf5 and field1 to field9 carry no fixed meaning in this class; their content
     * depends on what the payment request set and the gateway returned.
     */
    public String udf1;
    public String udf2;
    public String udf3;
    public String udf4;
    public String udf5;

    public String email;
    public String phone;

    public String Error_Message;
    public String field1;
    public String field2;
    public String field3;
    public String field4;
    public String field5;
    public String field6;
    public String field7;
    public String field8;
    public String field9;

    public String payment_source;
    public String unmappedstatus;
    public String firstname;
    public String productinfo;

    //Other Transaction Details
    public String name_on_card;


    /**
     * Each getter returns its public field directly, so reading the field and calling the getter
     * give the same value.
     */
    public String getAddedon() {
        return addedon;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank_ref_no() {
        return bank_ref_no;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEmail() {
        return email;
    }

    public String getError_Message() {
        return Error_Message;
    }

    public String getError_code() {
        return error_code;
    }

    public String getField1() {
        return field1;
    }

    public String getField2() {
        return field2;
    }

    public String getField3() {
        return field3;
    }

    public String getField4() {
        return field4;
    }

    public String getField5() {
        return field5;
    }

    public String getField6() {
        return field6;
    }

    public String getField7() {
        return field7;
    }

    public String getField8() {
        return field8;
    }

    public String getField9() {
        return field9;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getFurl() {
        return furl;
    }

    public String getHash() {
        return hash;
    }

    public String getIbibo_code() {
        return ibibo_code;
    }

    public String getId() {
        return id;
    }

    public String getIs_seamless() {
        return is_seamless;
    }

    public String getKey() {
        return key;
    }

    public String getMode() {
        return mode;
    }

    public String getName_on_card() {
        return name_on_card;
    }

    public String getPG_TYPE() {
        return PG_TYPE;
    }

    public String getPayment_source() {
        return payment_source;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public String getStatus() {
        return status;
    }

    public String getSurl() {
        return surl;
    }

    public String getTransaction_fee() {
        return transaction_fee;
    }

    public String getTxnid() {
        return txnid;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public String getUnmappedstatus() {
        return unmappedstatus;
    }
}

/*
 * Holds one smart-card transaction row that Gson fills from the keys named in the SerializedName
 * annotations, so ticket taps and top-ups share one shape. It extends ExpandableGroup so it can be
 * handed to that expandable-list model as a group. The kind of row is worked out on each call from
 * whether intTopupUserID is present. compareTo orders rows newest first by parsing transactionDate
 * with the shared TimeUtils.dateTimeFormat, so a list sorted with it puts the latest transaction
 * on top.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import android.os.Parcel;

import androidx.annotation.Keep;

import app.expandable.model.ExpandableGroup;

import app.util.TimeUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;

public class CommonTransactionHistory extends ExpandableGroup implements Comparable<CommonTransactionHistory> {

    /**
     * Each constant carries a fixed int code, 10 for tickets and 11 for top-ups, which getType
     * returns; Keep stops code shrinking from removing or renaming the enum.
     */
    @Keep
    public enum TransactionType {
        TICKET_TRANSACTION(10),
        TOP_UP_TRANSACTION(11);

        private int type;

        TransactionType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    @SerializedName("dteServiceDate")
    private String dteServiceDate;

    @SerializedName("dteCardValidityNew")
    private String dteCardValidityNew;

    @SerializedName("dteCardValidityOld")
    private String dteCardValidityOld;

    @SerializedName("dttemp")
    private String dttemp;

    @SerializedName("fromStation")
    private String fromStation;

    @SerializedName("intAmountToBeAdded")
    private int intAmountToBeAdded;

    @SerializedName("intCardID")
    private int intCardID;

    @SerializedName("intDeviceID")
    private int intDeviceID;

    /**
     * Declared float while the previous balance and the other amounts are int, so a fractional new
     * balance in the response survives here.
     */
    @SerializedName("intNewCardBalance")
    private float intNewCardBalance;

    @SerializedName("intPrevCardBalance")
    private int intPrevCardBalance;

    @SerializedName("intTopupAmount")
    private int intTopupAmount;

    /**
     * Boxed Integer so an absent or null key stays null; that null is the only signal
     * getTransactionType uses to tell a ticket row from a top-up.
     */
    @SerializedName("intTopupUserID")
    private Integer intTopupUserID;

    @SerializedName("intTransactionAmount")
    private int intTransactionAmount;

    @SerializedName("intTripNo")
    private int intTripNo;

    @SerializedName("strCardNo")
    private String strCardNo;

    @SerializedName("strCardUID")
    private String strCardUID;

    @SerializedName("strDescription")
    private String strDescription;

    @SerializedName("strDeviceNo")
    private String strDeviceNo;

    @SerializedName("strRouteName")
    private String strRouteName;

    @SerializedName("strRouteNo")
    private String strRouteNo;

    @SerializedName("strShortCode")
    private String strShortCode;

    @SerializedName("strStationName")
    private String strStationName;

    @SerializedName("strStatus")
    private String strStatus;

    @SerializedName("strTopupBy")
    private String strTopupBy;

    @SerializedName("strTopupReferenceNo")
    private String strTopupReferenceNo;

    @SerializedName("strTransactionReferenceNo")
    private String strTransactionReferenceNo;

    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives, such as a String, a Double
     * or a map, and callers must check the type before using it.
     */
    @SerializedName("strVehicleRegNo")
    private Object strVehicleRegNo;

    @SerializedName("strWayBillNo")
    private String strWayBillNo;

    @SerializedName("toStation")
    private String toStation;

    /**
     * Filled from either dteCardToppedUpDate or dteTappedOn, whichever key the JSON carries, so
     * both row shapes share the one field that compareTo sorts on.
     */
    @SerializedName(value = "dteCardToppedUpDate", alternate = "dteTappedOn")
    private String transactionDate;

    private TransactionType transactionType;

    public CommonTransactionHistory(Parcel in) {
        super(in);
    }

    public String getDteCardValidityNew() {
        return dteCardValidityNew;
    }

    public String getDteCardValidityOld() {
        return dteCardValidityOld;
    }

    public String getDteServiceDate() {
        return dteServiceDate;
    }

    public String getDttemp() {
        return dttemp;
    }

    public String getFromStation() {
        return fromStation;
    }

    public int getIntAmountToBeAdded() {
        return intAmountToBeAdded;
    }

    public int getIntCardID() {
        return intCardID;
    }

    public int getIntDeviceID() {
        return intDeviceID;
    }

    public float getIntNewCardBalance() {
        return intNewCardBalance;
    }

    public int getIntPrevCardBalance() {
        return intPrevCardBalance;
    }

    public int getIntTopupAmount() {
        return intTopupAmount;
    }

    /**
     * Auto-unboxes intTopupUserID, so on a row that getTransactionType reports as a ticket, where
     * the field is null, this call throws NullPointerException.
     */
    public int getIntTopupUserID() {
        return intTopupUserID;
    }

    public int getIntTransactionAmount() {
        return intTransactionAmount;
    }

    public int getIntTripNo() {
        return intTripNo;
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public String getStrCardUID() {
        return strCardUID;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public String getStrDeviceNo() {
        return strDeviceNo;
    }

    public String getStrRouteName() {
        return strRouteName;
    }

    public String getStrRouteNo() {
        return strRouteNo;
    }

    public String getStrShortCode() {
        return strShortCode;
    }

    public String getStrStationName() {
        return strStationName;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public String getStrTopupBy() {
        return strTopupBy;
    }

    public String getStrTopupReferenceNo() {
        return strTopupReferenceNo;
    }

    public String getStrTransactionReferenceNo() {
        return strTransactionReferenceNo;
    }

    public Object getStrVehicleRegNo() {
        return strVehicleRegNo;
    }

    public String getStrWayBillNo() {
        return strWayBillNo;
    }

    public String getToStation() {
        return toStation;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * The result is derived on each call rather than read from the transactionType field. A
     * non-null intTopupUserID means TOP_UP_TRANSACTION and a null one means TICKET_TRANSACTION, so
     * a row with intTopupUserID 42 is a top-up.
     */
    public TransactionType getTransactionType() {
        if (intTopupUserID != null) {
            return TransactionType.TOP_UP_TRANSACTION;
        } else {
            return TransactionType.TICKET_TRANSACTION;
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Sorts in descending date order. If this row's instant is later than o's, it returns -1 and
     * this row comes first. For example, parsed times of 10:00 and 09:00 on the same day give -1
     * for the 10:00 row, and 1 when the two are swapped.
     */
    @Override
    public int compareTo(CommonTransactionHistory o) {
        try {
            Date date1 = TimeUtils.dateTimeFormat.parse(this.transactionDate);
            Date date2 = TimeUtils.dateTimeFormat.parse(o.transactionDate);
            if (date1 != null && date1.after(date2)) {
                return -1;
            } else if (date1 != null && date1.before(date2)) {
                return 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached when both dates parse to the same instant or when parsing failed, so a row with
        // a bad date compares equal to everything and has no defined place in a sort.
        return 0;
    }
}

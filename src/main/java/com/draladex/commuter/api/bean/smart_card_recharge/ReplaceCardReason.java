/*
 * Describes one card-replacement reason that arrives through Gson and passes between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move its eight fields in
 * the same fixed order, writing each boolean as one byte. There are no setters, so values come
 * only from deserialization or from a parcel.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReplaceCardReason implements Parcelable {
    @SerializedName("strDescription")
    private String strDescription;

    @SerializedName("bDeleted")
    private boolean bDeleted;

    @SerializedName("strReasonName")
    private String strReasonName;

    @SerializedName("intCreatedBy")
    private int intCreatedBy;

    @SerializedName("intClientID")
    private int intClientID;

    @SerializedName("intReasonReplacementID")
    private int intReasonReplacementID;

    @SerializedName("bActive")
    private boolean bActive;

    @SerializedName("intModifiedBy")
    private int intModifiedBy;

    /**
     * Each boolean is rebuilt from a byte, and any nonzero value reads as true, which matches the
     * 1 or 0 that writeToParcel stores. The read order must stay identical to the write order.
     */
    public ReplaceCardReason(Parcel in) {
        this.strDescription = in.readString();
        this.bDeleted = in.readByte() != 0;
        this.strReasonName = in.readString();
        this.intCreatedBy = in.readInt();
        this.intClientID = in.readInt();
        this.intReasonReplacementID = in.readInt();
        this.bActive = in.readByte() != 0;
        this.intModifiedBy = in.readInt();
    }

    public int getIntClientID() {
        return intClientID;
    }

    public int getIntCreatedBy() {
        return intCreatedBy;
    }

    public int getIntModifiedBy() {
        return intModifiedBy;
    }

    public int getIntReasonReplacementID() {
        return intReasonReplacementID;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public String getStrReasonName() {
        return strReasonName;
    }

    public boolean isBActive() {
        return bActive;
    }

    public boolean isBDeleted() {
        return bDeleted;
    }

    /**
     * Android finds this Creator by the name CREATOR when unparcelling; it calls the Parcel
     * constructor and allocates arrays of the requested size.
     */
    public static final Parcelable.Creator<ReplaceCardReason> CREATOR = new Parcelable.Creator<ReplaceCardReason>() {
        @Override
        public ReplaceCardReason createFromParcel(Parcel in) {
            return new ReplaceCardReason(in);
        }

        @Override
        public ReplaceCardReason[] newArray(int size) {
            return new ReplaceCardReason[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag is stored as byte 1 or 0. A field moved in this list must be moved to the same
     * position in the Parcel constructor, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.strDescription);
        dest.writeByte((byte) (this.bDeleted ? 1 : 0));
        dest.writeString(this.strReasonName);
        dest.writeInt(this.intCreatedBy);
        dest.writeInt(this.intClientID);
        dest.writeInt(this.intReasonReplacementID);
        dest.writeByte((byte) (this.bActive ? 1 : 0));
        dest.writeInt(this.intModifiedBy);
    }
}

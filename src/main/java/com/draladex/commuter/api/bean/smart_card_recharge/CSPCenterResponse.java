/*
 * Gson fills the name and id of one center from JSON. Parcelable then lets the object travel
 * between Android components. writeToParcel and the Parcel constructor must keep the same order:
 * name first, then id.
 */
package com.draladex.commuter.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CSPCenterResponse implements Parcelable
{

    @SerializedName("strCSPCenterName")
    private String strCSPCenterName;

    @SerializedName("intCSPCenterID")
    private int intCSPCenterID;

    /**
     * The only declared constructor rebuilds an instance from a parcel. It reads the string before
     * the int, mirroring writeToParcel; swapping either side misaligns both values.
     */
    public CSPCenterResponse(Parcel in)
    {
        strCSPCenterName = in.readString();
        intCSPCenterID = in.readInt();
    }

    public int getIntCSPCenterID()
    {
        return intCSPCenterID;
    }

    public String getStrCSPCenterName()
    {
        return strCSPCenterName;
    }

    /**
     * Returns 0 because the parcel carries only a string and an int, with no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(strCSPCenterName);
        dest.writeInt(intCSPCenterID);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray gives typed arrays of the requested size.
     */
    public static final Creator<CSPCenterResponse> CREATOR = new Creator<CSPCenterResponse>()
    {
        @Override
        public CSPCenterResponse createFromParcel(Parcel in)
        {
            return new CSPCenterResponse(in);
        }

        @Override
        public CSPCenterResponse[] newArray(int size)
        {
            return new CSPCenterResponse[size];
        }
    };
}

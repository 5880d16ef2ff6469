/*
 * Describes one leg between two stations that Gson fills from JSON and that Android can pass as a
 * Parcelable. It adds a serial number, station names and ids, and a halt string to the parent's
 * sourceTime and destinationTime. The halt field holds JSON text that provideHaltList decodes on
 * request. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.draladex.commuter.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LocationDataEndtoEnd extends SearchRouteBetweenStationsModel implements Parcelable {

    @SerializedName("srno")
    private int srNo;

    @SerializedName("fromstationname")
    private String fromStationName;

    @SerializedName("tostationname")
    private String toStationName;

    @SerializedName("fromstationid")
    private String fromStationId;

    @SerializedName("tostationid")
    private String toStationId;

    @SerializedName("halt")
    private String halt;

    /**
     * Reads an int, then seven strings, exactly as writeToParcel writes them; adding a field means
     * changing both methods at the same position.
     */
    public LocationDataEndtoEnd(Parcel in) {
        srNo = in.readInt();
        fromStationName = in.readString();
        toStationName = in.readString();
        fromStationId = in.readString();
        toStationId = in.readString();
        halt = in.readString();
        // sourceTime and destinationTime come from the parent class and are restored here too, so
        // a parcel round trip keeps them.
        sourceTime = in.readString();
        destinationTime = in.readString();
    }

    @Override
    public String getDestinationTime() {
        return destinationTime;
    }

    public String getFromStationId() {
        return fromStationId;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getHalt() {
        return halt;
    }

    @Override
    public String getSourceTime() {
        return sourceTime;
    }

    public int getSrNo() {
        return srNo;
    }

    public String getToStationId() {
        return toStationId;
    }

    public String getToStationName() {
        return toStationName;
    }

    /**
     * Decodes halt on every call and builds a new list each time; a null halt makes fromJson
     * return null, and malformed text throws JsonSyntaxException.
     */
    public List<ScheduleInGeneralHalt> provideHaltList() {
        // The anonymous TypeToken subclass keeps the generic element type, so items come back as
        // ScheduleInGeneralHalt objects rather than maps.
        Type listType = new TypeToken<List<ScheduleInGeneralHalt>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(halt, listType);
    }

    public void setFromStationId(String fromStationId) {
        this.fromStationId = fromStationId;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setToStationId(String toStationId) {
        this.toStationId = toStationId;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    /**
     * Writes the six fields declared here and the inherited source and destination times, in the
     * same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(srNo);
        dest.writeString(fromStationName);
        dest.writeString(toStationName);
        dest.writeString(fromStationId);
        dest.writeString(toStationId);
        dest.writeString(halt);
        dest.writeString(sourceTime);
        dest.writeString(destinationTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<LocationDataEndtoEnd> CREATOR = new Creator<LocationDataEndtoEnd>() {
        @Override
        public LocationDataEndtoEnd createFromParcel(Parcel in) {
            return new LocationDataEndtoEnd(in);
        }

        @Override
        public LocationDataEndtoEnd[] newArray(int size) {
            return new LocationDataEndtoEnd[size];
        }
    };
}

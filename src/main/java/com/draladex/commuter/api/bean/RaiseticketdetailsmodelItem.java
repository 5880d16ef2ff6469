/*
 * Holds one status-change entry of a raised ticket: change date, status id and name, serial
 * number, ticket id and remarks. Gson fills it from JSON by the annotated keys, and Android's
 * Parcelable lets it be flattened into a Parcel and rebuilt. writeToParcel and the Parcel
 * constructor must keep the same field order and types, or values land in the wrong fields.
 */
package com.draladex.commuter.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RaiseticketdetailsmodelItem implements Parcelable {

	@SerializedName("ticketchangedate")
	private String ticketchangedate;

	@SerializedName("ticketstatusid")
	private int ticketstatusid;

	@SerializedName("srno")
	private int srno;

	@SerializedName("statusname")
	private String statusname;

	@SerializedName("ticketid")
	private int ticketid;

	@SerializedName("remarks")
	private String remarks;

	/**
	 * Reads in exactly the order writeToParcel writes: string, int, int, string, int, string. A
	 * new field has to be added at the same position in both methods.
	 */
	public RaiseticketdetailsmodelItem(Parcel in) {
		ticketchangedate = in.readString();
		ticketstatusid = in.readInt();
		srno = in.readInt();
		statusname = in.readString();
		ticketid = in.readInt();
		remarks = in.readString();
	}

	/**
	 * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
	 * newArray only allocates an array of the given size, filled with nulls.
	 */
	public static final Creator<RaiseticketdetailsmodelItem> CREATOR = new Creator<RaiseticketdetailsmodelItem>() {
		@Override
		public RaiseticketdetailsmodelItem createFromParcel(Parcel in) {
			return new RaiseticketdetailsmodelItem(in);
		}

		@Override
		public RaiseticketdetailsmodelItem[] newArray(int size) {
			return new RaiseticketdetailsmodelItem[size];
		}
	};

	public void setTicketchangedate(String ticketchangedate){
		this.ticketchangedate = ticketchangedate;
	}

	public String getTicketchangedate(){
		return ticketchangedate;
	}

	public void setTicketstatusid(int ticketstatusid){
		this.ticketstatusid = ticketstatusid;
	}

	public int getTicketstatusid(){
		return ticketstatusid;
	}

	public void setSrno(int srno){
		this.srno = srno;
	}

	public int getSrno(){
		return srno;
	}

	public void setStatusname(String statusname){
		this.statusname = statusname;
	}

	public String getStatusname(){
		return statusname;
	}

	public void setTicketid(int ticketid){
		this.ticketid = ticketid;
	}

	public int getTicketid(){
		return ticketid;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}

	@Override
 	public String toString(){
		// Unlike the other beans, ints are wrapped in quotes here too, so a ticketid of 5 prints
		// as ticketid = '5'.
		return 
			"RaiseticketdetailsmodelItem{" + 
			"ticketchangedate = '" + ticketchangedate + '\'' + 
			",ticketstatusid = '" + ticketstatusid + '\'' + 
			",srno = '" + srno + '\'' + 
			",statusname = '" + statusname + '\'' + 
			",ticketid = '" + ticketid + '\'' + 
			",remarks = '" + remarks + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		// Returning 0 declares that no special contents, such as file descriptors, are written to
		// the Parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ticketchangedate);
		dest.writeInt(ticketstatusid);
		dest.writeInt(srno);
		dest.writeString(statusname);
		dest.writeInt(ticketid);
		dest.writeString(remarks);
	}
}

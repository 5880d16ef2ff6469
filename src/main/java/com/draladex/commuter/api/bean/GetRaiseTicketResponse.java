/*
 * Carries a list of raised support tickets. Each ticket is a RaiseTicketData whose complaint,
 * routing, status and timing details are read from JSON through the @SerializedName keys. Every
 * ticket is also an ExpandableGroup of RaiseticketdetailsmodelItem, so it can act directly as a
 * group whose children are the items passed to its constructor. Status fields come from the
 * ApiStatus parent, the ticket list is reached through getData and setData, and toString gives a
 * quoted key-value dump of most ticket fields.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;
import app.expandable.model.ExpandableGroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRaiseTicketResponse extends ApiStatus {
    /**
     * Has no initializer, so it stays null when the JSON lacks a "data" key. getData then returns
     * null rather than an empty list, and iterating it without a check throws
     * NullPointerException.
     */
    @SerializedName("data")
    private List<RaiseTicketData> data;

    /**
     * The group name and child list reach the ExpandableGroup parent only through the constructor.
     * The raiseticketdetailsmodel field below is filled separately from its own JSON key, and
     * nothing in this class copies one into the other.
     */
    public static class RaiseTicketData extends ExpandableGroup<RaiseticketdetailsmodelItem> {
        /**
         * Typed Object, so Gson fills it with whatever JSON type arrives: a number becomes a
         * Double, text a String, an object a map, and null stays null. The same holds for
         * documentBase64, document_path, remarks and subCateID, so callers must check the runtime
         * type before casting.
         */
        @SerializedName("busid")
        private Object busid;
        /**
         * Int fields like this one stay 0 when their key is absent or null, so a missing ID cannot
         * be told apart from an ID that really is 0.
         */
        @SerializedName("categorymasterid")
        private int categorymasterid;
        @SerializedName("categoryname")
        private String categoryname;
        @SerializedName("closedate")
        private String closedate;
        @SerializedName("closeremarks")
        private String closeremarks;
        @SerializedName("complaineraddress")
        private String complaineraddress;
        @SerializedName("complaineremailid")
        private String complaineremailid;
        @SerializedName("complainermobileno")
        private String complainermobileno;
        @SerializedName("complainername")
        private String complainername;
        @SerializedName("criticalitymasterid")
        private int criticalitymasterid;
        @SerializedName("criticalityname")
        private String criticalityname;
        @SerializedName("depotid")
        private int depotid;
        @SerializedName("divisionid")
        private int divisionid;
        @SerializedName("documentBase64")
        private Object documentBase64;
        @SerializedName("document_path")
        private Object documentPath;
        @SerializedName("filenames")
        private String filenames;
        @SerializedName("forwardflag")
        private String forwardflag;
        @SerializedName("forwardtoid")
        private int forwardtoid;
        @SerializedName("fullFilePath")
        private String fullFilePath;
        /**
         * Here, and for IsMaxReopened, IsTimeExpired, isaccepted, routename and stationname, the
         * JSON key differs from the field name. Renaming the field does not affect reading, but
         * the key string must match the server exactly, case included.
         */
        @SerializedName("incidentdate")
        private String incidentDate;
        /**
         * isAccepted, isMaxReOpen and isTimeExpired have getters but no setters, so their values
         * come only from deserialization.
         */
        @SerializedName("isaccepted")
        private int isAccepted;
        @SerializedName("IsMaxReopened")
        private int isMaxReOpen;
        @SerializedName("IsTimeExpired")
        private int isTimeExpired;
        @SerializedName("itemid")
        private int itemid;
        @SerializedName("itemname")
        private String itemname;
        @SerializedName("moduleid")
        private int moduleid;
        @SerializedName("modulename")
        private String modulename;
        @SerializedName("onbehalfofname")
        private String onbehalfofname;
        @SerializedName("opendate")
        private String opendate;
        @SerializedName("priorityid")
        private int priorityid;
        @SerializedName("priorityname")
        private String priorityname;
        @SerializedName("problemdescription")
        private String problemdescription;
        /**
         * Null when the key is absent; toString then prints the word null in its place.
         */
        @SerializedName("raiseticketdetailsmodel")
        private List<RaiseticketdetailsmodelItem> raiseticketdetailsmodel;
        @SerializedName("remarks")
        private Object remarks;
        @SerializedName("routename")
        private String routeName;
        @SerializedName("routeid")
        private int routeid;
        /**
         * Read as sent; nothing here numbers tickets or checks that srno is unique.
         */
        @SerializedName("srno")
        private int srno;
        @SerializedName("stationname")
        private String stationName;
        @SerializedName("statusid")
        private int statusid;
        @SerializedName("statusname")
        private String statusname;
        @SerializedName("subCateID")
        private Object subCateID;
        /**
         * Stored as sent and not computed from the size of the detail list or of the group's
         * children, so these counts may differ.
         */
        @SerializedName("subticketcount")
        private int subticketcount;
        @SerializedName("ticketcode")
        private String ticketcode;
        @SerializedName("ticketgeneratedby")
        private String ticketgeneratedby;
        @SerializedName("ticketid")
        private int ticketid;
        @SerializedName("ticketstatusid")
        private int ticketstatusid;
        @SerializedName("totaltime")
        private String totaltime;
        @SerializedName("userid")
        private int userid;

        /**
         * Without a no-argument constructor, Gson builds instances without running this one, so
         * the name and list passed here reach the parent only when code calls this constructor
         * directly. All other fields stay at null or 0 until they are set.
         */
        public RaiseTicketData(String str, List<RaiseticketdetailsmodelItem> list) {
            super(str, list);
        }

        /**
         * Reads the busno key. The field is declared just below this getter, which Java allows,
         * and it has no setter, so its value comes only from deserialization.
         */
        public String getBusNo() {
            return this.busNo;
        }

        @SerializedName("busno")
        private String busNo;

        /**
         * Returns the raw value as Gson produced it; see the busid field for the possible runtime
         * types.
         */
        public Object getBusid() {
            return this.busid;
        }

        public Object getSubCateID() {
            return this.subCateID;
        }

        public Object getRemarks() {
            return this.remarks;
        }

        public Object getDocumentPath() {
            return this.documentPath;
        }

        public Object getDocumentBase64() {
            return this.documentBase64;
        }

        public int getItemid() {
            return this.itemid;
        }

        public String getItemname() {
            return this.itemname;
        }

        public int getSrno() {
            return this.srno;
        }

        public String getRouteName() {
            return this.routeName;
        }

        public String getStationName() {
            return this.stationName;
        }

        public int getIsAccepted() {
            return this.isAccepted;
        }

        public int getCategorymasterid() {
            return this.categorymasterid;
        }

        public String getCategoryname() {
            return this.categoryname;
        }

        public String getComplaineraddress() {
            return this.complaineraddress;
        }

        public String getComplaineremailid() {
            return this.complaineremailid;
        }

        public String getComplainermobileno() {
            return this.complainermobileno;
        }

        public String getComplainername() {
            return this.complainername;
        }

        public int getCriticalitymasterid() {
            return this.criticalitymasterid;
        }

        public String getCriticalityname() {
            return this.criticalityname;
        }

        public int getDepotid() {
            return this.depotid;
        }

        public String getFilenames() {
            return this.filenames;
        }

        public String getForwardflag() {
            return this.forwardflag;
        }

        public int getForwardtoid() {
            return this.forwardtoid;
        }

        public String getFullFilePath() {
            return this.fullFilePath;
        }

        public String getIncidentDate() {
            return this.incidentDate;
        }

        public int getIsMaxReOpen() {
            return this.isMaxReOpen;
        }

        public int getIsTimeExpired() {
            return this.isTimeExpired;
        }

        public int getModuleid() {
            return this.moduleid;
        }

        public String getModulename() {
            return this.modulename;
        }

        public String getOnbehalfofname() {
            return this.onbehalfofname;
        }

        public String getOpendate() {
            return this.opendate;
        }

        public int getPriorityid() {
            return this.priorityid;
        }

        public String getPriorityname() {
            return this.priorityname;
        }

        public String getProblemdescription() {
            return this.problemdescription;
        }

        public int getRouteid() {
            return this.routeid;
        }

        public int getSubticketcount() {
            return this.subticketcount;
        }

        public String getTicketcode() {
            return this.ticketcode;
        }

        public String getTicketgeneratedby() {
            return this.ticketgeneratedby;
        }

        public int getTicketid() {
            return this.ticketid;
        }

        public int getTicketstatusid() {
            return this.ticketstatusid;
        }

        public String getTotaltime() {
            return this.totaltime;
        }

        public int getUserid() {
            return this.userid;
        }

        public String getCloseremarks() {
            return this.closeremarks;
        }

        public int getDivisionid() {
            return this.divisionid;
        }

        public String getClosedate() {
            return this.closedate;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this ticket.
         */
        public List<RaiseticketdetailsmodelItem> getRaiseticketdetailsmodel() {
            return this.raiseticketdetailsmodel;
        }

        public int getStatusid() {
            return this.statusid;
        }

        public String getStatusname() {
            return this.statusname;
        }

        public void setBusid(Object obj) {
            this.busid = obj;
        }

        public void setCategorymasterid(int i) {
            this.categorymasterid = i;
        }

        public void setCategoryname(String str) {
            this.categoryname = str;
        }

        public void setClosedate(String str) {
            this.closedate = str;
        }

        public void setCloseremarks(String str) {
            this.closeremarks = str;
        }

        public void setComplaineraddress(String str) {
            this.complaineraddress = str;
        }

        public void setComplaineremailid(String str) {
            this.complaineremailid = str;
        }

        public void setComplainermobileno(String str) {
            this.complainermobileno = str;
        }

        public void setComplainername(String str) {
            this.complainername = str;
        }

        public void setCriticalitymasterid(int i) {
            this.criticalitymasterid = i;
        }

        public void setCriticalityname(String str) {
            this.criticalityname = str;
        }

        public void setDepotid(int i) {
            this.depotid = i;
        }

        public void setDivisionid(int i) {
            this.divisionid = i;
        }

        public void setDocumentBase64(Object obj) {
            this.documentBase64 = obj;
        }

        public void setDocumentPath(Object obj) {
            this.documentPath = obj;
        }

        public void setFilenames(String str) {
            this.filenames = str;
        }

        public void setForwardflag(String str) {
            this.forwardflag = str;
        }

        public void setForwardtoid(int i) {
            this.forwardtoid = i;
        }

        public void setItemid(int i) {
            this.itemid = i;
        }

        public void setItemname(String str) {
            this.itemname = str;
        }

        public void setModuleid(int i) {
            this.moduleid = i;
        }

        public void setModulename(String str) {
            this.modulename = str;
        }

        public void setOnbehalfofname(String str) {
            this.onbehalfofname = str;
        }

        public void setOpendate(String str) {
            this.opendate = str;
        }

        public void setPriorityid(int i) {
            this.priorityid = i;
        }

        public void setPriorityname(String str) {
            this.priorityname = str;
        }

        public void setProblemdescription(String str) {
            this.problemdescription = str;
        }

        /**
         * Stores the caller's list by reference and leaves the parent group's children unchanged.
         */
        public void setRaiseticketdetailsmodel(List<RaiseticketdetailsmodelItem> list) {
            this.raiseticketdetailsmodel = list;
        }

        public void setRemarks(Object obj) {
            this.remarks = obj;
        }

        public void setRouteid(int i) {
            this.routeid = i;
        }

        public void setSrno(int i) {
            this.srno = i;
        }

        public void setStatusid(int i) {
            this.statusid = i;
        }

        public void setStatusname(String str) {
            this.statusname = str;
        }

        public void setSubCateID(Object obj) {
            this.subCateID = obj;
        }

        public void setSubticketcount(int i) {
            this.subticketcount = i;
        }

        public void setTicketcode(String str) {
            this.ticketcode = str;
        }

        public void setTicketgeneratedby(String str) {
            this.ticketgeneratedby = str;
        }

        public void setTicketid(int i) {
            this.ticketid = i;
        }

        public void setTicketstatusid(int i) {
            this.ticketstatusid = i;
        }

        public void setTotaltime(String str) {
            this.totaltime = str;
        }

        public void setUserid(int i) {
            this.userid = i;
        }

        /**
         * Builds a one-line dump of the form RaiseTicketData{busid = 'x',criticalityname =
         * 'y',...}, with each value in single quotes and pairs joined by commas with no space. For
         * ticketid 42 the piece reads ,ticketid = '42'. Null fields print as null inside the
         * quotes, and the detail list prints through its own toString.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // busNo, routeName, stationName, incidentDate, fullFilePath, isAccepted, isMaxReOpen
            // and isTimeExpired are not appended anywhere below, so their values never appear in
            // this text.
            sb.append("RaiseTicketData{busid = '");
            sb.append(this.busid);
            sb.append('\'');
            sb.append(",criticalityname = '");
            sb.append(this.criticalityname).append('\'').append(",forwardtoid = '");
            sb.append(this.forwardtoid).append('\'').append(",ticketstatusid = '");
            sb.append(this.ticketstatusid).append('\'').append(",opendate = '");
            sb.append(this.opendate).append('\'').append(",subticketcount = '");
            sb.append(this.subticketcount).append('\'').append(",userid = '");
            sb.append(this.userid).append('\'').append(",itemid = '");
            sb.append(this.itemid).append('\'').append(",closeremarks = '");
            sb.append(this.closeremarks).append('\'').append(",statusid = '");
            sb.append(this.statusid).append('\'').append(",srno = '");
            sb.append(this.srno).append('\'').append(",modulename = '");
            sb.append(this.modulename).append('\'').append(",filenames = '");
            sb.append(this.filenames).append('\'').append(",onbehalfofname = '");
            sb.append(this.onbehalfofname).append('\'').append(",complaineremailid = '");
            sb.append(this.complaineremailid).append('\'').append(",ticketid = '");
            sb.append(this.ticketid).append('\'').append(",subCateID = '");
            sb.append(this.subCateID);
            sb.append('\'');
            sb.append(",categorymasterid = '");
            sb.append(this.categorymasterid).append('\'').append(",closedate = '");
            sb.append(this.closedate).append('\'').append(",forwardflag = '");
            sb.append(this.forwardflag).append('\'').append(",itemname = '");
            sb.append(this.itemname).append('\'').append(",complainermobileno = '");
            sb.append(this.complainermobileno).append('\'').append(",depotid = '");
            sb.append(this.depotid).append('\'').append(",statusname = '");
            sb.append(this.statusname).append('\'').append(",complaineraddress = '");
            sb.append(this.complaineraddress).append('\'').append(",ticketcode = '");
            sb.append(this.ticketcode).append('\'').append(",problemdescription = '");
            sb.append(this.problemdescription).append('\'').append(",complainername = '");
            sb.append(this.complainername).append('\'').append(",raiseticketdetailsmodel = '");
            sb.append(this.raiseticketdetailsmodel);
            sb.append('\'');
            sb.append(",priorityid = '");
            sb.append(this.priorityid).append('\'').append(",priorityname = '");
            sb.append(this.priorityname).append('\'').append(",routeid = '");
            sb.append(this.routeid).append('\'').append(",totaltime = '");
            // The label uses the JSON key document_path rather than the field name documentPath.
            sb.append(this.totaltime).append('\'').append(",document_path = '");
            sb.append(this.documentPath);
            sb.append('\'');
            sb.append(",categoryname = '");
            // documentBase64 is appended whole, so a ticket that carries document content turns
            // into a string at least that long.
            sb.append(this.categoryname).append('\'').append(",documentBase64 = '");
            sb.append(this.documentBase64);
            sb.append('\'');
            sb.append(",divisionid = '");
            sb.append(this.divisionid).append('\'').append(",moduleid = '");
            sb.append(this.moduleid).append('\'').append(",ticketgeneratedby = '");
            sb.append(this.ticketgeneratedby).append('\'').append(",remarks = '");
            sb.append(this.remarks).append('\'');
            sb.append(",criticalitymasterid = '");
            // Ends with a single brace after the last quoted value, for example
            // ,criticalitymasterid = '3'}.
            sb.append(this.criticalitymasterid).append('\'').append("}");
            return sb.toString();
        }
    }

    /**
     * Returns the stored list reference, or null if no list was read or set.
     */
    public List<RaiseTicketData> getData() {
        return this.data;
    }

    /**
     * Replaces the whole list without copying it, so later changes to the passed list show up
     * here.
     */
    public void setData(List<RaiseTicketData> list) {
        this.data = list;
    }
}

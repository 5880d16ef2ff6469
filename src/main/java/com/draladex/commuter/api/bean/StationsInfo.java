/*
 * Holds one route-and-station record that Gson decodes from JSON. Each field is bound to the JSON
 * key named in its @SerializedName annotation, so a Java field can be renamed freely but the
 * annotation string must keep matching the key. Nothing is validated or converted: getters return
 * exactly what was decoded or last set, and setters overwrite without checks. When a key is absent
 * or null, primitive fields keep 0, 0.0 or false and String fields stay null. The Object-typed
 * fields hold whatever Gson builds for an untyped JSON value. toString prints every field for
 * logging, labelled with the JSON key names rather than the Java names.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A mutable bean with only the implicit no-argument constructor, which gives Gson a plain instance
 * to fill field by field.
 */
public class StationsInfo
{

    /**
     * An absent or null key leaves 0 here, so a decoded 0 cannot be told apart from a missing
     * value. The same holds for every int field below.
     */
    @SerializedName("areaid")
    private int areaid;
    /**
     * Stored as a double, so a value such as 12.5 decodes intact and a missing key reads back as
     * 0.0.
     */
    @SerializedName("billingdeadkm")
    private double billingdeadkm;
    /**
     * Decoded independently of billingdeadkm and totaldistance; nothing in this class sums or
     * compares the three distance values.
     */
    @SerializedName("billingkm")
    private double billingkm;
    /**
     * Kept as the raw server text and never parsed here, so callers must cope with null or
     * unexpected formats themselves.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("createdby")
    private int createdby;
    /**
     * Timestamps arrive and stay as strings; any date parsing or time-zone handling falls to
     * whoever reads them.
     */
    @SerializedName("createdon")
    private String createdon;
    @SerializedName("depotid")
    private int depotid;
    /**
     * Paired with tostation; both are plain ints with no lookup or check that the ids exist.
     */
    @SerializedName("fromstation")
    private int fromstation;
    /**
     * A primitive boolean, so a missing or null key decodes as false; its getter is named
     * isIsconsider.
     */
    @SerializedName("isconsider")
    private boolean isconsider;
    /**
     * Typed Object, so Gson stores whatever the JSON value is: a String, a Double for any number,
     * a Boolean, a map or list for nested JSON, or null. Check the runtime type before casting.
     */
    @SerializedName("isrevenue")
    private Object isrevenue;
    @SerializedName("istolltype")
    private Object istolltype;
    @SerializedName("modifiedby")
    private int modifiedby;
    @SerializedName("modifiedon")
    private String modifiedon;
    /**
     * The three *_hex fields and routenoHex are Object-typed and follow the same runtime-type
     * rules as isrevenue; nothing here decodes hex text.
     */
    @SerializedName("route_english_hex")
    private Object routeEnglishHex;
    @SerializedName("route_guj_hex")
    private Object routeGujHex;
    @SerializedName("route_hindi_hex")
    private Object routeHindiHex;
    /**
     * The text form and the numeric id come from separate keys and are never cross-checked against
     * each other.
     */
    @SerializedName("route_type")
    private String routeType;
    @SerializedName("route_type_id")
    private int routeTypeId;
    @SerializedName("routecode")
    private String routecode;
    @SerializedName("routeid")
    private int routeid;
    /**
     * Base name. The _guj, _hindi and _unicode variants below decode into separate fields, and
     * none falls back to another when it is null.
     */
    @SerializedName("routename")
    private String routename;
    @SerializedName("routename_guj")
    private String routenameGuj;
    @SerializedName("routename_hindi")
    private String routenameHindi;
    @SerializedName("routename_unicode")
    private String routenameUnicode;
    /**
     * Held as a String, so leading zeros or letters in a route number survive decoding.
     */
    @SerializedName("routeno")
    private String routeno;
    @SerializedName("routeno_hex")
    private Object routenoHex;
    /**
     * Stays 0 when the key is absent, which is indistinguishable from an explicit 0.
     */
    @SerializedName("routeparentid")
    private int routeparentid;
    @SerializedName("routeservicetype")
    private Object routeservicetype;
    @SerializedName("service_no")
    private Object serviceNo;
    @SerializedName("statecode")
    private Object statecode;
    @SerializedName("states")
    private Object states;
    /**
     * Numeric here, whereas StationsList decodes the same stationid key into a String.
     */
    @SerializedName("stationid")
    private int stationid;
    @SerializedName("stationname")
    private String stationname;
    @SerializedName("status")
    private String status;
    @SerializedName("tostation")
    private int tostation;
    /**
     * A double like the billing distances, defaulting to 0.0 when the key is missing.
     */
    @SerializedName("totaldistance")
    private double totaldistance;
    /**
     * Kept verbatim as text; it is never converted to a number or a duration here.
     */
    @SerializedName("totaltime")
    private String totaltime;
    /**
     * Both shift values are plain strings with no relation enforced between them.
     */
    @SerializedName("trip_shift1")
    private String tripShift1;
    @SerializedName("trip_shift2")
    private String tripShift2;
    @SerializedName("zoneid")
    private int zoneid;


    /**
     * Getters return the fields directly with no defaulting or copying; for the Object fields the
     * caller gets the very instance Gson decoded.
     */
    public int getAreaid()
    {
        return areaid;
    }

    public double getBillingdeadkm()
    {
        return billingdeadkm;
    }

    public double getBillingkm()
    {
        return billingkm;
    }

    public String getColor()
    {
        return color;
    }

    public int getCreatedby()
    {
        return createdby;
    }

    public String getCreatedon()
    {
        return createdon;
    }

    public int getDepotid()
    {
        return depotid;
    }

    public int getFromstation()
    {
        return fromstation;
    }

    /**
     * A JSON number here comes back as a Double, not an Integer, so a cast to Integer fails at
     * runtime.
     */
    public Object getIsrevenue()
    {
        return isrevenue;
    }

    public Object getIstolltype()
    {
        return istolltype;
    }

    public int getModifiedby()
    {
        return modifiedby;
    }

    public String getModifiedon()
    {
        return modifiedon;
    }

    public Object getRouteEnglishHex()
    {
        return routeEnglishHex;
    }

    public Object getRouteGujHex()
    {
        return routeGujHex;
    }

    public Object getRouteHindiHex()
    {
        return routeHindiHex;
    }

    public String getRouteType()
    {
        return routeType;
    }

    public int getRouteTypeId()
    {
        return routeTypeId;
    }

    public String getRoutecode()
    {
        return routecode;
    }

    public int getRouteid()
    {
        return routeid;
    }

    public String getRoutename()
    {
        return routename;
    }

    public String getRoutenameGuj()
    {
        return routenameGuj;
    }

    public String getRoutenameHindi()
    {
        return routenameHindi;
    }

    public String getRoutenameUnicode()
    {
        return routenameUnicode;
    }

    public String getRouteno()
    {
        return routeno;
    }

    public Object getRoutenoHex()
    {
        return routenoHex;
    }

    public int getRouteparentid()
    {
        return routeparentid;
    }

    public Object getRouteservicetype()
    {
        return routeservicetype;
    }

    public Object getServiceNo()
    {
        return serviceNo;
    }

    public Object getStatecode()
    {
        return statecode;
    }

    public Object getStates()
    {
        return states;
    }

    public int getStationid()
    {
        return stationid;
    }

    public String getStationname()
    {
        return stationname;
    }

    public String getStatus()
    {
        return status;
    }

    public int getTostation()
    {
        return tostation;
    }

    public double getTotaldistance()
    {
        return totaldistance;
    }

    public String getTotaltime()
    {
        return totaltime;
    }

    public String getTripShift1()
    {
        return tripShift1;
    }

    public String getTripShift2()
    {
        return tripShift2;
    }

    public int getZoneid()
    {
        return zoneid;
    }

    public boolean isIsconsider()
    {
        return isconsider;
    }


    /**
     * Setters assign without validation. Gson does not call them, because it writes the fields
     * reflectively, so logic added here would not run during decoding.
     */
    public void setAreaid(int areaid)
    {
        this.areaid = areaid;
    }

    public void setBillingdeadkm(double billingdeadkm)
    {
        this.billingdeadkm = billingdeadkm;
    }

    public void setBillingkm(double billingkm)
    {
        this.billingkm = billingkm;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setCreatedby(int createdby)
    {
        this.createdby = createdby;
    }

    public void setCreatedon(String createdon)
    {
        this.createdon = createdon;
    }

    public void setDepotid(int depotid)
    {
        this.depotid = depotid;
    }

    public void setFromstation(int fromstation)
    {
        this.fromstation = fromstation;
    }

    public void setIsconsider(boolean isconsider)
    {
        this.isconsider = isconsider;
    }

    public void setIsrevenue(Object isrevenue)
    {
        this.isrevenue = isrevenue;
    }

    public void setIstolltype(Object istolltype)
    {
        this.istolltype = istolltype;
    }

    public void setModifiedby(int modifiedby)
    {
        this.modifiedby = modifiedby;
    }

    public void setModifiedon(String modifiedon)
    {
        this.modifiedon = modifiedon;
    }

    public void setRouteEnglishHex(Object routeEnglishHex)
    {
        this.routeEnglishHex = routeEnglishHex;
    }

    public void setRouteGujHex(Object routeGujHex)
    {
        this.routeGujHex = routeGujHex;
    }

    public void setRouteHindiHex(Object routeHindiHex)
    {
        this.routeHindiHex = routeHindiHex;
    }

    public void setRouteType(String routeType)
    {
        this.routeType = routeType;
    }

    public void setRouteTypeId(int routeTypeId)
    {
        this.routeTypeId = routeTypeId;
    }

    public void setRoutecode(String routecode)
    {
        this.routecode = routecode;
    }

    public void setRouteid(int routeid)
    {
        this.routeid = routeid;
    }

    public void setRoutename(String routename)
    {
        this.routename = routename;
    }

    public void setRoutenameGuj(String routenameGuj)
    {
        this.routenameGuj = routenameGuj;
    }

    public void setRoutenameHindi(String routenameHindi)
    {
        this.routenameHindi = routenameHindi;
    }

    public void setRoutenameUnicode(String routenameUnicode)
    {
        this.routenameUnicode = routenameUnicode;
    }

    public void setRouteno(String routeno)
    {
        this.routeno = routeno;
    }

    public void setRoutenoHex(Object routenoHex)
    {
        this.routenoHex = routenoHex;
    }

    public void setRouteparentid(int routeparentid)
    {
        this.routeparentid = routeparentid;
    }

    public void setRouteservicetype(Object routeservicetype)
    {
        this.routeservicetype = routeservicetype;
    }

    public void setServiceNo(Object serviceNo)
    {
        this.serviceNo = serviceNo;
    }

    public void setStatecode(Object statecode)
    {
        this.statecode = statecode;
    }

    public void setStates(Object states)
    {
        this.states = states;
    }

    public void setStationid(int stationid)
    {
        this.stationid = stationid;
    }

    public void setStationname(String stationname)
    {
        this.stationname = stationname;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setTostation(int tostation)
    {
        this.tostation = tostation;
    }

    public void setTotaldistance(double totaldistance)
    {
        this.totaldistance = totaldistance;
    }

    public void setTotaltime(String totaltime)
    {
        this.totaltime = totaltime;
    }

    public void setTripShift1(String tripShift1)
    {
        this.tripShift1 = tripShift1;
    }

    public void setTripShift2(String tripShift2)
    {
        this.tripShift2 = tripShift2;
    }

    public void setZoneid(int zoneid)
    {
        this.zoneid = zoneid;
    }

    @Override
    public String toString() {
        // Wraps each of the 40 fields in single quotes, numbers included. A null shows as the text
        // null inside the quotes, for example color = 'null', and an absent double shows as
        // totaldistance = '0.0'. The order does not follow the declarations, so search the output
        // by key, and a new field appears here only if it is added by hand.
        return "RaiseTicketData{" +
                "fromstation = '" + fromstation + '\'' +
                ",color = '" + color + '\'' +
                ",trip_shift2 = '" + tripShift2 + '\'' +
                ",tostation = '" + tostation + '\'' +
                ",trip_shift1 = '" + tripShift1 + '\'' +
                ",statecode = '" + statecode + '\'' +
                ",routeservicetype = '" + routeservicetype + '\'' +
                ",states = '" + states + '\'' +
                ",totaldistance = '" + totaldistance + '\'' +
                ",areaid = '" + areaid + '\'' +
                ",billingdeadkm = '" + billingdeadkm + '\'' +
                ",routename_hindi = '" + routenameHindi + '\'' +
                ",route_hindi_hex = '" + routeHindiHex + '\'' +
                ",createdby = '" + createdby + '\'' +
                ",route_type = '" + routeType + '\'' +
                ",routename = '" + routename + '\'' +
                ",routeno = '" + routeno + '\'' +
                ",routename_unicode = '" + routenameUnicode + '\'' +
                ",isconsider = '" + isconsider + '\'' +
                ",route_guj_hex = '" + routeGujHex + '\'' +
                ",route_type_id = '" + routeTypeId + '\'' +
                ",billingkm = '" + billingkm + '\'' +
                ",depotid = '" + depotid + '\'' +
                ",stationname = '" + stationname + '\'' +
                ",createdon = '" + createdon + '\'' +
                ",modifiedon = '" + modifiedon + '\'' +
                ",istolltype = '" + istolltype + '\'' +
                ",routeid = '" + routeid + '\'' +
                ",routecode = '" + routecode + '\'' +
                ",totaltime = '" + totaltime + '\'' +
                ",routeno_hex = '" + routenoHex + '\'' +
                ",isrevenue = '" + isrevenue + '\'' +
                ",routename_guj = '" + routenameGuj + '\'' +
                ",zoneid = '" + zoneid + '\'' +
                ",routeparentid = '" + routeparentid + '\'' +
                ",service_no = '" + serviceNo + '\'' +
                ",modifiedby = '" + modifiedby + '\'' +
                ",route_english_hex = '" + routeEnglishHex + '\'' +
                ",stationid = '" + stationid + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}

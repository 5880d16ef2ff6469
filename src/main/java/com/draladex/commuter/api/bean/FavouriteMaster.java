/*
 * Describes one saved favourite as a plain object with getters and setters, together with string
 * constants that name a "FavouriteMaster" table and its columns. It carries no annotations, so
 * pairing the constants with the fields is left to the code that uses them, and the constructor
 * gives most fields non-null defaults.
 */
package com.draladex.commuter.api.bean;

public class FavouriteMaster {

    public static final String TBL_NAME = "FavouriteMaster";
    public static final String COL_ID = "id";
    public static final String COL_DEVICE_ID = "deviceID";
    public static final String COL_FAVOURITES_TYPE_ID = "favouritesTypeID";
    public static final String COL_CREATED_ON = "createdon";
    public static final String COL_MODIFIED_ON = "modifiedon";
    public static final String COL_FROM_LOCATION_NAME = "fromLocationName";
    public static final String COL_TO_LOCATION_NAME = "toLocationName";
    /**
     * The column is named "routeNo" while the matching field is serviceno, so code mapping rows to
     * this class must pair them by hand.
     */
    public static final String COL_SERVICE_NO = "routeNo";
    public static final String COL_FROM_LOCATION_ID = "fromLocationId";
    public static final String COL_TO_LOCATION_ID = "toLocationId";
    public static final String COL_SERVICE_TYPE = "serviceType";

    /**
     * Field initializers run before this body, so these assignments repeat those defaults and add
     * "0" for the names and timestamps; favouritesTypeID gets no default and stays null, and id
     * stays 0. Example: a fresh instance has serviceType "" but serviceno "0".
     */
    public FavouriteMaster() {
        this.deviceID = 0;
        this.fromLocationId = 0;
        this.toLocationId = 0;
        this.serviceType = "";
        this.serviceno = "0";
        this.fromLocationName = "0";
        this.toLocationName = "0";
        this.createdon = "0";
        this.modifiedon = "0";
        this.isSelected = false;
    }

    private int id;

    /**
     * Boxed Integer, so a setter can store null, and unboxing such a value into an int would throw
     * NullPointerException.
     */
    private Integer deviceID = 0;

    private Integer favouritesTypeID;

    private String createdon;

    private String modifiedon;

    private Integer toLocationId = 0;

    private Integer fromLocationId = 0;

    private String fromLocationName;

    private String toLocationName;

    private String serviceType = "";

    private String serviceno = "0";

    /**
     * Selection state only; it has no column constant above.
     */
    private boolean isSelected = false;

    public String getCreatedon() {
        return createdon;
    }

    public Integer getDeviceID() {
        return deviceID;
    }

    public Integer getFavouritesTypeID() {
        return favouritesTypeID;
    }

    public Integer getFromLocationId() {
        return fromLocationId;
    }

    public String getFromLocationName() {
        return fromLocationName;
    }

    public int getId() {
        return id;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceno() {
        return serviceno;
    }

    public Integer getToLocationId() {
        return toLocationId;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setDeviceID(Integer deviceID) {
        this.deviceID = deviceID;
    }

    public void setFavouritesTypeID(Integer favouritesTypeID) {
        this.favouritesTypeID = favouritesTypeID;
    }

    public void setFromLocationId(Integer fromLocationId) {
        this.fromLocationId = fromLocationId;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceno(String serviceno) {
        this.serviceno = serviceno;
    }

    public void setToLocationId(Integer toLocationId) {
        this.toLocationId = toLocationId;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }
}

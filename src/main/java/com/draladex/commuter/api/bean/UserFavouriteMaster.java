/*
 * One saved favourite for a device (from/to locations, service number and type, timestamps), plus
 * string constants naming a table and its columns. This class itself has no code that maps those
 * columns onto its fields; it only holds values and an in-memory selection flag.
 */
package com.draladex.commuter.api.bean;

public class UserFavouriteMaster {

    /**
     * Column names are plain strings; renaming a constant changes the column name wherever it is
     * used, but not the matching field name.
     */
    public static final String TBL_NAME                  = "UserFavouriteMaster";
    public static final String COL_ID                    = "id";
    public static final String COL_FAVOURITES_TYPE_ID    = "favouritesTypeID";
    public static final String COL_DEVICE_ID             = "deviceID";
    public static final String COL_FROM_LOCATION_ID      = "fromLocationId";
    public static final String COL_TO_LOCATION_ID        = "toLocationId";
    public static final String COL_FROM_LOCATION_NAME    = "fromLocationName";
    public static final String COL_TO_LOCATION_NAME      = "toLocationName";
    public static final String COL_CREATED_ON            = "createdon";
    public static final String COL_MODIFIED_ON           = "modifiedon";
    /**
     * This column is named "routeNo", while the field it sits beside is serviceno, so the column
     * and field names differ for this value.
     */
    public static final String COL_SERVICE_NO            = "routeNo";
    public static final String COL_SERVICE_TYPE          = "serviceType";
    /**
     * Primitive int, so a record that has not been given an id reports 0.
     */
    private             int    id;
    /**
     * Defaults: numeric ids start at 0, names and timestamps at the text "0", serviceType at "". A
     * fresh object therefore returns no null from these getters unless a setter passes null.
     */
    private Integer   deviceID    = 0;
    private String    serviceno   = "0";
    private String    serviceType = "";
    private Integer   fromLocationId  = 0;
    private Integer   toLocationId    = 0;
    private String    fromLocationName   = "0";
    private String    toLocationName     = "0";
    /**
     * No default, so it stays null until set; unboxing it to int before then throws
     * NullPointerException.
     */
    private Integer   favouritesTypeID;
    private String createdon  = "0";
    private String modifiedon = "0";

    /**
     * No column constant exists for isSelected, so it is not one of the listed columns.
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The explicit no-argument constructor leaves every value at its field initializer.
     */
    public UserFavouriteMaster() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(Integer deviceID) {
        this.deviceID = deviceID;
    }

    public String getServiceno() {
        return serviceno;
    }

    public void setServiceno(String serviceno) {
        this.serviceno = serviceno;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getFromLocationId() {
        return fromLocationId;
    }

    public void setFromLocationId(Integer fromLocationId) {
        this.fromLocationId = fromLocationId;
    }

    public Integer getToLocationId() {
        return toLocationId;
    }

    public void setToLocationId(Integer toLocationId) {
        this.toLocationId = toLocationId;
    }

    public String getFromLocationName() {
        return fromLocationName;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }

    public Integer getFavouritesTypeID() {
        return favouritesTypeID;
    }

    public void setFavouritesTypeID(Integer favouritesTypeID) {
        this.favouritesTypeID = favouritesTypeID;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }
}

/*
 * Holds sync bookkeeping for one named table: creation and modification text, a sync flag and a
 * sync count. The two counters are boxed Integers, so an unset one is null, and their getters turn
 * that null into 0 so callers always get a plain int.
 */
package com.draladex.commuter.api.bean;

public class SyncMaster {

    public static final String TBL_NAME = "SyncMaster";

    private String tableName;
    private String createdon;
    private String modifiedon;
    private Integer isSync;
    private Integer syncCount;

    public SyncMaster() {

    }



    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getCreatedon() {
        return createdon;
    }

    /**
     * Checks for null before unboxing, so before setIsSync is called this returns 0 instead of
     * throwing NullPointerException; getSyncCount works the same way.
     */
    public int getIsSync() {
        return isSync == null ? 0 : isSync;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public int getSyncCount() {
        return syncCount == null ? 0 : syncCount;
    }

    public String getTableName() {
        return tableName;
    }

    public void setCreatedon(String addedon) {
        this.createdon = addedon;
    }

    /**
     * Takes a primitive int, so once set the field cannot be put back to null through this setter.
     */
    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setSyncCount(int syncCount) {
        this.syncCount = syncCount;
    }
}

/*
 * Holds one int and one string with plain getters and setters, and toString prints both values in
 * quotes; with no SerializedName keys, a default Gson mapping would use the field names as keys.
 */
package com.draladex.commuter.api.bean;

public class Lkwerjwlekrj {

    private int iNTID;
    private String sTRDBVERSIONNO;

    public int getINTID ()
    {
        return iNTID;
    }

    public void setINTID (int iNTID)
    {
        this.iNTID = iNTID;
    }

    public String getSTRDBVERSIONNO ()
    {
        return sTRDBVERSIONNO;
    }

    public void setSTRDBVERSIONNO (String sTRDBVERSIONNO)
    {
        this.sTRDBVERSIONNO = sTRDBVERSIONNO;
    }

    @Override
    public String toString()
    {
        return "Lkwerjwlekrj{iNTID = '"+iNTID+'\''+",sTRDBVERSIONNO = '"+sTRDBVERSIONNO+'\''+"}";
    }
}

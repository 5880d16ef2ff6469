package com.draladex.commuter.api.bean;

public class BrtsStopList {

    public int StationID;
    public String StationName;

    public int getStationID() {
        return StationID;
    }

    public String getStationName() {
        return StationName;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return String returns name of station to show.
     */
    @Override
    public String toString() {
        // Returns null when no station name was read.
        return this.getStationName();
    }
}

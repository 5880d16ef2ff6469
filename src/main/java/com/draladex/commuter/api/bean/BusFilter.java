/*
 * Holds four filter choices in two shared instances, returned by getScheduleBusFilterInstance and
 * getRunningBusFilterInstance. A change made through one getter's instance stays for the process
 * and is seen by every later caller of that getter. In each field, "0" or 0 means no choice;
 * isFilterApplied reports whether any field differs from that, and clearFilter puts all four back.
 */
package com.draladex.commuter.api.bean;

public class BusFilter {

    /**
     * The two strings must stay non-null, since isFilterApplied calls equals on them.
     */
    private String selectedTimeRange = "0";
    private String selectedServiceType = "0";
    private int selectedRouteNumber = 0;
    private int selectedTimeRangeId = 0;

    public static BusFilter getScheduleBusFilterInstance() {
        return Holder.SCHEDULE_BUS_FILTER_INSTANCE;
    }

    /**
     * Private, so the two Holder instances are the only ones that can exist.
     */
    private BusFilter() {

    }

    public static BusFilter getRunningBusFilterInstance() {
        return Holder.RUNNING_BUS_FILTER_INSTANCE;
    }

    public int getSelectedRouteId() {
        return selectedRouteNumber;
    }

    public String getSelectedServiceType() {
        return selectedServiceType;
    }

    public String getSelectedTimeRange() {
        return selectedTimeRange;
    }

    public int getSelectedTimeRangeId() {
        return selectedTimeRangeId;
    }

    /**
     * Stores into selectedRouteNumber, which getSelectedRouteId returns.
     */
    public void setSelectedRouteIds(int routeId) {
        this.selectedRouteNumber = routeId;
    }

    public void setSelectedServiceType(String selectedServiceType) {
        this.selectedServiceType = selectedServiceType;
    }

    public void setSelectedTimeRange(String selectedTimeRange) {
        this.selectedTimeRange = selectedTimeRange;
    }

    public void setSelectedTimeRangeId(int selectedTimeRangeId) {
        this.selectedTimeRangeId = selectedTimeRangeId;
    }

    /**
     * @return boolean of whether filter is applied or not
     */
    public boolean isFilterApplied() {
        // Example: setting only selectedServiceType to "2" makes this true; after clearFilter all
        // four fields match their defaults and it returns false.
        if (this.selectedTimeRangeId != 0 ||
                !this.selectedTimeRange.equals("0") ||
                this.selectedRouteNumber != 0 ||
                !this.selectedServiceType.equals("0")) {
            return true;
        }
        return false;
    }

    public void clearFilter() {

        //filter with default values.
        selectedTimeRangeId = 0;
        selectedTimeRange = "0";
        selectedRouteNumber = 0;
        selectedServiceType = "0";
    }

    /*Holds the schedule and running filter instances*/
    public static class Holder {
        private static final BusFilter SCHEDULE_BUS_FILTER_INSTANCE =
                new BusFilter();
        private static final BusFilter RUNNING_BUS_FILTER_INSTANCE =
                new BusFilter();

        private Holder() {

        }

    }
}

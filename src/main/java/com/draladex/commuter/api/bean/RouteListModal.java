/*
 * Wraps a route list response made of a list of nested route rows, a message and a status code.
 * Inside this file, the nested RouteList is an inner class that shadows the top-level RouteList of
 * the same package, and it carries its own selection flag that can be toggled after loading.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class RouteListModal {
    /**
     * Starts empty, so getData is non-null until the public field is replaced.
     */
    public ArrayList<RouteList> Data=new ArrayList<>();
    public String Message;
    public int StatusCode;


    public ArrayList<RouteList> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    /**
     * Non-static, so creating one with new needs an enclosing RouteListModal instance; RouteNo,
     * TripSchTime and PickupLocationschTime have getters but no setters.
     */
    public class RouteList {
        /**
         * Defaults to false and is changed through setSelected.
         */
        private boolean isSelected;
        private int intServiceTypeID;
        private String RouteID;
        private String RouteName;
        private String RouteNo;
        private String TripSchTime;
        private String PickupLocationschTime;

        public boolean isSelected() {
            return isSelected;
        }

        public int getIntServiceTypeID() {
            return intServiceTypeID;
        }

        public String getPickupLocationschTime() {
            return PickupLocationschTime;
        }

        public String getRouteID() {
            return RouteID;
        }

        public String getRouteName() {
            return RouteName;
        }

        public void setIntServiceTypeID(int intServiceTypeID) {
            this.intServiceTypeID = intServiceTypeID;
        }

        public void setRouteID(String routeID) {
            RouteID = routeID;
        }

        public void setRouteName(String routeName) {
            RouteName = routeName;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getRouteNo() {
            return RouteNo;
        }

        public String getTripSchTime() {
            return TripSchTime;
        }
    }
}

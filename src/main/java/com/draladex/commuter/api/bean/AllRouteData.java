/*
 * Describes one route: numeric route and from/to station ids plus the rno text and two route-name
 * strings, filled by Gson and changeable through setters. The keys routename and route_name fill
 * separate fields, routeName and route_name, so a response that carries only one of them leaves
 * the other null.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class AllRouteData {

        @SerializedName("routeid")
        private int routeId;

        @SerializedName("rno")
        private String rno;

        /**
         * Station ids are ints, so a response without fromstation or tostation leaves them at 0.
         */
        @SerializedName("fromstation")
        private int fromStationId;

        @SerializedName("tostation")
        private int toStationId;

        @SerializedName("routename")
        private String routeName;

        @SerializedName("route_name")
        private String route_name;

        public int getFromStationId() {
            return fromStationId;
        }

        public String getRno() {
            return rno;
        }

        public int getRouteId() {
            return routeId;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getRoute_name() {
            return route_name;
        }

        public int getToStationId() {
            return toStationId;
        }

        public void setFromStationId(int fromStationId) {
            this.fromStationId = fromStationId;
        }

        public void setRno(String rno) {
            this.rno = rno;
        }

        public void setRouteId(int routeId) {
            this.routeId = routeId;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public void setRoute_name(String route_name) {
            this.route_name = route_name;
        }

        public void setToStationId(int toStationId) {
            this.toStationId = toStationId;
        }

}

/*
 * Models the nearby-stops reply as a list of stop entries, each pairing a station with one route,
 * its coordinates and its distance and time figures. Gson fills the fields through the
 * @SerializedName keys, so renaming a Java field still reads the same JSON key, while changing a
 * key string breaks the mapping. NearByStopsResponse inherits from ApiStatus and adds only the
 * data list. Each NearByStopData is a flat holder with getters and setters and no logic beyond
 * toString.
 */
package com.draladex.commuter.api.bean;

import app.api.ApiStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearByStopsResponse extends ApiStatus {
    /**
     * Stays null when the reply has no "data" key, so callers must check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    private List<NearByStopData> data;

    public List<NearByStopData> getData() {
        return data;
    }

    public void setData(List<NearByStopData> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances stand alone and can be created with new
     * NearByStopsResponse.NearByStopData() outside any response object.
     */
    public static class NearByStopData {
        /**
         * rowno, stationid and routeId are ints and read 0 when their key is missing, whereas the
         * String fields read null.
         */
        @SerializedName("rowno")
        private int rowno;

        /**
         * totalminute, distance and totalStops arrive as strings, so arithmetic or numeric sorting
         * on them needs parsing first; as text "12" sorts before "9".
         */
        @SerializedName("totalminute")
        private String totalminute;

        /**
         * center_lat and center_lon are doubles, unlike the string latitude and longitude kept in
         * NearMeInfo2.
         */
        @SerializedName("center_lat")
        private double centerLat;

        @SerializedName("distance")
        private String distance;

        @SerializedName("center_lon")
        private double centerLon;

        @SerializedName("stationname_m")
        private String stationnameM;

        @SerializedName("stationname")
        private String stationname;

        @SerializedName("routenames")
        private String routenames;

        @SerializedName("totalstops")
        private String totalStops;

        @SerializedName("routeno")
        private String routeno;

        @SerializedName("stationid")
        private int stationid;

        @SerializedName("routenames_m")
        private String routenamesM;

        @SerializedName("routeid")
        private int routeId;
        public int getRowno(){
            return rowno;
        }

        public String getTotalminute(){
            return totalminute;
        }

        public double getCenterLat(){
            return centerLat;
        }

        public String getDistance(){
            return distance;
        }

        public double getCenterLon(){
            return centerLon;
        }

        public String getStationnameM(){
            return stationnameM;
        }

        public String getStationname(){
            return stationname;
        }

        public String getRoutenames(){
            return routenames;
        }

        public String getTotalStops(){
            return totalStops;
        }

        public String getRouteno(){
            return routeno;
        }

        public int getStationid(){
            return stationid;
        }

        public String getRoutenamesM(){
            return routenamesM;
        }

        public int getRouteId(){
            return routeId;
        }

        public void setCenterLat(double centerLat) {
            this.centerLat = centerLat;
        }

        public void setCenterLon(double centerLon) {
            this.centerLon = centerLon;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setRouteId(int routeId) {
            this.routeId = routeId;
        }

        public void setRoutenames(String routenames) {
            this.routenames = routenames;
        }

        public void setRoutenamesM(String routenamesM) {
            this.routenamesM = routenamesM;
        }

        public void setRouteno(String routeno) {
            this.routeno = routeno;
        }

        public void setRowno(int rowno) {
            this.rowno = rowno;
        }

        public void setStationid(int stationid) {
            this.stationid = stationid;
        }

        public void setStationname(String stationname) {
            this.stationname = stationname;
        }

        public void setStationnameM(String stationnameM) {
            this.stationnameM = stationnameM;
        }

        public void setTotalminute(String totalminute) {
            this.totalminute = totalminute;
        }

        /**
         * Builds a debugging string labelled with the JSON key names; totalStops and routeId are
         * not included, so they do not appear in output printed this way.
         */
        @Override
        public String toString(){
            return
                    "NearByStopData{" +
                            "rowno = '" + rowno + '\'' +
                            ",totalminute = '" + totalminute + '\'' +
                            ",center_lat = '" + centerLat + '\'' +
                            ",distance = '" + distance + '\'' +
                            ",center_lon = '" + centerLon + '\'' +
                            ",stationname_m = '" + stationnameM + '\'' +
                            ",stationname = '" + stationname + '\'' +
                            ",routenames = '" + routenames + '\'' +
                            ",routeno = '" + routeno + '\'' +
                            ",stationid = '" + stationid + '\'' +
                            ",routenames_m = '" + routenamesM + '\'' +
                            "}";
        }
    }

}

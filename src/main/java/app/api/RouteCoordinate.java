/*
 * A Gson-mapped route point: the JSON keys srno, routelat and routelong fill the fields, and only
 * latitude and longitude have getters.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class RouteCoordinate {

    @SerializedName("srno")
    private String serialNumber;

    @SerializedName("routelat")
    private double routeLat;

    @SerializedName("routelong")
    private double routeLong;

    public double getRouteLat() {
        return routeLat;
    }

    public double getRouteLong() {
        return routeLong;
    }
}

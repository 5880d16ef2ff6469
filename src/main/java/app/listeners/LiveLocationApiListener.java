/*
 * Draws a route on LiveLocationVehicleActivity's map from an API reply. The reply's data is read
 * as JSON text and parsed by Gson into RouteCoordinate objects. Consecutive coordinates go into
 * one polyline, which is added to the map only if it has points. Errors show the given message in
 * a toast.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draladex.R;
import com.draladex.commuter.activity.LiveLocationVehicleActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.api.RouteCoordinate;
import app.util.ToastHelper;
import common.helper.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

public class LiveLocationApiListener implements ApiClient.ObjectCallback {

    private final LiveLocationVehicleActivity activity;

    public LiveLocationApiListener(LiveLocationVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String apiUrl) {
        ToastHelper.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(ApiStatus status, String apiUrl) {
        // Both casts expect a GenericApiResponse whose data is a String; any other type throws
        // ClassCastException here.
        GenericApiResponse apiResponse = (GenericApiResponse) status;
        String responseBody = (String) apiResponse.getData();

        Gson gson = new Gson();
        Type responseType = new TypeToken<List<RouteCoordinate>>() {
        }.getType();

        List<RouteCoordinate> routeCoordinateList = gson.fromJson(responseBody, responseType);
        // Gson returns null for a null or empty body, and then nothing is drawn.
        if (routeCoordinateList == null) {
            return;
        }
        Log.d("LiveLocation", ViewUtils.newBuilder("Total points count").append(routeCoordinateList.size()).toString());

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(15.0f);
        polylineOptions.color(activity.getResources().getColor(R.color.colorPrimaryDark));
        polylineOptions.geodesic(true);

        for (int i = 0; i < routeCoordinateList.size(); i++) {

            // Each step adds both ends of a segment, so inner points appear twice: for coordinates
            // A, B, C the polyline gets A, B, B, C, which traces the same path.
            if (i < (routeCoordinateList.size() - 1)) {
                LatLng startLatLng = new LatLng(routeCoordinateList.get(i).getRouteLat(), routeCoordinateList.get(i).getRouteLong());
                LatLng destLatLng = new LatLng(routeCoordinateList.get(i + 1).getRouteLat(), routeCoordinateList.get(i + 1).getRouteLong());
                polylineOptions.add(startLatLng, destLatLng);
            }
        }

        // Zero or one coordinate gives no points, so no polyline is added.
        if (!polylineOptions.getPoints().isEmpty()) {
            activity.googleMap.addPolyline(polylineOptions);
        }
    }
}

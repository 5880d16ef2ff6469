/*
 * Shows a trip and its vehicle on a Google map. onCreate reads the vehicle, the trip's stops and a
 * refresh interval from the launching Intent. onMapReady draws one marker per stop and asks the
 * server for the route's way points. showVehicleOnMap places or animates the bus marker and moves
 * the camera to the trip. While the trip is Running and a vehicle id was given, onResume starts a
 * Timer at refreshInterval, and onPause cancels it and clears anything queued on handler. Each
 * message handler receives sends one request for the vehicle's current position, and the reply
 * goes to LiveLocationListener.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.common.CommonConstants;
import app.listeners.BaseLocalizedActivity;
import app.listeners.LiveLocationApiListener;
import app.listeners.LiveLocationListener;
import app.listeners.LiveLocationTimerTask;
import app.listeners.MarkerAnimationRunnable;
import app.util.AppUtils;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import app.api.ParamMapFactory;

import com.android.volley.Request;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.draladex.R;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.TripInfo;
import com.draladex.commuter.api.bean.VehicleLiveLocationResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class LiveLocationVehicleActivity
        extends BaseLocalizedActivity
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    /**
     * Position as decimal text, parsed with Double.parseDouble in showVehicleOnMap, so it must
     * hold a number whenever the map is ready.
     */
    public String latitude = "";
    public String longitude = "";
    public String vehicleNo = "";
    public String tripStatus = "";
    public String currentAddress = "";
    /**
     * Rebuilt from latitude and longitude on every Running update, and used as the marker's
     * animation target.
     */
    public LatLng currentLatLng;
    /**
     * Taken from the last stop and left empty when tripData is empty; in that case the camera
     * centres on the vehicle instead of fitting both points.
     */
    public String destLatitude = "";
    public String destLongitude = "";
    public GoogleMap googleMap;
    public ImageView backButton;
    public TextView prevStopView;
    public TextView currentLocationView;
    public TextView nextStopView;
    public TextView refreshAtView;
    public ScrollView tripScrollView;
    /**
     * Period of the location Timer in milliseconds; onCreate replaces it with the stored frequency
     * or the Intent's Duration.
     */
    public long refreshInterval = 10000;

    public Timer locationTimer;
    /**
     * 0 means no vehicle id was passed, and onResume then starts no polling.
     */
    public int vehicleId = 0;

    /**
     * Added on the first Running update and only animated afterwards, so the map holds a single
     * bus marker.
     */
    public Marker vehicleMarker = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveloc_trip);

        try {
            AppUtils.getInstance();
            backButton = findViewById(R.id.img_back);
            prevStopView = findViewById(R.id.tv_prev_stop_value);
            currentLocationView = findViewById(R.id.tv_current_location_value);
            nextStopView = findViewById(R.id.tv_next_stop);
            refreshAtView = findViewById(R.id.tv_refresh_at_value);
            tripScrollView = findViewById(R.id.sv_trip_current_data);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            Intent intent = getIntent();
            latitude = intent.getStringExtra("Lat");
            longitude = intent.getStringExtra("Longi");
            vehicleNo = intent.getStringExtra("VehicleNo");
            vehicleId = intent.getIntExtra("VehicleId", 0);
            // The first entry gives the trip status and the start position, and the last entry
            // gives the destination; Lat and Longi from the Intent are kept only when the list is
            // empty.
            ArrayList<TripInfo> tripData =
                    (ArrayList<TripInfo>) getIntent().getSerializableExtra("tripData");
            tripStatus = ((TripInfo) tripData.get(0)).getTripStatus();
            if (tripData.size() > 0) {
                latitude = "" + ((TripInfo) tripData.get(0)).getStopLat();
                longitude = "" + ((TripInfo) tripData.get(0)).getStopLong();
                destLatitude = "" + ((TripInfo) tripData.get(tripData.size() - 1)).getStopLat();
                destLongitude = "" + ((TripInfo) tripData.get(tripData.size() - 1)).getStopLong();
            }
            EncryptedPreferences encryptedPreferences =
                    SessionHelper.getEncryptedPrefs(LiveLocationVehicleActivity.this);
            // The preference key is stored encrypted, so the lookup uses the encrypted key name. A
            // stored value is in seconds: 15 becomes 15000 ms. Without it, the Intent's Duration
            // is taken as milliseconds and defaults to 10000.
            if (encryptedPreferences.preferences.contains(
                    encryptedPreferences.encrypt("vehicle_location_refresh_frequency"))) {
                int refreshFrequency =
                        encryptedPreferences.getInt("vehicle_location_refresh_frequency", 10);
                refreshInterval = refreshFrequency * 1000;
            } else {
                refreshInterval = intent.getIntExtra("Duration", 10000);
            }

            // getMapAsync calls onMapReady later; googleMap stays null until then.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);

            // Draws the vehicle once, two seconds after creation, from the start position read
            // above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showVehicleOnMap();
                }
            }, 2000);
        } catch (Exception e) {
            // Any failure while reading the Intent or finding views ends the screen with a centred
            // toast rather than leaving it half set up.
            e.printStackTrace();
            Toast toast = Toast.makeText(this,
                    "There was some problem to start application!",
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            this.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Clearing handler's queue drops location requests not yet sent. The timer is then
            // cancelled and set to null so onResume builds a new one, because a cancelled Timer
            // cannot be scheduled again. If no timer was started, the resulting exception is
            // caught and logged.
            handler.removeCallbacksAndMessages(null);
            locationTimer.cancel();
            locationTimer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only for a Running trip with a known vehicle; the first task runs at once
        // (delay 0) and then every refreshInterval ms. A Scheduled trip has no live position, so
        // the trip details panel is hidden.
        if (tripStatus != null && tripStatus.equalsIgnoreCase("Running")) {
            if (vehicleId != 0) {
                if (locationTimer == null) {
                    locationTimer = new Timer();
                }
                locationTimer.scheduleAtFixedRate(new LiveLocationTimerTask(LiveLocationVehicleActivity.this),
                        0, refreshInterval);
            }
        } else if (tripStatus != null && tripStatus.equalsIgnoreCase("Scheduled")) {
            tripScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            // Starts on a fixed default location at zoom 11; showVehicleOnMap later moves the
            // camera to the trip.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(CommonConstants.DEFAULT_LOCATION, 11);
            googleMap.moveCamera(cameraUpdate);
        }

        ArrayList<TripInfo> tripData = (ArrayList<TripInfo>) getIntent().getSerializableExtra("tripData");
        tripStatus = ((TripInfo) tripData.get(0)).getTripStatus();
        // Each stop gets a marker with its name as title and its ETA as snippet, which the info
        // window adapter shows. The first stop is green, the last is red and the rest are light
        // blue; a one-stop trip gets green because the first test wins.
        for (int position = 0; position < tripData.size(); position++) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title(((TripInfo) tripData.get(position)).getStopname());
            markerOptions.snippet(((TripInfo) tripData.get(position)).getETA());
            markerOptions.position(new LatLng(((TripInfo) tripData.get(position)).getStopLat(), ((TripInfo) tripData.get(position)).getStopLong()));
            if (position == 0) {
                markerOptions.icon(AppUtils.createBitmapDescriptor(this, R.drawable.ic_map_marker_green));
            } else if (position == tripData.size() - 1) {
                markerOptions.icon(AppUtils.createBitmapDescriptor(this, R.drawable.ic_map_marker_red));
            } else {
                markerOptions.icon(AppUtils.createBitmapDescriptor(this, R.drawable.ic_map_marker_light_blue));
            }
            this.googleMap.addMarker(markerOptions);
        }
        int routeId = ((TripInfo) tripData.get(0)).getRouteid();

        // The first stop's route id asks for the route's way points; LiveLocationApiListener
        // receives the reply as a GenericApiResponse.
        HashMap<String, Object> routeIdReq = ParamMapFactory.createParams();
        routeIdReq.put("routeid", routeId);
        ApiClient apiClient = new ApiClient(LiveLocationVehicleActivity.this);
        apiClient.sendObjectRequest(Request.Method.POST, routeIdReq,
                "https://commuter.example/Transistservice/GetRouteWayPoints",
                new LiveLocationApiListener(LiveLocationVehicleActivity.this), GenericApiResponse.class);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker tap behaviour.
        return false;
    }

    public final void showVehicleOnMap() {
        // Until onMapReady there is no map; a later location update shows the vehicle.
        if (this.googleMap == null) {
            return;
        }
        float zoomLevel;
        // Zoom never drops below 13 when centring on the vehicle: a camera at 11 moves to 13, and
        // one at 15 stays at 15.
        zoomLevel = (this.googleMap.getCameraPosition().zoom <= 13 ? 13 : this.googleMap.getCameraPosition().zoom);

        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setCompassEnabled(false);

        if (this.latitude != null && this.longitude != null) {
            double currentCarLat = Double.parseDouble(this.latitude);
            double currentCarLng = Double.parseDouble(this.longitude);

            // Only a Running trip gets a bus marker; for other statuses the camera still moves
            // below.
            if (tripStatus.equalsIgnoreCase("Running")) {
                currentLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                BitmapDescriptor image = BitmapDescriptorFactory.fromResource(R.drawable.ic_ctu_bus);
                if (vehicleMarker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(currentLatLng);
                    markerOptions.icon(image);
                    vehicleMarker = this.googleMap.addMarker(markerOptions);
                } else {
                    // Animate the marker from its current on-screen position to the new location
                    Handler animationHandler = new Handler();
                    long startTime = SystemClock.uptimeMillis();
                    Projection projection = this.googleMap.getProjection();
                    LatLng markerPosition = vehicleMarker.getPosition();
                    Point startPoint;
                    // Converting to screen pixels and back gives the start as the current
                    // projection resolves it at this zoom.
                    startPoint = projection.toScreenLocation(markerPosition);
                    LatLng startLatLng;
                    startLatLng = projection.fromScreenLocation(startPoint);
                    LinearInterpolator interpolator = new LinearInterpolator();
                    // MarkerAnimationRunnable receives the start time, the linear interpolator,
                    // both end points and its own handler to step the marker toward currentLatLng.
                    animationHandler.post(new MarkerAnimationRunnable(startTime, interpolator, currentLatLng,
                            startLatLng, vehicleMarker, animationHandler, false));
                }
            }
            // With no destination, the camera centres on the vehicle at zoomLevel. Otherwise it
            // fits a box holding the vehicle and the last stop, with 30 px padding, so both stay
            // on screen whatever the zoom was.
            if (destLatitude.equalsIgnoreCase("")) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom
                        (new LatLng(currentCarLat, currentCarLng), zoomLevel);
                this.googleMap.animateCamera(cameraUpdate);
            } else {
                double destLat = Double.parseDouble(destLatitude);
                double destLon = Double.parseDouble(destLongitude);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                LatLng carLocation = new LatLng(currentCarLat, currentCarLng);
                LatLng destLocation = new LatLng(destLat, destLon);
                builder.include(carLocation);
                builder.include(destLocation);
                LatLngBounds bounds = builder.build();
                int padding = 30; // offset from edges of the map in pixels
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                this.googleMap.animateCamera(cameraUpdate);
            }

            // The adapter is replaced on every call. Stop markers carry a title and an ETA
            // snippet, while the bus marker has neither, so it shows vehicleNo and currentAddress
            // instead. Returning null from getInfoWindow keeps the default frame around these
            // contents.
            this.googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoContents(Marker marker) {
                    View view = getLayoutInflater().inflate(R.layout.custom_info_window_live_vehicle, null);
                    TextView tvVehicleNo = view.findViewById(R.id.tv_vehicle_no);
                    if (marker.getTitle() == null) {
                        tvVehicleNo.setText(vehicleNo);
                    } else {
                        tvVehicleNo.setText(marker.getTitle());
                    }
                    TextView tvCurrentAddress = view.findViewById(R.id.tv_current_address);
                    String snippet;
                    snippet = marker.getSnippet();
                    if (snippet == null) {
                        tvCurrentAddress.setText(currentAddress);
                    } else {
                        String currentSnippet;
                        currentSnippet = marker.getSnippet();
                        tvCurrentAddress.setText(currentSnippet);
                    }
                    return view;
                }

                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }
            });
        }
    }

    public static final int initialIndex = 0;

    /**
     * A Handler built with no Looper uses the thread that creates the activity, so handleMessage
     * runs there. The message's contents are ignored, and each message sends one POST with the
     * vehicle id.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                HashMap<String, Object> params = ParamMapFactory.createParams();
                params.put("vehicleid", vehicleId);

                ApiClient apiClient = new ApiClient(LiveLocationVehicleActivity.this, false);
                apiClient.sendObjectRequest(
                        Request.Method.POST, params,
                        "https://commuter.example/Transistservice/GetCurrentVehiclelatlong_Pilot_V1",
                        new LiveLocationListener(LiveLocationVehicleActivity.this),
                        VehicleLiveLocationResponse.class);
            } catch (Exception e) {
                // A failure building or sending the request is only logged.
                e.printStackTrace();
            }
        }
    };
}

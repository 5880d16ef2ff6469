/*
 * Shows a full-screen map with the device's own position and the stops held in StopsCache, and
 * lets the user leave for journey planning or search by service number. onCreate asks for the map
 * asynchronously and builds a GoogleApiClient for the fused location provider, which onStart
 * connects and onStop disconnects. onResume starts a location-settings check whose result reaches
 * onResult, which calls checkLocationPermission; that method either starts location updates or
 * asks for permissions with request code 105. Each fix passes through onLocationChanged, which
 * stores it encrypted in preferences, then through updateLocationAndMap to refreshMap, which
 * redraws the position marker and the stop markers. mapState is reset to 0 in onResume and
 * onPause, so the first refresh after each return rebuilds the marker and the info window adapter.
 */
package com.draladex.commuter.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.draladex.R;
import app.api.StopsCache;
import app.listeners.GpsDialogListener;
import app.listeners.MapResultCallback;
import app.listeners.MarkerInfoAdapter;
import app.listeners.PermissionDialogListener;
import com.draladex.commuter.api.bean.NearByStopsResponse;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FullScreenStopsMapActivity extends AppCompatActivity implements OnMapReadyCallback, com.google.android.gms.location.LocationListener
        , View.OnClickListener, GoogleApiClient.ConnectionCallbacks
        , ResultCallback, GoogleApiClient.OnConnectionFailedListener
{

    /**
     * Zero value of mapState: the position marker must be rebuilt on the next refreshMap.
     */
    private static final int EMPTY_INT = 0;
    /**
     * Order matters: index 0 is fine and index 1 is coarse location, as read by the rationale
     * check and passed again by the dialog's re-request.
     */
    private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Every path that writes currentLocation also writes lastLocation with the same value.
     * onLocationChanged reads lastLocation when it stores the coordinates.
     */
    private Location lastLocation;
    private Location currentLocation;
    /**
     * Created on the first draw, replaced whenever mapState is 0, and otherwise only moved, so at
     * most one position marker is on the map.
     */
    private Marker currentLocationMarker;
    /**
     * Stays null until onMapReady. refreshMap uses it without a check, so only onMapReady and the
     * non-null branch of updateLocationAndMap call it.
     */
    private GoogleMap map;
    private AlertDialog permissionDialog;
    private Context activityContext;

    private LinearLayout searchLayout,routesLayout;
    private ImageView backImage;
    private ImageView clockImage;
    private  GoogleApiClient apiClient;
    private   LocationRequest locationRequest;
    private   LocationSettingsRequest locationSettingsRequest;
    private ProgressDialog progressDialog;
    private  PendingResult<LocationSettingsResult> settingsResult;

    /**
     * A boxed Boolean that onResume unboxes, so it must hold a value before onResume runs.
     * onCreate sets it first.
     */
    public  Boolean requestingLocationUpdates;
    /**
     * 0 means "rebuild the marker, reset the camera and set the info window adapter"; refreshMap
     * sets it to 1 after doing so.
     */
    private   int mapState = EMPTY_INT;


    /**
     * Markers from the last stop pass. They are removed and rebuilt on every refresh that has
     * cached stops. While the list is empty, the first draw centres the camera on a fixed point.
     */
    private ArrayList<Marker> stopMarkers = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_map_full_screen);

        activityContext=this;

        // Set before the bundle restore below, which may overwrite it, so it is never null when
        // onResume unboxes it.
        requestingLocationUpdates=false;

        clockImage=(ImageView)findViewById(R.id.img_clock);
        backImage=(ImageView)findViewById(R.id.img_back);
        searchLayout=(LinearLayout)findViewById(R.id.lnsearch);
        LinearLayout stopLayout=(LinearLayout)findViewById(R.id.lnstop);
        routesLayout=(LinearLayout)findViewById(R.id.lnroutes);

        clockImage.setVisibility(View.INVISIBLE);


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FullScreenStopsMapActivity.this.finish();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // finish() removes this screen from the back stack, so Back from the next screen
              // does not return to the map. The routes button below does the same.
              Intent intent=new Intent(FullScreenStopsMapActivity.this,PlanJourney.class);
              startActivity(intent);
              finish();

            }
        });
        routesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(FullScreenStopsMapActivity.this,SearchByServiceNumber.class);
                startActivity(intent);
                finish();

            }
        });

        // The map arrives later in onMapReady. Until then map is null and no drawing happens.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.stopNearMeMap);
        mapFragment.getMapAsync(this);

        // A restored location is only kept at this point, because map is still null. onMapReady
        // draws it once the map is ready.
        updateValuesFromBundle(savedInstanceState);

        // The client is only built here; onStart connects it, and onConnected follows once the
        // connection succeeds.
        buildGoogleApiClient();


    }


    /**
     * Updates fields based on data stored in the bundle.
     *
     * @param savedInstanceState The activity state saved in the Bundle.
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        // The bundle is null on a first launch, so the defaults set in onCreate stay. Each key is
        // checked on its own, so a missing key leaves its field unchanged.
        if (savedInstanceState != null) {
            // Update the value of requestingLocationUpdates from the Bundle.
            if (savedInstanceState.keySet().contains("requesting-location-updates")) {
                requestingLocationUpdates = savedInstanceState.getBoolean("requesting-location-updates");
            }
            if (savedInstanceState.keySet().contains("location")) {
                currentLocation = savedInstanceState.getParcelable("location");
                lastLocation=currentLocation;

            }

            if (savedInstanceState.keySet().contains("last-updated-time-string")) {
                savedInstanceState.getString("last-updated-time-string");
            }

            // Does nothing unless a location was restored.
            updateLocationAndMap();
        }
    }

    /**
     * Builds a GoogleApiClient and the location settings request.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i("StopActivity", "Building GoogleApiClient");
        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(this);
        googleApiClientBuilder.addConnectionCallbacks(this);
        googleApiClientBuilder.addOnConnectionFailedListener(this);
        googleApiClientBuilder.addApi(com.google.android.gms.location.LocationServices.API);
        // Connection results come back to this activity through onConnected and
        // onConnectionFailed.
        apiClient = googleApiClientBuilder.build();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        locationRequest = new LocationRequest();
        // 10 s here, but onConnected later replaces locationRequest with a 30 s version. Only
        // locationSettingsRequest, used by onResume, keeps the 10 s request built here.
        locationRequest.setInterval(10000);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        locationRequest.setFastestInterval(5000);

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Built once and reused by every onResume settings check.
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true).build();

    }


    @Override
    public void onLocationChanged(Location location) {
        // Both fields take the new fix, so the preference writes and the redraw below see the same
        // location.
        lastLocation = location;
        currentLocation = location;
        final String currentDateTimeString = DateFormat.getTimeInstance().format(new Date());

        // Latitude and longitude are stored as text, with both key and value passed through
        // encrypt. apply() writes asynchronously, so the method does not wait on storage.
        EncryptedPreferences latitudePreferences = SessionHelper.getEncryptedPrefs(this);
        SharedPreferences.Editor latitudeEditor = latitudePreferences.preferences.edit();
        latitudeEditor.putString(latitudePreferences.encrypt("CURRENT_LAT"), latitudePreferences.encrypt("" + this.lastLocation.getLatitude()));
        latitudeEditor.apply();

        EncryptedPreferences longitudePreferences = SessionHelper.getEncryptedPrefs(this);
        SharedPreferences.Editor longitudeEditor = longitudePreferences.preferences.edit();
        longitudeEditor.putString(longitudePreferences.encrypt("CURRENT_LONGI"), longitudePreferences.encrypt("" + this.lastLocation.getLongitude()));
        longitudeEditor.apply();

        // Redraws with the new fix; the marker only moves unless mapState was reset.
        updateLocationAndMap();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Updates are removed only while the client is connected. MapResultCallback receives the
        // outcome of the removal.
        if (apiClient.isConnected()) {
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this).setResultCallback(new MapResultCallback(this));
        }
        // Forces a full marker rebuild on the first refresh after the screen returns.
        mapState = EMPTY_INT;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // 105 is the code used by checkLocationPermission and by the dialog's re-request.
            case 105:
                // An empty result means the request was cancelled.
                boolean serviceRequestGranted = grantResults.length > 0;
                // The request counts as granted only if every entry is granted: for example,
                // [GRANTED, DENIED] gives false. An empty array stays false from the length check.
                // When all are granted, this method does nothing further.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        serviceRequestGranted = false;
                        break;
                    }
                }
                if (!serviceRequestGranted) {
                    // A true rationale means the user can still be asked. This dialog's Grant
                    // button asks again with code 105, and Cancel closes the screen.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0]) || ActivityCompat
                            .shouldShowRequestPermissionRationale(this, locationPermissions[1])) {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setTitle("Need GPS permission");
                        alertDialog.setMessage("PBMS need location permission to show your current location.");

                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ActivityCompat.requestPermissions(FullScreenStopsMapActivity.this, locationPermissions, 105);
                            }
                        };
                        alertDialog.setPositiveButton("Grant", positiveListener);

                        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                finish();
                            }
                        };
                        alertDialog.setNegativeButton("Cancel", negativeListener);

                        alertDialog.show();

                    }
                    else {
                        // Reached when no rationale is due for either permission. Its button
                        // actions are left to PermissionDialogListener and GpsDialogListener, and
                        // the dialog is kept in permissionDialog.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setTitle("Need GPS Permission");
                        alertDialog.setMessage("PBMS need location permission to show your current location.");
                        alertDialog.setPositiveButton("Grant", new PermissionDialogListener(this));
                        alertDialog.setNegativeButton("Cancel", new GpsDialogListener(this));
                        permissionDialog = alertDialog.create();
                        permissionDialog.show();
                    }
                }
        }
    }

    @Override
    protected void onResume() {

        super.onResume();


        // Asks for the map again on every resume, so onMapReady and its refreshMap run each time
        // the screen comes back.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap);
        mapFragment.getMapAsync(this);

        // Reset before onMapReady runs, so the refresh it triggers rebuilds the marker.
        mapState = EMPTY_INT;

        // Restarts the updates that onPause removed, but only if they had been running and the
        // client is already connected.
        if (apiClient.isConnected() && requestingLocationUpdates) {
            checkLocationPermission();
        }
        // Runs on every resume, whatever the connection state. The outcome arrives in this
        // activity's onResult.
        PendingResult<LocationSettingsResult> result = com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, locationSettingsRequest);
        result.setResultCallback(this);
    }

    @TargetApi(23)
    public void checkLocationPermission() {
        // Either permission is enough to start updates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Fixes are delivered to onLocationChanged. The callback sets
            // requestingLocationUpdates to true without looking at the returned status.
            PendingResult<Status> pendingResult = com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            pendingResult.setResultCallback(new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    final Status status = (Status) result;
                    requestingLocationUpdates = true;
                }
            });

        }
        else
        {
            System.out.println("Hello requesting to opening dialog????");
            // Below Android 6.0 permissions are granted at install time, so no runtime request
            // exists. If neither is held there, nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The order here, coarse then fine, differs from locationPermissions.
                // onRequestPermissionsResult checks every entry, so the order does not change the
                // outcome.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, //Any number of permissions
                        105);
            }


        }
    }

    /**
     * Stores the current location as the last known one and refreshes the map.
     */
    private void updateLocationAndMap() {
        // Without a location nothing changes, not even the progress dialog.
        if (currentLocation != null) {

            // Closes the progress dialog that onResult opens after a successful settings check,
            // once the first fix arrives.
            if ((progressDialog != null) && (progressDialog.isShowing())) {
                progressDialog.cancel();
            }

            lastLocation = currentLocation;
            // Only the else branch redraws, so a fix that arrives before onMapReady is kept and
            // drawn later by onMapReady's own refreshMap call.
            if (map == null) {
                if (map != null) {
                    refreshMap();
                }
            } else {
                // Refresh
                refreshMap();
            }
        }
    }

    private void refreshMap() {
        // Zoom is at least 13: a camera at zoom 10 gives 13, and one at 16 keeps 16.
        float mapZoom;
        float maxZoom = 13.0f;
        if (map.getCameraPosition().zoom <= maxZoom) {
            mapZoom = maxZoom;
        }
        else {
            mapZoom = map.getCameraPosition().zoom;
        }

        // onMapReady can call this before any fix arrives; then nothing is drawn.
        if (currentLocation != null)
        {
            // The first pass after a reset replaces the marker, may re-centre the camera and
            // installs the adapter. Later passes only move the existing marker.
            if (mapState == EMPTY_INT) {
                mapState = 1;
                if (currentLocationMarker == null) {
                    currentLocationMarker = map.addMarker(new MarkerOptions()
                                    .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                                    .title("I am Here")
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location_dinamic))

                         );
                }
                else  {
                    // The old marker is removed before a new one is added, so the map never shows
                    // two position markers.
                    currentLocationMarker.remove();
                    currentLocationMarker = map.addMarker(new MarkerOptions()
                                    .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                                    .title("I am Here")
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location_dinamic))

                    );
                }

                // With no stop markers yet, the camera goes to a fixed coordinate at zoom 14
                // rather than to the current position.
                if (stopMarkers.size() <= 0) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(22.7196,75.8577), 14));
                }

                // Shows the marker title in the custom_infowindow layout inside the default frame.
                // A non-empty stop pass below replaces this adapter with MarkerInfoAdapter, and
                // the last adapter set applies to every marker.
                map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                    @Override
                    public View getInfoWindow(Marker arg0) {
                        return null;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        View view = getLayoutInflater().inflate(R.layout.custom_infowindow, null);

                        TextView title = view.findViewById(R.id.tv_iamhere);
                        title.setText(marker.getTitle());

                        return view;
                    }
                });
                // Opens the title bubble on the new marker immediately.
                currentLocationMarker.showInfoWindow();
            }
            else {
                // Same marker, new position, so its info window stays open.
                currentLocationMarker.setPosition(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                currentLocationMarker.showInfoWindow();
            }


            map.setTrafficEnabled(true);
            map.getUiSettings().setCompassEnabled(false);

            // The stop list comes from the shared StopsCache singleton. A null or empty list
            // leaves the existing stop markers and camera as they are.
            if (StopsCache.getInstance().stops != null) {

                if (StopsCache.getInstance().stops.size() > 0) {


                    ArrayList<NearByStopsResponse.NearByStopData> stoplist = StopsCache.getInstance().stops;


                    if (stopMarkers.size() > 0) {
                        // Removed from the map and emptied so the bounds loop below sees only
                        // markers added in this pass.
                        for (Marker oldMarker : stopMarkers) {
                            oldMarker.remove();
                        }
                        stopMarkers.clear();
                    }

                    // Same zoom floor as at the top of the method, read again from the camera.
                    if (map.getCameraPosition().zoom <= maxZoom) {
                        mapZoom = maxZoom;
                    }
                    else {
                        mapZoom = map.getCameraPosition().zoom;
                    }
                    // These keep the coordinates of the last stop that was read successfully. If
                    // every stop fails, the camera move below targets 0,0.
                    double mmlat = 0.00;
                    double mmlongi = 0.00;

                    for (int i = 0; i < stoplist.size(); i++) {
                        Marker marker = null;
                        // A stop whose coordinate reading throws NumberFormatException gets no
                        // marker, and the loop continues with the next one.
                        try {
                             mmlat = stoplist.get(i).getCenterLat();
                             mmlongi = stoplist.get(i).getCenterLon();

                            System.out.println("MM_Lat :" + mmlat);
                            System.out.println("MM_Longi :" + mmlongi);

                            marker = map.addMarker(new MarkerOptions()
                                    .position(new LatLng(mmlat, mmlongi))
                                    .title(stoplist.get(i).getStationname())
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_station))
                            );

                            stopMarkers.add(marker);
                            // Set on every iteration; the result is the same, since the last set
                            // adapter wins.
                            map.setInfoWindowAdapter(new MarkerInfoAdapter(this));


                        } catch (NumberFormatException nFE) {
                            // Stops with invalid coordinates are skipped.
                        }
                    }

                    // Centres on the last stop. Whenever at least one marker was added, the bounds
                    // move below replaces this view straight away.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(mmlat,mmlongi), mapZoom));

                    if (stopMarkers.size() > 0) {
                        // Latitudes use a plain min/max. Longitudes track an arc that may cross
                        // 180, so they start as NaN to mark "no point yet".
                        double dminLat = Double.POSITIVE_INFINITY;
                        double dmaxLat = Double.NEGATIVE_INFINITY;
                        double dminLong = Double.NaN;
                        double dmaxLong = Double.NaN;

                        // Builds the bounds of all stop markers, handling longitudes that wrap around 180.
                        for (Marker marker : stopMarkers) {

                            LatLng point = marker.getPosition();
                            dminLat = Math.min(dminLat, point.latitude);
                            dmaxLat = Math.max(dmaxLat, point.latitude);
                            final double longitude = point.longitude;
                            // The first marker sets both longitude edges.
                            if (Double.isNaN(dminLong)) {
                                dminLong = longitude;
                                dmaxLong = longitude;
                            }
                            else {
                                // A normal range has min ≤ max. A range that wraps past 180 has
                                // min > max, for example min 170 and max -170, and then contains
                                // 175 because 170 ≤ 175.
                                boolean contained = dminLong <= dmaxLong ? dminLong <= longitude && longitude <= dmaxLong : dminLong <= longitude || longitude <= dmaxLong;
                                if (!contained) {
                                    // The range grows toward the nearer edge. With range [10,20]
                                    // and a new longitude of 5, the west gap (10−5+360)%360 = 5 is
                                    // smaller than the east gap (5−20+360)%360 = 345, so min
                                    // becomes 5.
                                    if ((dminLong - longitude + 360) % 360 < (longitude - dmaxLong + 360) % 360) {
                                        dminLong = longitude;
                                    }
                                    else {
                                        dmaxLong = longitude;
                                    }
                                }
                            }
                        }

                        // Cannot fail here, because the size check above guarantees at least one
                        // marker set dminLong.
                        Preconditions.checkState(!Double.isNaN(dminLong), "no included points");
                        // Southwest and northeast corners; LatLngBounds accepts a west longitude
                        // greater than the east one for a span that crosses 180.
                        LatLngBounds bounds = new LatLngBounds(new LatLng(dminLat, dminLong), new LatLng(dmaxLat, dmaxLong));
                        int padding = 80;
                        // Fits all stops with 80 px of space on each side.
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                        map.moveCamera(cu);
                    }

                }
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Replaces the request built in buildGoogleApiClient with a 30 s interval.
        // checkLocationPermission uses this newer request from now on.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
        // Kept in settingsResult; the result is still handled by the inline callback below.
        settingsResult = result;
        result.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                LocationSettingsResult locationResult = (LocationSettingsResult) result;
                final Status status = locationResult.getStatus();
                int statusCode = status.getStatusCode();
                switch (statusCode) {
                    // Only RESOLUTION_REQUIRED is acted on. This dialog uses request code 199,
                    // while onActivityResult has a case only for code 1.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: {
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(FullScreenStopsMapActivity.this, 199);

                        } catch (IntentSender.SendIntentException e) {
                            // Ignored.
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onResult(@NonNull Result result) {
        // Receives the settings check started in onResume, the only place this activity registers
        // itself as a result callback.
        final LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
        try {
            final Status status = locationSettingsResult.getStatus();
            // Any earlier progress dialog is closed first, so only one is ever shown.
            if ((progressDialog != null) && (progressDialog.isShowing())) {
                progressDialog.cancel();
            }
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    // All location settings are satisfied. The client can initialize location requests here.
                    Log.i("StopActivity", "All location settings are satisfied.");
                    // Starts updates, or asks for permission, and then shows progress until
                    // updateLocationAndMap cancels it on the first fix.
                    checkLocationPermission();
                    progressDialog = new ProgressDialog(this);
                    progressDialog.show();

                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    Log.i("StopActivity", "Location settings are not satisfied. Show the user a dialog to" +
                            "upgrade location settings ");

                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result
                        // in onActivityResult().
                        status.startResolutionForResult(this, 1);
                    }
                    catch (IntentSender.SendIntentException e) {
                        Log.i("StopActivity", "PendingIntent unable to execute request.");
                    }
                    break;
                // No dialog is possible for this status, so only a log entry is written and no
                // updates start.
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.i("StopActivity", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                            "not created.");
                    break;
            }
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Handles only the settings dialog opened from onResult; other request codes pass
            // through.
            case 1:
                try {
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            // All required changes were successfully made
                            Log.i("StopActivity", "User agreed to make required location settings changes.");
                            // Settings are now enabled, so updates can start or permission can be
                            // requested.
                            checkLocationPermission();
                            break;
                        case Activity.RESULT_CANCELED:
                            // The user was asked to change settings, but chose not to
                            Log.i("StopActivity", "User chose not to make required location settings changes.");
                            // Declining the settings change closes the map screen.
                            finish();
                            break;
                    }
                }
                catch (Exception exc) {
                    exc.printStackTrace();
                    Toast.makeText(activityContext, "Temporary some technical problem please try again", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public void onStart() {
        super.onStart();

        // Connects asynchronously; onConnected runs once the connection is made.
        apiClient.connect();

    }


    public void onStop() {
        super.onStop();

        // Pairs with onStart; onPause has already removed updates while connected.
        apiClient.disconnect();

    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        // From here on map is non-null and updateLocationAndMap can draw.
        this.map = googleMap;

        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(true);

        try {
            // setMapStyle returns false when the style JSON cannot be parsed; a missing resource
            // throws instead.
            boolean success = map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.map_style));

            if (!success) {
                Log.e("TrackByRoute", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("TrackByRoute", "Can't find style. Error: ", e);
        }

        // Draws any location already known; nothing is drawn if none has arrived yet.
        refreshMap();


    }

    /**
     * Clicks in onCreate go to their own anonymous listeners; this handler does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}

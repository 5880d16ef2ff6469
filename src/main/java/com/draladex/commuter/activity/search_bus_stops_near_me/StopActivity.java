/*
 * Finds bus stops around the device's position or a point picked on the map, and shows them as map
 * markers and as a list in a sliding panel. Location fixes come from the fused location API once
 * the Play Services client connects, the settings check passes and permission is granted. Each fix
 * is stored in encrypted preferences and then leads through initMap, configureMap and a
 * programmatic refresh click to fetchNearbyStops. The server's answer reaches onSuccess, which
 * replaces the stops list and calls refreshStopList to redraw markers, the list adapter and the
 * count label. A centre pin over the map lets the user pick another point; its coordinates are
 * kept under PIN_CLICKED_LAT and PIN_CLICKED_LONG until onStop removes them, and the refresh path
 * prefers them over the device position.
 */
package com.draladex.commuter.activity.search_bus_stops_near_me;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.adapter.NearbyStopsAdapter;
import app.api.ApiClient;
import app.api.ApiStatus;
import app.api.StopsCache;
import app.common.CommonConstants;
import app.common.StringUtils;
import app.listeners.BaseLocalizedActivity;
import app.bus.listeners.GpsDisabledClickListener;
import app.bus.listeners.GrantLocationClickListener;
import app.bus.listeners.StatusResultCallback;
import app.bus.listeners.StopStartupRunnable;
import app.ui.CustomTypefaceSpan;
import app.util.EncryptedPreferences;
import app.util.MapTouchLayout;
import app.util.SessionHelper;
import app.api.ParamMapFactory;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.draladex.R;
import com.draladex.commuter.api.bean.NearByStopsResponse;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shows the bus stops near a location on a map and in a list.
 */
public class StopActivity extends BaseLocalizedActivity implements
        OnMapReadyCallback,
        LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ApiClient.ObjectCallback,
        View.OnClickListener, MapTouchLayout.MapInteractionListener {

    /**
     * Set to this activity in onCreate; listeners use it as the Context for toasts.
     */
    public Context context;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only when it
     * still points at this instance. A replacement built by recreate() before the old instance is
     * destroyed therefore keeps its own reference.
     */
    public static Activity activeInstance;
    public TextView noRoutesText, currentLocationText, stopCountText;
    public ListView nearMeList;
    public SlidingUpPanelLayout slidingPanel;
    public ArrayList<NearByStopsResponse.NearByStopData> stops;
    public NearbyStopsAdapter stopsAdapter;
    public ImageView markerPin, refreshButton, backButton;
    public RelativeLayout infoWindowLayout;
    public ImageView recenterButton;
    public TextView recenterText;
    public View overlayView;
    /**
     * Starts at 0 and becomes 1 when the my-location handler recentres on the current fix.
     */
    public int locationState = 0;
    /**
     * Holds the dialog shown after a denial where neither permission should show a rationale.
     */
    public AlertDialog alertDialog;
    /**
     * onRequestPermissionsResult checks the rationale in this order, with index 0 for fine and
     * index 1 for coarse location. The grant button of requestPermissions() asks for this same
     * array again.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Set whenever a language change
     * broadcast is received.
     */
    public boolean languageChanged = false;
    /**
     * Only raises a flag; onStart reads it and recreates the activity so the new locale takes
     * effect. The receiver stays registered from onCreate to onDestroy, so a change made while
     * this screen is in the background is still caught.
     */
    public BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            languageChanged = true;
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the session locale before any resources are read, so strings
        // and layouts load in the chosen language.
        super.attachBaseContext(SessionHelper.applyLocale(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the session locale to this activity after each configuration change.
        SessionHelper.applyLocale(this);
    }

    /**
     * Called when the activity is starting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_near_me);
        try {
            // Views must be bound before slidingPanel, markerPin or refreshButton are touched,
            // because the rest of onCreate and configureMap use these fields.
            bindViews();
            context = this;
            activeInstance = this;
            // Starts false; the saved-state block below may set it true again, and the result
            // callback in startLocationUpdates also sets it.
            requestingLocationUpdates = false;
            // Pairs with unregisterReceiver in onDestroy, so the flag can be set at any point in
            // between.
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(languageReceiver, new IntentFilter("app_language_changed"));
            if (null != slidingPanel) {
                // Anchors the panel at 16% of the layout height and opens it there, leaving most
                // of the screen to the map.
                slidingPanel.setAnchorPoint(0.16f);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // googleMap is still null at this point, so this only requests the map asynchronously;
        // onMapReady then runs configureMap.
        initMap();
        if (savedInstanceState != null) {
            // Restore the location update flag from the Bundle.
            if (savedInstanceState.keySet().contains(REQUESTING_LOCATION_UPDATES_KEY)) {
                requestingLocationUpdates = savedInstanceState.getBoolean(
                        REQUESTING_LOCATION_UPDATES_KEY);
            }
            // Restore the current location from the Bundle.
            if (savedInstanceState.keySet().contains(LOCATION_KEY)) {
                currentLocation = savedInstanceState.getParcelable(LOCATION_KEY);
                lastLocation = currentLocation;
            }

            if (savedInstanceState.keySet().contains(LAST_UPDATED_TIME_STRING_KEY)) {
                String mLastUpdateTime = savedInstanceState.getString(LAST_UPDATED_TIME_STRING_KEY);
            }
            // A restored fix lets initMap configure the map as soon as it is ready, without
            // waiting for a new update.
            if (lastLocation != null) {
                currentLocation = lastLocation;
                initMap();
            }
        }
        // The client is only built here; onStart connects it, and that leads to onConnected.
        buildGoogleApiClient();

        // Build the LocationRequest.
        buildLocationRequest();

        if (SessionHelper.isNetworkAvailable(this)) {
            List<LocationRequest> requests = new ArrayList<>();
            if (locationRequest != null)
                requests.add(locationRequest);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addAllLocationRequests(requests);
            builder.setAlwaysShow(true);
            builder.build();
        }
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(TAG, "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(TAG, "onPanelStateChanged " + newState);
            }
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap);
        mapFragment.getMapAsync(this);

        mapInitState = 0;
        // At creation the client has normally not connected yet, so updates usually start later
        // from onConnected or onResume.
        if (apiClient.isConnected() && requestingLocationUpdates) {
            startLocationUpdates();
        }

        if (SessionHelper.isNetworkAvailable(this)) {
            List<LocationRequest> requests = new ArrayList<>();
            if (null != locationRequest) {
                requests.add(locationRequest);
            }

            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean statusOfGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // The startup runnable is posted with a 2000 ms delay, and only when network is
            // available and the GPS provider is on.
            if (statusOfGPS) {
                new Handler().postDelayed(new StopStartupRunnable(this), 2000);
            }
        }
        // While no stops are loaded, this only sets the count label to 0.
        refreshStopList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(languageReceiver);
        if (activeInstance == this) {
            activeInstance = null;
        }
    }

    @Override
    public boolean onSearchRequested() {
        startSearch(null, false, null, false);
        return true;
    }

    /**
     * Called when the Activity becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Recreating builds a new instance whose attachBaseContext applies the new locale. The
        // flag is cleared first, so each broadcast causes only one recreate.
        if (languageChanged) {
            languageChanged = false;
            recreate(); //should get created into new activity
        }
        // Connect the client.
        apiClient.connect();
        // Without network the user is told at once; onConnected also skips the settings check in
        // that case.
        if (!SessionHelper.isNetworkAvailable(this)) {
            SessionHelper.showNoInternetDialog(this);
        }
    }


    /**
     * Called when the Activity is no longer visible at all.
     * Disconnects the client and clears the stored pin location.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with connect in onStart; location callbacks stop reaching this activity until the
        // next start.
        apiClient.disconnect();
        // Removes both pin coordinates so the next visit starts from the device position, since
        // addStopMarkers and the refresh button fall back to current coordinates when no pin is
        // stored. The keys are encrypted the same way savePinLocation encrypts them.
        EncryptedPreferences preferences = SessionHelper.getEncryptedPrefs(this);
        SharedPreferences.Editor editor = preferences.preferences.edit();
        editor.remove(preferences.encrypt("PIN_CLICKED_LAT"));
        editor.apply();
        EncryptedPreferences preferences2 = SessionHelper.getEncryptedPrefs(this);
        SharedPreferences.Editor editor2 = preferences2.preferences.edit();
        editor2.remove(preferences2.encrypt("PIN_CLICKED_LONG"));
        editor2.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        // Restarts updates after a pause only while the flag says they are not running. On the
        // first resume the client is usually still connecting, so onConnected starts them instead.
        if (apiClient.isConnected() && !requestingLocationUpdates) {
            startLocationUpdates();
        }
        if (!SessionHelper.isNetworkAvailable(this)) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stop location updates without disconnecting the GoogleApiClient object.
        if (apiClient.isConnected()) {
            // Detaches this activity as listener so no fix is handled while paused; the client
            // stays connected until onStop.
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this)
                    .setResultCallback(new StatusResultCallback(this));
        }
        // Resetting makes the next configureMap call install the info window adapter and its click
        // listener again.
        mapInitState = 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_MapActivity_MarkerPin:
            case R.id.relViewInfoWindow:
                // Reading the pin position also saves it as PIN_CLICKED_LAT and PIN_CLICKED_LONG.
                // It is null when the map projection is not available yet.
                Location location = getPinLocation();
                if (null != location) {
                    if (v.getId() == R.id.relViewInfoWindow) {
                        // Tapping the info window switches updateAddress to pin mode, which
                        // disables its fixed fallback for a zero latitude.
                        pinMode = 1;
                    }
                    // The location's provider is USER_MAP_PIN_PROVIDER, so handleLocation fetches
                    // stops for it without storing it as the device position.
                    handleLocation(location);
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
            case R.id.img_refresh:
                // A fix with latitude exactly 0 is stored as the text "0.0", and that value is
                // treated as no known location.
                String strCurrentLat = SessionHelper.getEncryptedPrefs(this).getString("CURRENT_LAT", "");
                String strCurrentLong = SessionHelper.getEncryptedPrefs(this).getString("CURRENT_LONGI", "");
                if (!strCurrentLat.equalsIgnoreCase("0.0")) {
                    // A stored pin wins over the device position, and each pin value falls back to
                    // the matching current coordinate when it is absent. Example: with no pin and
                    // a stored position of 23.1, 72.5, the request uses 23.1 and 72.5.
                    String strLatitude = SessionHelper.getEncryptedPrefs(this).getString("PIN_CLICKED_LAT", strCurrentLat);
                    String strLongitude = SessionHelper.getEncryptedPrefs(this).getString("PIN_CLICKED_LONG", strCurrentLong);
                    if (!strCurrentLat.equalsIgnoreCase("0.0")) {
                        fetchNearbyStops(strLatitude, strLongitude);
                    } else {
                        Toast.makeText(context, "Location not found.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Location not found.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_back:
                finish();
            default:
                break;
        }
    }

    /**
     * Request code passed to startResolutionForResult in onConnected; onActivityResult matches the
     * user's answer by it.
     */
    private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 199;
    /**
     * Bundle keys read back in onCreate when the activity is restored.
     */
    private static final String LOCATION_KEY = "location";
    private static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string";
    private static final String TAG = "StopActivity";
    private static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates";

    public GoogleMap googleMap;

    public GoogleApiClient apiClient;

    /**
     * Boxed flag; onCreate assigns it false before its own check unboxes it, and onResume unboxes
     * it later.
     */
    public Boolean requestingLocationUpdates;
    /**
     * currentLocation is the latest device fix, and lastLocation mirrors it. configureMap checks
     * lastLocation before doing its work. handleLocation and the saved-state restore set both
     * together.
     */
    public Location currentLocation, lastLocation;

    /**
     * Desired gap between location updates, in milliseconds.
     */
    public long updateIntervalInMilliseconds = 10000L;

    /**
     * Half the normal interval: 10000 / 2 = 5000 ms. It is computed once at field initialisation,
     * so a later change to updateIntervalInMilliseconds does not alter it.
     */
    public long fastestInterval = updateIntervalInMilliseconds / 2;

    /**
     * Built in onCreate with a 2 m displacement and replaced in onConnected with a 25 m one when
     * network is available. startLocationUpdates uses whichever request is current.
     */
    public LocationRequest locationRequest;

    public PendingResult<LocationSettingsResult> pendingLocationResult;

    public StopActivity() {
        ArrayList arrayListDrawerItems = new ArrayList();
    }

    /**
     * 0 until configureMap installs the info window adapter and click listener, then 1. onCreate
     * and onPause reset it to 0 so both are installed again.
     */
    public int mapInitState = 0;

    /**
     * With lastLocation known, the first call after a reset installs the custom info window and
     * its click handler. Every such call then clicks refresh, which fetches stops for the pin or
     * the device position, turns on traffic and hides zoom controls.
     */
    public final void configureMap() {
        if (null != lastLocation) {
            if (mapInitState == 0) {
                mapInitState = 1;

                googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                    @Override
                    public View getInfoWindow(Marker marker) {
                        // Because getInfoWindow returns a full view, the map uses it in place of
                        // the whole default window and does not consult getInfoContents.
                        View inflatedView = getLayoutInflater().inflate(R.layout.custom_infowindow, null);
                        TextView tvIAmHere = (TextView) inflatedView.findViewById(R.id.tv_iamhere);
                        tvIAmHere.setText(marker.getTitle());

                        ImageView imageViewForNav = (ImageView) inflatedView.findViewById(R.id.iv_navigation);

                        if (marker.getTitle().equals(getString(R.string.i_am_here))) {
                            imageViewForNav.setVisibility(View.GONE);
                        } else {
                            imageViewForNav.setVisibility(View.VISIBLE);
                        }

                        return inflatedView;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        return null;
                    }
                });

                googleMap.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
            }
            if (googleMap != null) {
                // The programmatic click runs onClick's refresh case. Each device fix therefore
                // goes through handleLocation, initMap and this call, and ends in a nearby-stops
                // request.
                refreshButton.performClick();
            }
            googleMap.setTrafficEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(false);
        } else {
            try {
                if (pendingMarkers.size() <= 0) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 14));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public ArrayList<Marker> pendingMarkers = new ArrayList<>();

    // Called when the location has changed.
    @Override
    public void onLocationChanged(Location location) {
        // A fused update's provider is neither of the two user providers, so handleLocation stores
        // it as the device position.
        System.out.println("showlocation : " + location.getLatitude() + "," + location.getLongitude());
        handleLocation(location);
    }

    /**
     * 0 for device fixes and 1 after the info window over the pin is tapped. updateAddress
     * substitutes a fixed position for latitude 0 only while this is 0.
     */
    public int pinMode = 0;

    /**
     * Converts the pin's on-screen centre to a map coordinate. Example: a pin at x 100, y 200 that
     * is 40 wide and 60 high has corners (100, 200) and (140, 260), so its centre is (120, 230).
     * The pin's position within its parent is used as map-view pixels, so the pin must sit in a
     * parent aligned with the map.
     */
    public final Location getPinLocation() {
        Location location = null;
        try {
            Point left = new Point();
            Point right = new Point();

            left.x = (int) markerPin.getX();
            left.y = (int) markerPin.getY();

            right.x = (int) markerPin.getX() + markerPin.getWidth();
            right.y = (int) markerPin.getY() + markerPin.getHeight();

            Point centerP = new Point();
            centerP.x = ((int) (left.x + right.x)
                    / 2);
            centerP.y = ((int) (left.y + right.y)
                    / 2);

            try {
                // googleMap is null until onMapReady; in that case this throws and the inner catch
                // tells the user to wait.
                Projection projection = googleMap.getProjection();


                LatLng geo = projection.fromScreenLocation(centerP);

                double geo_lati = geo.latitude;

                double geo_longi = geo.longitude;

                System.out.println("lat : " + geo_lati + " long : " + geo_longi);

                // The provider string marks the location as a pin choice, which handleLocation and
                // updateAddress check.
                location = new Location("USER_MAP_PIN_PROVIDER");

                location.setLatitude(geo.latitude);

                location.setLongitude(geo.longitude);
                // Saving here means every pin read also updates the stored pin that the refresh
                // button and addStopMarkers use.
                savePinLocation(location);
                return location;

            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.please_wait_until), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("ERROR : " + ex.getMessage());
        }

        return null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        if (null != this.googleMap) {
            // Centres on a fixed default at zoom 14 until a fix or a pin moves the camera.
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(CommonConstants.DEFAULT_LOCATION, 14));
        }

        // The listener classes get this activity so they can read its location fields and call its
        // methods.
        this.googleMap.setOnMyLocationButtonClickListener(new MyLocationButtonClickListener(this));

        this.googleMap.setOnCameraIdleListener(new CameraIdleListener(this));

        // configureMap does its work only when lastLocation is set, as after a restore; otherwise
        // the first device fix triggers it through initMap.
        configureMap();
    }

    /**
     * Runs when a camera movement ends. It measures the distance in metres from the map centre to
     * the device fix and shows the recenter button and label only when they are at least 2 m
     * apart. Example: a centre 1.5 m from the fix hides them, and one 50 m away shows them.
     * Nothing changes while no fix exists.
     */
    public static class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
        public final StopActivity activity;

        public CameraIdleListener(StopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCameraIdle() {
            LatLng target = activity.googleMap.getCameraPosition().target;
            if (target != null && activity.currentLocation != null) {
                float[] results = new float[1];
                Location.distanceBetween(target.latitude, target.longitude, activity.currentLocation.getLatitude(), activity.currentLocation.getLongitude(), results);
                // hide the recenter views while the map is centred on the user's location
                if (results[0] < 2.0) {
                    activity.recenterButton.setVisibility(View.GONE);
                    activity.recenterText.setVisibility(View.GONE);
                } else {
                    activity.recenterText.setVisibility(View.VISIBLE);
                    activity.recenterButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Starts turn-by-turn navigation in the Maps app to the tapped stop marker's position. If no
     * installed app handles the intent, a toast asks for the app and its store page opens instead.
     */
    public static class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
        public final StopActivity activity;

        public InfoWindowClickListener(StopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onInfoWindowClick(Marker marker) {
            // the user's own marker does not start navigation
            if (!marker.getTitle().equals(activity.getString(R.string.i_am_here))) {
                LatLng latLng = marker.getPosition();
                // The navigation URI carries latitude and longitude, separated by a comma, after
                // q=.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(activity.getPackageManager()) != null)
                    activity.startActivity(mapIntent);
                else {
                    Toast.makeText(activity, "Please install Google Maps application", Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
                }
            }
        }
    }

    /**
     * Recentres on the latest device fix: it updates the address, handles the fix again, stores it
     * as the pin, fetches stops for it and moves the camera there at zoom 14. A latitude that
     * prints as "0.0" gets a toast instead.
     */
    public static class MyLocationButtonClickListener implements GoogleMap.OnMyLocationButtonClickListener {
        public final StopActivity activity;

        public MyLocationButtonClickListener(StopActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onMyLocationButtonClick() {
            if (activity.currentLocation != null) {
                // a latitude of exactly 0.0 means no fix has been received yet
                if (!("" + activity.currentLocation.getLatitude()).equalsIgnoreCase("0.0")) {
                    activity.locationState = 1;
                    activity.updateAddress(activity.currentLocation);
                    activity.handleLocation(activity.currentLocation);
                    // Storing the fix as the pin makes later refreshes use this position rather
                    // than an older pin.
                    activity.savePinLocation(activity.currentLocation);
                    activity.fetchNearbyStops(String.valueOf(activity.currentLocation.getLatitude()), String.valueOf(activity.currentLocation.getLongitude()));
                    activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude()), 14.0F));
                } else {
                    Toast.makeText(activity.context, "Location not found.", Toast.LENGTH_SHORT).show();
                }
            }
            // Returning false lets the map also run its default my-location behaviour after this
            // handler.
            return false;
        }
    }

    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        // The client is built unconnected; onStart connects it and onStop disconnects it.
        apiClient = builder.build();
    }


    /**
     * Removes each stop marker from the map and empties the list, so addStopMarkers can redraw
     * from scratch. Markers not in stopMarkers stay on the map.
     */
    public final void clearMarkers() {
        if (stopMarkers.size() > 0) {
            for (Marker marker : stopMarkers) {
                marker.remove();
            }
            stopMarkers.clear();
        }
    }

    /**
     * Rebuilds the map from the current stops. It clears old stop markers, sets a list adapter,
     * adds one bus-icon marker per stop at its centre coordinates, then pans toward the pin or
     * device position and installs the marker click handler. With no stops it returns right after
     * clearing.
     */
    public final void addStopMarkers() {
        clearMarkers();
        if (null == stops || 0 == stops.size()) {
            return;
        }
        // refreshStopList sets yet another adapter right after this method returns.
        NearbyStopsAdapter adapter = new NearbyStopsAdapter(this, stops, stopItemListener);
        nearMeList.setAdapter(adapter);

        String strPath = "fonts/Roboto-Regular.ttf";
        // The typeface is loaded once per call and shared by every title span.
        Typeface type = Typeface.createFromAsset(getAssets(), strPath);

        for (int i = 0; i < stops.size(); i++) {
            // A failure for one stop is caught, so the remaining stops still get markers.
            try {
                double lat = stops.get(i).getCenterLat();
                double lon = stops.get(i).getCenterLon();

                LayoutInflater inflater = (LayoutInflater)
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                System.out.println("===MM_Marker===Done");
                SpannableString titleTypeFaceSpan = new SpannableString(stops.get(i).getStationname());
                titleTypeFaceSpan.setSpan(new CustomTypefaceSpan("", type), 0, titleTypeFaceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(lat, lon));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ctu_bus));
                // String concatenation calls toString on the span, so the title holds the plain
                // station name. The click handler below relies on this when it compares titles
                // with station names.
                markerOptions.title("" + titleTypeFaceSpan);

                Marker marker = googleMap.addMarker(markerOptions);
                stopMarkers.add(marker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The "0.0" default means no pin is stored.
        String strCurrentLat = SessionHelper.getEncryptedPrefs(this).getString("PIN_CLICKED_LAT", "0.0");
        String strCurrentLong = SessionHelper.getEncryptedPrefs(this).getString("PIN_CLICKED_LONG", "0.0");

        // Without a placed pin, centre on the current location.
        if (strCurrentLat.equalsIgnoreCase("0.0")) {
            // The device fix comes first, then the coordinates last stored in preferences. If both
            // are missing the strings stay "0.0" and the target becomes latitude 0, longitude 0.
            if (null != currentLocation) {
                strCurrentLat = "" + currentLocation.getLatitude();
                strCurrentLong = "" + currentLocation.getLongitude();
            } else {
                strCurrentLat = SessionHelper.getEncryptedPrefs(this).getString("CURRENT_LAT", "0.0");
                strCurrentLong = SessionHelper.getEncryptedPrefs(this).getString("CURRENT_LONGI", "0.0");
            }
        }
        LatLng latLng = new LatLng(Double.parseDouble(strCurrentLat), Double.parseDouble(strCurrentLong));
        // Passing the current zoom changes only the centre. moveCamera skips the move entirely
        // when every stop marker is already on screen.
        moveCamera(latLng, googleMap.getCameraPosition().zoom);

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                String markerTitle = marker.getTitle();
                // A marker tagged TempPin is swapped back for the centre pin: the camera moves to
                // it, the pin and its info layout reappear, and the marker is removed.
                if (marker.getTag() != null && marker.getTag().equals("TempPin")) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    markerPin.setVisibility(View.VISIBLE);
                    infoWindowLayout.setVisibility(View.VISIBLE);
                    marker.remove();
                }
                String strCurrentLat;
                String strCurrentLong;
                // Looks for the stop whose name matches the tapped title, ignoring case. A match
                // while no device fix exists shows a toast.
                for (int i = 0; i < stops.size(); i++) {
                    if (stops.get(i).getStationname().equalsIgnoreCase(markerTitle)) {

                        if (null != currentLocation) {
                            strCurrentLat = SessionHelper.getEncryptedPrefs(StopActivity.this).getString("CURRENT_LAT", "");
                            strCurrentLong = SessionHelper.getEncryptedPrefs(StopActivity.this).getString("CURRENT_LONGI", "");

                        } else {
                            Toast.makeText(context, "Location not found.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Returning true stops the map's default marker handling, so the info window is
                // opened here and the camera is not recentred on the marker.
                marker.showInfoWindow();

                return true;
            }
        });
    }

    /**
     * Animates the camera to the given position unless every stop marker is already visible.
     */
    public final void moveCamera(LatLng latLng, float zoom) {
        // Counts the stop markers inside the visible region. Example: with 5 markers and 3
        // visible, 3 < 5, so the camera animates. With all 5 visible it stays put, and with no
        // markers the count is 0, so it animates.
        if (latLng == null) {
            return;
        }
        int mapPin = stopMarkers.size();
        int counter = 0;

        if (stopMarkers.isEmpty()) {

        } else {
            Projection projection = googleMap.getProjection();
            VisibleRegion visibleRegion = projection.getVisibleRegion();

            LatLngBounds latLngBounds = visibleRegion.latLngBounds;

            int count = stopMarkers.size();
            for (int i = 0; i < count; i++) {
                if (latLngBounds.contains(stopMarkers.get(i).getPosition())) {
                    counter++;
                }
            }
        }

        if (counter == 0 || counter < mapPin) {
            // Animates over 25 ms; the callback does nothing on finish or cancel.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), 25, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                }
            });
        }

    }

    /**
     * Opens the buses screen for a tapped list stop. The station id and name go into encrypted
     * session preferences, and the name also travels as an extra together with flag "1".
     */
    public NearbyStopsAdapter.NearbyStopListener stopItemListener = new NearbyStopsAdapter.NearbyStopListener() {
        @Override
        public void onStopClick(NearByStopsResponse.NearByStopData stop) {
            // The schedules screen reads the stop from the session prefs.
            SessionHelper.getEncryptedPrefs(StopActivity.this).edit().putString("STATIONID", "" + stop.getStationid())
                    .putString("STATIONNAME", "" + stop.getStationname()).apply();
            startActivity(new Intent(StopActivity.this, TotalNoOfBusesActivity.class)
                    .putExtra("stationName", stop.getStationname()).putExtra("flag", "1"));
        }
    };

    /**
     * Reverse-geocodes the location to at most one address and shows its lines, each followed by a
     * newline, in the current-location label. Geocoding failures, including an empty result list,
     * are caught and only logged, so the label keeps its earlier text.
     */
    public final void updateAddress(Location location) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        try {
            double latitude = 0;
            double longitude = 0;
            if (pinMode == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Fall back to a fixed default position when no location is known.
                if (0 == latitude) {
                    latitude = 22.2762034;
                    longitude = 70.7761639;
                }
            } else {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            System.out.println("lati : " + latitude);
            List<Address> addresses = geocoder.getFromLocation(
                    latitude, longitude, 1);

            if (addresses != null) {
                Address address = addresses.get(0);
                StringBuilder strAddress = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    strAddress.append(address.getAddressLine(i)).append("\n");
                }
                String bindedAddress = strAddress.toString();
                currentLocationText.setText(bindedAddress);
                boolean mappinclicked = false;
                // The pin check is computed from the provider string, as set by getPinLocation.
                if (location.getProvider().equals("USER_MAP_PIN_PROVIDER")) {
                    mappinclicked = true;
                }
                System.out.println("My Current loction address " + strAddress.toString());
            } else {
                System.out.println("My Current loction address " + "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace(); // getFromLocation() may sometimes fail
            System.out.println("My Current loction address " + "Canont get Address!");
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Runs after apiClient.connect succeeds. With network it replaces locationRequest with a
        // high-accuracy request at 10000 ms, at most every 5000 ms, and only after 25 m of
        // movement. It then asks the settings API whether the device settings satisfy that
        // request.
        if (SessionHelper.isNetworkAvailable(this)) {

            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(updateIntervalInMilliseconds);
            // 25 m here overrides the 2 m from buildLocationRequest, so updates arrive only after
            // this much movement.
            locationRequest.setSmallestDisplacement(25);
            locationRequest.setFastestInterval(fastestInterval);

            List<LocationRequest> requests = new ArrayList<>();
            if (null != locationRequest)
                requests.add(locationRequest);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addAllLocationRequests(requests);
            builder.setAlwaysShow(true);

            // SUCCESS starts updates and RESOLUTION_REQUIRED asks the user. The user's answer to the settings dialog
            // returns to onActivityResult with REQUEST_CODE_RECOVER_PLAY_SERVICES.
            pendingLocationResult = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());

            pendingLocationResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {

                /**
                 * Asks the user to change the location settings when a resolution is required.
                 */
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    // Status codes other than the two below are ignored, and no updates start for
                    // them.
                    switch (status.getStatusCode()) {

                        case LocationSettingsStatusCodes.SUCCESS:
                            startLocationUpdates();
                            break;

                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {

                                // Shows the system settings dialog; the answer arrives in
                                // onActivityResult with REQUEST_CODE_RECOVER_PLAY_SERVICES.
                                status.startResolutionForResult(
                                        StopActivity.this, REQUEST_CODE_RECOVER_PLAY_SERVICES);
                            } catch (IntentSender.SendIntentException imEx) {

                            }
                    }
                }
            });
        }
    }

    /**
     * Requests location updates, asking for the location permission first when it is missing.
     */
    @TargetApi(23)
    public void startLocationUpdates() {
        // Asks for runtime permission only when both fine and coarse location are missing; holding
        // either one is enough to proceed. Below Android M nothing is requested and the method
        // just returns. The answer reaches onRequestPermissionsResult, which calls this method
        // again once access is granted.
        try {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                System.out.println("Hello requesting to opening dialog????");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION},
                            LOCATION_PERMISSION_CODE);
                }
                return;
            }
            // Fixes are delivered to onLocationChanged on this activity.
            PendingResult<Status> result = LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

            result.setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    // The flag is set for whatever status comes back. While it is true, onResume
                    // does not start a second request.
                    requestingLocationUpdates = true;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the location request.
     */
    protected void buildLocationRequest() {
        // Initial request: high accuracy, 10000 ms interval, 5000 ms fastest interval, 2 m minimum
        // displacement. onConnected replaces it when network is available.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(updateIntervalInMilliseconds);
        locationRequest.setFastestInterval(fastestInterval);
        locationRequest.setSmallestDisplacement(2);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onSuccess(ApiStatus apiStatus, String strLocation) {
        // Handles only the nearby-stops endpoint. A successful response with non-empty data
        // replaces stops, shows the list and redraws; empty data shows the no-stops state. A
        // failed or null status changes nothing.
        if (strLocation.equals("https://transit-api.example/V3/CITYAFCS_API/MobileAPI/GetNeaybyStops")) {
            if (null != apiStatus && apiStatus.isIssuccess()) {
                NearByStopsResponse nearByStopsResponse = (NearByStopsResponse) apiStatus;
                if (StringUtils.isNotEmpty(nearByStopsResponse.getData())) {
                    // A new ArrayList, so later changes to this list do not touch the response's
                    // own list.
                    stops = new ArrayList<>(nearByStopsResponse.getData());
                    if (stops.size() > 0) {
                        nearMeList.setVisibility(View.VISIBLE);
                        noRoutesText.setVisibility(View.GONE);
                        refreshStopList();
                    }
                } else {
                    showNoStops();
                }
            }
        }
    }

    @Override
    public void onError(String strErrorMsg, String url) {
        // Any request error resets the screen to the no-stops state before the optional toast.
        showNoStops();

        if (TextUtils.equals(url, "GET_NEAR_BY_STOPS")) {
            Toast.makeText(this, "No Near by stops", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the empty label, hides the list, removes stop markers and sets the count to 0. The
     * cache is cleared only once an adapter exists. refreshStopList puts into the cache the same
     * list it passes to the adapter, so the adapter is then told its data changed.
     */
    public final void showNoStops() {
        noRoutesText.setVisibility(View.VISIBLE);
        nearMeList.setVisibility(View.GONE);
        clearMarkers();
        stopCountText.setText("0");
        if (null != stopsAdapter) {
            StopsCache.getInstance().stops.clear();
            stopsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the views this activity uses and routes back, refresh, pin and info-window taps to
     * onClick. overlayView and infoWindowLayout refer to the same view, which starts hidden until
     * the TempPin marker handler shows it.
     */
    public final void bindViews() {
        nearMeList = ((ListView) findViewById(R.id.nearmelist));
        noRoutesText = ((TextView) findViewById(R.id.tvnoroutes));
        currentLocationText = ((TextView) findViewById(R.id.txtCurrentLocation));
        stopCountText = ((TextView) findViewById(R.id.txtcounts));
        markerPin = ((ImageView) findViewById(R.id.iv_MapActivity_MarkerPin));
        infoWindowLayout = ((RelativeLayout) findViewById(R.id.relViewInfoWindow));
        refreshButton = ((ImageView) findViewById(R.id.img_refresh));
        backButton = ((ImageView) findViewById(R.id.img_back));
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        recenterButton = ((ImageView) findViewById(R.id.iv_recenter));
        recenterText = ((TextView) findViewById(R.id.txt_recenter));
        overlayView = findViewById(R.id.relViewInfoWindow);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.search_progress_bar);
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        markerPin.setOnClickListener(this);
        infoWindowLayout.setOnClickListener(this);
        infoWindowLayout.setVisibility(View.GONE);
    }

    /**
     * Posts latitude, longitude and the upper-cased language code to the nearby-stops endpoint;
     * the answer comes back to onSuccess or onError on this activity. IsPlanJourney 1 is added
     * only when the launching intent carries from_location_coordinates. Without network the
     * no-internet dialog is shown and nothing is sent.
     */
    public final void fetchNearbyStops(String strLatitude, String strLongitude) {
        if (SessionHelper.isNetworkAvailable(this)) {
            System.out.println("MMM_Latitude :" + strLatitude + ", Longitude :" + strLongitude);
            if (!strLatitude.equalsIgnoreCase("")) {
                HashMap<String, Object> params = ParamMapFactory.createParams();
                params.put("strLat", strLatitude);
                params.put("strLong", strLongitude);
                params.put("strLan", ParamMapFactory.getLanguageCode().toUpperCase());
                if (null != getIntent() && getIntent().hasExtra("from_location_coordinates")) {
                    params.put("IsPlanJourney", 1);
                }

                new ApiClient(this).sendObjectRequest(1, params, "https://transit-api.example/V3/CITYAFCS_API/MobileAPI/GetNeaybyStops", this, NearByStopsResponse.class);
            }
        } else {
            // Uses this activity.
            SessionHelper.showNoInternetDialog(this);
        }
    }



    /**
     * Handles a location coming from a stop search, the map pin or a location update.
     *  @param location the location to handle
     */
    public final void handleLocation(Location location) {
        // Routes by provider. A searched stop moves the camera to it at zoom 14 and fetches stops
        // there, and a pin fetches stops without moving the camera. Any other provider is a device
        // fix: it becomes currentLocation and lastLocation, is saved encrypted as CURRENT_LAT and
        // CURRENT_LONGI, and triggers a refresh through initMap and configureMap. Every path ends
        // by updating the address label.
        if (location.getProvider().equals("USER_SEARCH_STOP_PROVIDER")) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));
            fetchNearbyStops(String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()));
        }  else if (location.getProvider().equals("USER_MAP_PIN_PROVIDER")) {
            fetchNearbyStops(String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()));
        } else {
            currentLocation = location;
            lastLocation = location;
            DateFormat.getTimeInstance().format(new Date());

            EncryptedPreferences preferences = SessionHelper.getEncryptedPrefs(this);
            SharedPreferences.Editor editor = preferences.preferences.edit();
            editor.putString(preferences.encrypt("CURRENT_LAT"), preferences.encrypt("" + currentLocation.getLatitude()));
            editor.apply();
            EncryptedPreferences preferences2 = SessionHelper.getEncryptedPrefs(this);
            SharedPreferences.Editor editor2 = preferences2.preferences.edit();
            editor2.putString(preferences2.encrypt("CURRENT_LONGI"), preferences2.encrypt("" + currentLocation.getLongitude()));
            editor2.apply();

            // lastLocation was just assigned, so this branch runs for every device fix; initMap
            // configures the map now or once it has loaded.
            if (null != lastLocation) {
                currentLocation = lastLocation;
                initMap();
            }
        }
        updateAddress(location);
    }

    /**
     * Stores the location as the chosen pin, with both key and value passed through encrypt;
     * onStop removes the same encrypted keys. Two separate editors each apply one entry.
     */
    public final void savePinLocation(Location location) {
        EncryptedPreferences preferences = SessionHelper.getEncryptedPrefs(this);
        SharedPreferences.Editor editor = preferences.preferences.edit();
        editor.putString(preferences.encrypt("PIN_CLICKED_LAT"), preferences.encrypt("" + location.getLatitude()));
        editor.apply();
        EncryptedPreferences preferences2 = SessionHelper.getEncryptedPrefs(this);
        SharedPreferences.Editor editor2 = preferences2.preferences.edit();
        editor2.putString(preferences2.encrypt("PIN_CLICKED_LONG"), preferences2.encrypt("" + location.getLongitude()));
        editor2.apply();
    }

    /**
     * Before the map exists it requests the map and lets onMapReady call configureMap; afterwards
     * it calls configureMap directly.
     */
    public final void initMap() {
        if (null == googleMap) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap))
                    .getMapAsync(this);
        } else {
            configureMap();
        }
    }

    /**
     * Markers drawn for the current stops; clearMarkers and moveCamera work only on this list.
     */
    public ArrayList<Marker> stopMarkers = new ArrayList<>();

    /**
     * With stops present it redraws markers, puts the list into the shared StopsCache, sets the
     * count label and attaches a new adapter. With no stops, only the count label is reset to "0".
     * Any exception is caught and logged.
     */
    public final void refreshStopList() {
        try {
            if (null != stops && !stops.isEmpty()) {
                System.out.println("===MM_Marker==Size=" + stops.size());

                try {
                    double dLatitude = stops.get(0).getCenterLat();
                } catch(Exception e) {
                    e.printStackTrace();
                }

                try {
                    double dLongitude = stops.get(0).getCenterLon();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                addStopMarkers();
            }
            if (null != nearMeList) {
                if (null != stops && !stops.isEmpty()) {
                    StopsCache.getInstance().stops = stops;

                    // The count label shows the first stop's reported total, not the size of the
                    // list.
                    ArrayList<NearByStopsResponse.NearByStopData> locationsList = StopsCache.getInstance().stops;
                    // Show the total number of stops in the label
                    stopCountText.setText(locationsList.get(0).getTotalStops());

                    stopsAdapter = new NearbyStopsAdapter(this, stops, stopItemListener);
                    nearMeList.setAdapter(stopsAdapter);

                } else {
                    stopCountText.setText("0");
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code shared by the runtime request in startLocationUpdates and the retry in
     * requestPermissions().
     */
    private static final int LOCATION_PERMISSION_CODE = 105;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Access counts as granted only when at least one result exists and every result is
        // granted, so an empty array counts as denied. A grant restarts startLocationUpdates. When
        // neither permission should show a rationale, a dialog with the grant and cancel listeners
        // appears; otherwise requestPermissions() explains and asks again.
        if (requestCode == LOCATION_PERMISSION_CODE) {
            boolean isAccessGranted = grantResults.length > 0;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAccessGranted = false;
                    break;
                }
            }
            if (isAccessGranted) {
                startLocationUpdates();
                return;
            }
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[0])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, locationPermissions[1])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                String strMessage = getResources().getString(R.string.need_gps);

                // Set the title for the dialog
                builder.setTitle(strMessage);

                // Set the message for the dialog
                builder.setMessage("CityTransit need location permission to show your current location.");

                builder.setPositiveButton(getString(R.string.grant), new GrantLocationClickListener(this));
                builder.setNegativeButton(getString(R.string.cancel), new GpsDisabledClickListener(this));

                alertDialog = builder.create();
                alertDialog.show();
                return;
            }
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // Explains why location is needed. Grant asks for both permissions again with
        // LOCATION_PERMISSION_CODE, which returns to onRequestPermissionsResult, and cancel closes
        // the activity.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        String strMessage = getResources().getString(R.string.need_gps);

        // Set the title for the dialog
        alertBuilder.setTitle(strMessage);

        // Set the message for the dialog
        alertBuilder.setMessage(getString(R.string.app_name) + " need location permission to show your current location.");

        // Set the action buttons
        alertBuilder.setPositiveButton(getString(R.string.grant), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                ActivityCompat.requestPermissions(StopActivity.this,
                        locationPermissions,
                        LOCATION_PERMISSION_CODE);
            }
        });
        alertBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });
        final AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * Request code matched by the first case in onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 starts updates on RESULT_OK. On RESULT_CANCELED it finishes the activity
        // and starts updates only when GPS is on. Exceptions are caught and reported with a toast.
        boolean isPermissionResolved = false;
        try {
            switch (requestCode) {
                case PERMISSION_REQUEST_CODE:
                    isPermissionResolved = true;
                    switch (resultCode) {

                        // All required changes were successfully made

                        case Activity.RESULT_OK:

                            Log.i(TAG, "User agreed to make required location settings changes.");
                            startLocationUpdates();
                            break;

                        // The user was asked to change settings, but chose not to
                        case Activity.RESULT_CANCELED:
                            Log.i(TAG, "User chose not to make required location settings changes.");
                            finish();
                            LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
                            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            System.out.println("MMC_statusOfGPS : " + gps_enabled);
                            if(gps_enabled){
                                startLocationUpdates();
                            } else {
                                finish();
                            }
                            isPermissionResolved = false;
                            break;

                        default:
                            isPermissionResolved = false;
                            break;
                    }
                    break;
            }
            // isPermissionResolved stays true only after the code-1 RESULT_OK case. This check
            // handles the settings resolution from onConnected and starts updates when the user
            // accepted.
            if (!isPermissionResolved && requestCode == REQUEST_CODE_RECOVER_PLAY_SERVICES) {
                if (resultCode == RESULT_OK) {
                    startLocationUpdates();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, "Temporary some technical problem please try again", Toast.LENGTH_SHORT).show();
        }
    }


}

/*
 * Shows the routes and buses that serve one stop, passed in as intent extras, in a list inside a
 * sliding panel over a map that shows the user's position and the stop. onCreate parses the JSON
 * route list into StopByRouteInfo2 rows, wires navigation and a favourite toggle, asks for the map
 * asynchronously and builds a Play services client. The client connects in onStart and disconnects
 * in onStop. onConnected checks location settings and starts fused location updates when a
 * location permission is held; onPause removes them and onResume requests them again. Each fix
 * reaches onLocationChanged, and updateMapView draws markers once both a map and a location exist,
 * using mapInitFlag to tell first placement from a move. Tapping a row writes that trip's details
 * into encrypted preferences and opens TrackByRoute.
 */
package com.draladex.commuter.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.draladex.R;
import app.adapter.StopByRouteAdapter;
import app.api.ApiClient;
import com.draladex.commuter.api.bean.StopByRouteInfo2;
import app.common.StringUtils;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own callback target for the map, for fused location fixes and for client
 * connection events, so one instance receives the map from getMapAsync, every location update and
 * onConnected.
 */
public class StopByRoute extends AppCompatActivity implements OnMapReadyCallback, LocationListener, View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Kept in step with currentLocation: every place in this class that sets currentLocation also
     * copies it here.
     */
    public Location lastKnownLocation;
    /**
     * Null until onMapReady runs. updateMapView dereferences it without a check, so its callers
     * either test it first or run from onMapReady.
     */
    public GoogleMap googleMap;

    public ListView stopListView;
    public StopByRouteAdapter stopAdapter;
    /**
     * Built in onCreate from the intent's JSON in the order the adapter shows. A row's list
     * position therefore indexes straight into this list in the item click handler.
     */
    public ArrayList<StopByRouteInfo2> stopRoutes;
    public TextView routeNameText;
    public ImageView backButton,favouriteImage;

    public LinearLayout searchLayout;
    public LinearLayout routesLayout;
    public SlidingUpPanelLayout slidingLayout;
    /**
     * Used as the empty-length test for both the route array in onCreate and the response array in
     * favouriteCallback.
     */
    public static final int ZERO = 0;
    public Location currentLocation;
    public LocationRequest locationRequest;
    public AlertDialog permissionDialog;
    /**
     * Holds the settings check made in onConnected; its callback offers the system resolution
     * dialog.
     */
    public PendingResult<LocationSettingsResult> locationSettingsResult;
    public String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    public GoogleApiClient apiClient;
    // marker for the current location
    public Marker hereMarker;
    /**
     * 0 means the next updateMapView must add fresh markers, and 1 means the here marker exists
     * and is only moved. onPause and onResume reset it to 0, onResume right after clearing the
     * map, so the markers are drawn again on the next fix.
     */
    public int mapInitFlag=0;
    /**
     * onCreate sets it to false before restoreSavedState and onResume unbox it. It turns true only
     * when a fused request's result callback fires and false when the removal callback fires, so
     * it lags behind the calls themselves.
     */
    public Boolean requestingLocationUpdates;
    public Context activityContext;
    /**
     * All start empty and are overwritten from intent extras in onCreate. stopLatitude and
     * stopLongitude are parsed as doubles only when the stop marker is drawn.
     */
    public String stopLatitude="",stopLongitude="",stationName="",stationId="",favouriteStatus="";

    /**
     * Registers this activity for both the connect and the failure callbacks and adds only the
     * location services API. Nothing connects here; onStart calls connect on every start.
     */
    public synchronized void buildGoogleApiClient() {
        Log.i("StopByRoute","Building GoogleApiClient");
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
    }

    /**
     * The zoom is the current camera zoom raised to at least 13: a camera at 10 gives 13, and one
     * at 15 keeps 15. That value is used only by the single camera move to the stop on first
     * placement.
     */
    public final void updateMapView() {

        float cameraZoom = this.googleMap.getCameraPosition().zoom;
        if(cameraZoom <= 13.0f){
            cameraZoom = 13f;
        } else {
            cameraZoom = this.googleMap.getCameraPosition().zoom;
        }

        // Nothing is drawn until a fix exists, so a map that is ready before any location stays
        // empty until onLocationChanged calls back here.
        if(currentLocation!=null){
            // add marker to Google Map
            //At first time add market else will update market position
            if (mapInitFlag==0) {

                // The flag is set before the markers are added, so every later call takes the
                // branch that only moves hereMarker.
                mapInitFlag=1;
                hereMarker = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(currentLocation.getLatitude(),
                                currentLocation.getLongitude()))
                        .title("I am here")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_i_am_here)));


                // The stop marker and the camera move happen only on first placement, and only
                // when the intent supplied a longitude. Later fixes never move the camera, so any
                // panning the user has done is kept.
                if(!stopLongitude.equalsIgnoreCase("")){
                    //Stop latitude and longitude
                    double slatitude = Double.parseDouble(stopLatitude);
                    double slongitude = Double.parseDouble(stopLongitude);
                    googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(slatitude,slongitude))
                            .title(stationName)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_stop)));
                    // For zooming automatically to the location of the marker
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(slatitude,slongitude), cameraZoom));
                }

            } else {
                // Moving the existing marker instead of adding another keeps a single here marker
                // on the map between fixes.
                hereMarker.setPosition(new LatLng(currentLocation.getLatitude(),
                        currentLocation.getLongitude()));
            }

            // Traffic and compass settings are applied again on each call that has a location.
            googleMap.setTrafficEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(false);
        }
    }

    /**
     * Updates fields based on data stored in the bundle.
     *
     * @param savedInstanceState The activity state saved in the Bundle.
     */
    public final void restoreSavedState(Bundle savedInstanceState) {
        // Update the value of requestingLocationUpdates from the Bundle.
        if (savedInstanceState != null) {
            // Check savedInstanceState to see if the location updates are being requested previously.
            if (savedInstanceState.keySet().contains("requesting-location-updates")) {
                // Each key is read only when present, so a bundle without a key leaves the field
                // as onCreate set it; for this flag that value is false.
                requestingLocationUpdates = savedInstanceState.getBoolean("requesting-location-updates");
            }
            // Check savedInstanceState to see if the location is stored.
            if (savedInstanceState.keySet().contains("location")) {
                // A restored location lets the here marker be drawn before any new fix arrives,
                // once a map is held.
                currentLocation = savedInstanceState.getParcelable("location");
                lastKnownLocation = currentLocation;
            }

            if (savedInstanceState.keySet().contains("last-updated-time-string")) {
                savedInstanceState.getString("last-updated-time-string");
            }

            if(requestingLocationUpdates.booleanValue() == true) {

            }
            // updateMapView runs here only when a map is already held. During onCreate the map has
            // not arrived yet, so onMapReady draws the restored location later.
            if(currentLocation != null) {
                lastKnownLocation = currentLocation;
                GoogleMap map = this.googleMap;
                if(this.googleMap==null) {
                    if (map != null) {
                        updateMapView();
                    }
                }else {
                    updateMapView();
                }
            }
        }
    }
    @Override
    public void onConnected(Bundle bundle) {
        // Runs once the connect started in onStart succeeds. It replaces the 10 second request
        // built in onCreate with one at a 30 second interval and a 5 second fastest interval, and
        // update requests made after this use it.
        this.locationRequest = new LocationRequest();
        locationRequest.setInterval(30*1000);
        locationRequest.setFastestInterval(5*1000);
        locationRequest.setPriority(100);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        if(this.locationRequest != null)
            requests.add(this.locationRequest);

        // Asks Play services whether the device settings satisfy the request, passing
        // setAlwaysShow(true). The answer arrives in the callback below.
        this.locationSettingsResult = LocationServices.SettingsApi.checkLocationSettings(this.apiClient,
                new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build());
        this.locationSettingsResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                Status status = result.getStatus();
                int statusCode = status.getStatusCode();
                // Location settings need to be changed by the user
                if(statusCode == 6) {
                    try {
                        // Shows the system dialog for changing location settings, with request
                        // code 199. A SendIntentException is swallowed, and updates are still
                        // requested below.
                        status.startResolutionForResult(StopByRoute.this, 199);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                    }
                }
            }
        });
        // The permission check runs at once rather than waiting for the settings answer, so
        // updates can start while the settings dialog is still open.
        requestUpdatesIfPermitted();
    }

    /**
     * Either location permission is enough. With neither, nothing is requested from here; the
     * runtime permission prompt is only raised in onResume.
     */
    private void requestUpdatesIfPermitted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            // The flag turns true when the fused provider answers the request, not
                            // at the moment of the call.
                            requestingLocationUpdates = true;
                        }
                    });
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
    /**
     * Everything from view lookup to building the API client sits in one try block. Any exception,
     * such as a missing extra or JSON key, skips the rest of the block, and the catch only makes
     * sure apiClient exists, because onStart, onPause and onResume call it without a null check.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_by_route);
        try {
            activityContext = StopByRoute.this;
            // Must be a real Boolean before restoreSavedState and onResume unbox it.
            requestingLocationUpdates = false;

            stopListView = (ListView)findViewById(R.id.stopstationlist);
            favouriteImage = (ImageView)findViewById(R.id.img_clock);
            routeNameText = (TextView)findViewById(R.id.tvroutename);
            backButton = (ImageView)findViewById(R.id.img_back);
            searchLayout = (LinearLayout) findViewById(R.id.lnsearch);
            LinearLayout stopsLayout = (LinearLayout) findViewById(R.id.lnstop);
            routesLayout = (LinearLayout) findViewById(R.id.lnroutes);
            slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
            if (slidingLayout != null) {
                // Sets the anchored state to half the layout height, and the panel opens in that
                // state.
                slidingLayout.setAnchorPoint(0.5f);
                slidingLayout.setPanelState(PanelState.ANCHORED);
            }

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The outline icon is the default; the filled one replaces it only when the
            // IsFavourite extra is "1".
            favouriteImage.setImageResource(R.drawable.ic_favourite);
            Intent intent = getIntent();
            String data = intent.getStringExtra("listStationwiseRoutesBuses");
            String stopName = intent.getStringExtra("stationname");
            favouriteStatus = intent.getStringExtra("IsFavourite");
            if(favouriteStatus.equalsIgnoreCase("1")){
                favouriteImage.setImageResource(R.drawable.ic_favourites);
            }
            favouriteImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only a status of "0" or empty sends an insert request, and "1" shows a
                    // toast; any other value does nothing. The request id ADD_FAVOURITE is what
                    // favouriteCallback matches on before acting.
                    if(favouriteStatus.equalsIgnoreCase("0") || favouriteStatus.equalsIgnoreCase("")){
                        HashMap<String, String> params = new HashMap<>();
                        params.put("mode", "Insert");
                        // The user id comes from the encrypted session preferences, with an empty
                        // default when none is stored.
                        params.put("UserId", SessionHelper.getEncryptedPrefs(StopByRoute.this).getString("USER_ID", ""));
                        params.put("stopid", stationId);
                        //Call Api
                        ApiClient apiClient = new ApiClient(StopByRoute.this);
                        apiClient.sendStringRequest(params, "https://portal-api.example/Transistservice/SetFavouriteStops", "ADD_FAVOURITE", favouriteCallback);
                    } else if(favouriteStatus.equalsIgnoreCase("1")){
                        Toast.makeText(activityContext, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Both navigation layouts start their target screen and finish this one, so pressing
            // back there does not return here.
            searchLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                        Intent in = new Intent(StopByRoute.this, PlanJourney.class);
                        startActivity(in);
                        finish();
                }
            });

            routesLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent in = new Intent(StopByRoute.this, SearchByServiceNumber.class);
                    startActivity(in);
                    finish();
                }
            });
            stationName = stopName;
            // The key and the value both go through prefs.encrypt before being written to the
            // underlying SharedPreferences, the same scheme the row click handler uses.
            EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(this);
            SharedPreferences.Editor prefsEditor = prefs.preferences.edit();
            String fromLocationName = StringUtils.valueOrNA(stationName);
            prefsEditor.putString(prefs.encrypt("FROM_LOCATION_NAME"), prefs.encrypt(fromLocationName));
            prefsEditor.apply();
            // stationid feeds the favourite request; lat and longi feed the stop marker in
            // updateMapView.
            stationId = intent.getStringExtra("stationid");
            stopLatitude = intent.getStringExtra("lat");
            stopLongitude = intent.getStringExtra("longi");
            System.out.println("MM_Data :"+data);
            System.out.println("MM_lat :"+stopLatitude);
            System.out.println("MM_longi :"+stopLongitude);
            System.out.println("MM_StationID :"+stationId);

            // The list is filled only when data is non-empty and the array has entries; otherwise
            // no adapter is set and the list stays blank. A missing key in any entry throws
            // JSONException. The outer catch absorbs it, and the map and location setup below is
            // then skipped, apart from the API client, which the catch still builds.
            if(!data.equalsIgnoreCase("")){
                routeNameText.setText(intent.getStringExtra("stationname"));
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.getJSONArray("listStationwiseRoutesBuses");
                if(jsonArray!=null && jsonArray.length()!=ZERO){
                    stopRoutes = new ArrayList<StopByRouteInfo2>();
                    for (int i = 0;i<jsonArray.length();i++){
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        StopByRouteInfo2 sri= new StopByRouteInfo2();
                        sri.setStationName(jsonObject2.getString("RouteName"));
                        // The walk distance is fixed text, not a value from the data. Both the
                        // station name and the route name take RouteName, and the bus number gets
                        // a " / " prefix for display.
                        sri.setWalkDistance("3 min walk");
                        sri.setVehicleNo(" / "+jsonObject2.getString("BusNo"));
                        sri.setRouteName(jsonObject2.getString("RouteName"));
                        sri.setRouteTime(jsonObject2.getString("ArrivalTime"));
                        sri.setTripID(jsonObject2.getString("TripId"));
                        sri.setRouteID(jsonObject2.getString("RouteId"));
                        sri.setisFavourite(jsonObject2.getString("IsFavourite"));
                        sri.setBusServiceType(jsonObject2.getString("route_type_name"));
                        sri.setBusRunningStatus(jsonObject2.getString("BusRunningStatus"));
                        stopRoutes.add(sri);
                    }
                    // The adapter and the click handler share stopRoutes, which is not changed
                    // after this point, so positions stay aligned.
                    stopAdapter = new StopByRouteAdapter(this, stopRoutes);
                    stopListView.setAdapter(stopAdapter);
                    stopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
                            // Each tap stores the chosen row's trip, arrival time, route, vehicle,
                            // service type, favourite and running status, plus fixed BUS_STATUS
                            // and CHEKSCREEN values, all under encrypted keys. It applies them
                            // before opening TrackByRoute.
                            EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(StopByRoute.this);
                            SharedPreferences.Editor editor = prefs.preferences.edit();
                            String tripID  = stopRoutes.get(position).getTripID();
                            editor.putString(prefs.encrypt("TRIP_ID"),prefs.encrypt(tripID));
                            String arrivalTime  = stopRoutes.get(position).getRouteTime();
                            editor.putString(prefs.encrypt("ROUTE_ARRIVE_TIME"),prefs.encrypt(arrivalTime));
                            String routeName  = stopRoutes.get(position).getRouteName();
                            editor.putString(prefs.encrypt("ROUTE_NAME"),prefs.encrypt(routeName));
                            // The stored vehicle number still carries the " / " prefix added while
                            // parsing.
                            String vehicleNo = stopRoutes.get(position).getVehicleNo();
                            editor.putString(prefs.encrypt("VEHICLE_NUMBER"),prefs.encrypt(vehicleNo));
                            String routeID   = stopRoutes.get(position).getRouteID();
                            editor.putString(prefs.encrypt("ROUTE_ID"),prefs.encrypt(routeID));
                            // Concatenating with "" turns a null getter result into the text
                            // "null", so encrypt is never given null here.
                            String serviceType ="" + stopRoutes.get(position).getBusServiceType();
                            editor.putString(prefs.encrypt("BUS_SERVICE_TYPE"),prefs.encrypt(serviceType));
                            String favouriteStatus = stopRoutes.get(position).getisFavourite();
                            editor.putString(prefs.encrypt("IS_ROUTE_FAVOURITE"),prefs.encrypt(favouriteStatus));
                            String runningStatus ="" + stopRoutes.get(position).getBusRunningStatus();
                            editor.putString(prefs.encrypt("BUS_RUNNING_STATUS"),prefs.encrypt(runningStatus));
                            editor.putString(prefs.encrypt("BUS_STATUS"),prefs.encrypt("Running"));
                            editor.putString(prefs.encrypt("CHEKSCREEN"),prefs.encrypt("NearMe"));
                            editor.apply();
                            Intent in = new Intent(StopByRoute.this, TrackByRoute.class);
                            startActivity(in);
                        }

                    });
                }
            }
            // getMapAsync calls onMapReady once the map is ready. onResume asks again, so
            // onMapReady can run more than once, and each run applies the style again and redraws.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap);
            mapFragment.getMapAsync(this);
            // Called after the list is built and before the client exists. At this point the map
            // is normally not ready, so this mostly just restores fields.
            restoreSavedState(savedInstanceState);

            // Built inside the try so that onStart has a client to connect; if an earlier line
            // throws, the catch builds it instead.
            buildGoogleApiClient();


            // onConnected replaces this 10 second request with its own once the client connects.
            locationRequest = new LocationRequest();
            locationRequest.setInterval(10 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            locationRequest.setPriority(100);
            ArrayList<LocationRequest> requests = new ArrayList<>();
            if (locationRequest != null)
                requests.add(locationRequest);

            new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();

        } catch (Exception e){
            e.printStackTrace();
            // The catch builds the client only if the try failed before reaching
            // buildGoogleApiClient, so a second client is never created.
            if (apiClient == null) {
                buildGoogleApiClient();
            }
        }

        // These listeners sit outside the try, so they are attached even when parsing failed. The
        // slide listener only logs.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("StopByRoute", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel,
                            PanelState previousState,
                            PanelState newState) {
                Log.i("StopByRoute", "onPanelStateChanged " + newState);
            }
        });
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the faded area over the content collapses the panel.
                slidingLayout.setPanelState(PanelState.COLLAPSED);
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fused fix replaces both location fields. A fix that arrives before onMapReady is
        // kept and drawn when the map arrives.
        this.lastKnownLocation = location;
        this.currentLocation = location;
        DateFormat.getTimeInstance().format(new Date());
        // Redraws only when a map is held, which is the same test restoreSavedState uses.
        if(currentLocation != null) {
            lastKnownLocation = currentLocation;
            GoogleMap map = this.googleMap;
            if(this.googleMap==null) {
                if (map != null) {
                    updateMapView();
                }
            }else {
                updateMapView();
            }
        }
    }
    /**
     * Handles the reply to the insert request sent by the favourite icon. Both methods act only
     * for the ADD_FAVOURITE request id.
     */
    public ApiClient.StringCallback favouriteCallback = new ApiClient.StringCallback() {
        @Override
        public void onError(String error, String requestID) {
            if (TextUtils.equals(requestID, "ADD_FAVOURITE")) {
                Toast.makeText(StopByRoute.this, error, Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onSuccess(String string, String requestID) {
            System.out.println("GET_NEAR_BY_STOPS Response : "+string);
            if (TextUtils.equals(requestID, "ADD_FAVOURITE")) {
                try {
                    // Only a response that StringUtils.isJsonValid accepts is parsed; anything
                    // else is ignored without feedback.
                    if(StringUtils.isJsonValid(string)){
                        JSONArray jsonData = new JSONArray(string);
                        if(jsonData.length()!=ZERO) {
                            // Every element is handled in turn, so an array of several objects can
                            // show more than one toast or dialog.
                            for (int i = 0; i < jsonData.length(); i++) {
                                final JSONObject jobj = jsonData.getJSONObject(i);
                                String Status = jobj.getString("Status");
                                String Message = jobj.getString("Message");
                                // For "200" the icon turns filled and favouriteStatus becomes "1".
                                // Later taps then show the toast without sending a request, and a
                                // confirmation dialog is inflated from its own layout.
                                if(Message.equalsIgnoreCase("200")){
                                    favouriteImage.setImageResource(R.drawable.ic_favourites);
                                    favouriteStatus = "1";
                                    // Show the "saved as favourite" dialog
                                    Activity activity = StopByRoute.this;
                                    try {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        builder.setView(((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                                .inflate(R.layout.favourite_alert_dailog, null));
                                        builder.setCancelable(true);
                                        builder.create().show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if(Message.equalsIgnoreCase("100")){
                                    // For "100" the icon turns filled but favouriteStatus is left
                                    // as it was, so a later tap sends the insert request again.
                                    favouriteImage.setImageResource(R.drawable.ic_favourites);
                                    Toast.makeText(StopByRoute.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                                } else if(Message.equalsIgnoreCase("500")){
                                    // For "500" only a toast is shown; the icon and
                                    // favouriteStatus stay as they were.
                                    Toast.makeText(StopByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e){
                    // A parse error or missing key ends handling at that element, and the
                    // exception is only printed.
                    System.out.println("=MM=Exception=:" + e.toString());
                }
            }

        }
    };
    @Override
    public void onPause() {
        // Removal is requested only while connected. The flag turns false when the removal
        // answers, which lets onResume request updates again.
        super.onPause();
        // Stop the location updates
        if(apiClient.isConnected()){
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            requestingLocationUpdates = false;
                        }
                    });
        }
        // Reset so the first updateMapView after returning adds markers again; onResume also
        // clears the map before that.
        mapInitFlag=0;
    }

    /**
     * Both branches build the same dialog: Grant asks again for both permissions with code 105,
     * and Cancel finishes the activity. They differ only in that the first keeps the dialog in
     * permissionDialog.
     */
    private void showPermissionDialog() {

        // shouldShowRequestPermissionRationale returns false both before any request and after the
        // user chose not to be asked again. It returns true after an ordinary denial, which takes
        // the else branch.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(StopByRoute.this, locationPermissions[0])
                && !ActivityCompat.shouldShowRequestPermissionRationale(StopByRoute.this, locationPermissions[1])) {

            permissionDialog = new AlertDialog.Builder(this)
                    .setTitle("Need GPS Permission")
                    .setMessage("CityBus need location permission to show your current location.")
                    .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogInterface, int i) {

                            dialogInterface.cancel();
                            ActivityCompat.requestPermissions(StopByRoute.this,
                                    locationPermissions,
                                    105);

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                            // Declining closes the screen, since the map cannot show the user
                            // without a location.
                            finish();
                        }
                    })
                    .create();
            permissionDialog.show();
        } else {

            new AlertDialog.Builder(this)
                    .setTitle("Need GPS permission")
                    .setMessage("CityBus need location permission to show your current location.")
                    .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                            ActivityCompat.requestPermissions(StopByRoute.this,
                                    locationPermissions,
                                    105);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            })
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts false so that a result with no entries counts as not granted.
        boolean permissionGranted = false;
        switch (requestCode) {
            // Only code 105, the one used by the dialog, is handled. Requests made in onResume use
            // 123 and pass through the switch without any action.
            case 105:

                // permissionGranted ends true only when every entry is granted. For [GRANTED,
                // DENIED] the second entry sets it to false and breaks, and an empty array, as
                // delivered when the request is interrupted, leaves it false.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                        break;
                    }
                    permissionGranted = true;
                }
                if (!permissionGranted) {
                    showPermissionDialog();
                }
                break;
        }
    }

    /**
     * Location updates restart here only when the client is already connected and
     * requestingLocationUpdates is false; otherwise onConnected starts them.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Asks for the map again. The clear removes all markers, and the flag reset makes the next
        // updateMapView add them back.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap);
        mapFragment.getMapAsync(this);
        if (googleMap != null) {
            googleMap.clear();
        }
        mapInitFlag=0;
        // Skipped when the client is not yet connected; in that case onConnected requests the
        // updates once connect from onStart completes.
        if(apiClient.isConnected()){
            if(!requestingLocationUpdates){
                // Runs only when both location permissions are missing. With either one granted,
                // updates are requested directly below.
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) !=  PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) !=  PackageManager.PERMISSION_GRANTED
                        ) {
                    System.out.println("Hello requesting to opening dialog????");
                    // The activity's own requestPermissions method exists only from API 23, hence
                    // the version check. The result arrives with code 123.
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 123);
                    }
                } else {
                    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this)
                            .setResultCallback(new ResultCallback<Status>() {
                                @Override
                                public void onResult(@NonNull Status status) {
                                    requestingLocationUpdates = true;
                                }
                            });
                }

            }
        }

        // The list holds the current locationRequest, or nothing if it is null, for the settings
        // check below.
        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (locationRequest != null)
            requests.add(locationRequest);

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is tested. With GPS on, no settings check is made here, though
        // onConnected still makes its own.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // Ask the user to turn on GPS
            Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this)
                    .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build());
            // Only a failure carrying a ResolvableApiException leads to the system dialog, with
            // code 199; success and other failures do nothing.
            result.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (e instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(StopByRoute.this, 199);
                        } catch (IntentSender.SendIntentException sendIntentException) {
                        }
                    }
                }
            });
        }
    }

    /** Called when the activity is visible to the user. */
    @Override
    public void onStart() {
        super.onStart();
        // Connecting on every start means onConnected runs again after each onStop disconnect, and
        // it rebuilds the request and asks for updates each time.
        apiClient.connect();
    }

    /** Called when the Activity is no longer visible at all.
     * Disconnects the API client. */
    @Override
    public void onStop() {
        super.onStop();
        // Paired with the connect in onStart, so the client is connected only while the activity
        // is visible.
        apiClient.disconnect();
    }

    @Override
    public void onMapReady(GoogleMap map) {

        // Stored before anything else so that updateMapView and onLocationChanged see a non-null
        // map from here on.
        this.googleMap = map;
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);

        try {

            // setMapStyle returns false when the style cannot be parsed, and a missing raw
            // resource throws NotFoundException. Both are only logged, and the map keeps its
            // default style.
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));

            if (!success) {
                Log.e("TrackByRoute", "Style parsing failed.");
            }

        } catch (Resources.NotFoundException e) {
            Log.e("TrackByRoute", "Can't find style. Error: ", e);
        }

        // Draws at once any location restored or received before the map was ready. With no
        // location yet, nothing is drawn until the first fix.
        updateMapView();


    }
    @Override
    public void onClick(View v) {

    }


}

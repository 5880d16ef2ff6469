/*
 * Shows live details and the map position of one vehicle, identified by the integer
 * "vehicleDetails" extra. fetchVehicleStatus requests the status, fills the text rows from the
 * first entry of the reply, hides rows by running status and places a bus marker through
 * updateMapLocation. For a "Running" vehicle, each successful reply restarts a Timer. Each timer
 * tick posts a message to refreshHandler, which calls fetchVehicleStatus again on the main thread.
 * onPause stops the timer and sets paused, and onResume restarts polling for a vehicle last seen
 * as running.
 */
package com.draladex.commuter.activity.track_bus_by_vehicle_number;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import app.api.ParamMapFactory;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.draladex.R;
import app.listeners.BaseLocalizedActivity;
import com.draladex.commuter.activity.TripDetailsActivity;
import app.api.ApiClient;
import app.api.ApiStatus;
import com.draladex.commuter.api.bean.VehicleDetailsInfo;
import com.draladex.commuter.api.bean.VehicleDetailsResponse;
import app.common.CommonConstants;
import app.track.vehicle.VehicleDetailsBinder;
import app.util.AppUtils;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TrackByVehicleNoDetailsActivity extends BaseLocalizedActivity {

    public ImageView backButton;
    public TextView tripDetailsText, vehicleNumberText, serviceTypeText, routeNameText, previousStopText, nextStopText, currentLocationText, depotText, toolbarTitle, noDataText;
    /**
     * Replaced by a fresh copy on each successful reply. Only element 0 is read, by the detail
     * rows, the map and the trip details link.
     */
    public ArrayList<VehicleDetailsInfo> vehicleDetailsList;
    /**
     * Kept so the next update can remove the old marker before adding a new one, which leaves one
     * bus marker on the map.
     */
    public Marker vehicleMarker = null;
    /**
     * This is 0 when the extra is missing, and startRefreshTimer then returns without scheduling
     * anything.
     */
    public int vehicleId;

    /**
     * While this is null, a reply asks the map fragment for the map instead of calling
     * updateMapLocation.
     */
    public GoogleMap map;

    public String latitude, longitude;
    public static final int INITIAL_STATE = 0;


    //vehicle_details
    public TextView originStageText, serviceNoText;
    public LinearLayout originStageLayout, routeNameLayout, vehicleNumberLayout, depotLayout, previousStopLayout, nextStopLayout, serviceNoLayout;
    public LinearLayout vehicleDetailsLayout;
    public Timer refreshTimer;
    /**
     * onPause sets this and onResume clears it. A reply that arrives while paused does not start
     * the timer.
     */
    private boolean paused;
    /**
     * Time between polls in milliseconds: 10 seconds unless onCreate finds a stored setting.
     */
    public long refreshIntervalMs = 10000L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_by_vehicle_no_details);

        vehicleId = getIntent().getIntExtra("vehicleDetails", 0);
        System.out.println("showid : " + vehicleId);
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        serviceTypeText = findViewById(R.id.serviceType);
        routeNameText = findViewById(R.id.txtRouteName);
        previousStopText = findViewById(R.id.txtPreviousStop);
        nextStopText = findViewById(R.id.txtNextStop);
        currentLocationText = findViewById(R.id.txtCurrentLocation);
        depotText = findViewById(R.id.txtdepot);
        vehicleNumberText = findViewById(R.id.txtvehicleNumber);
        tripDetailsText = findViewById(R.id.txtTripDetails);
        noDataText = findViewById(R.id.tv_no_data_found);

        originStageText = findViewById(R.id.txtOriginStage);
        originStageLayout = findViewById(R.id.llOriginStage);
        serviceNoText = findViewById(R.id.txtServiceNo);
        serviceNoLayout = findViewById(R.id.llServiceNo);

        LinearLayout serviceTypeLayout = findViewById(R.id.llServiceType);
        routeNameLayout = findViewById(R.id.llRouteName);
        vehicleNumberLayout = findViewById(R.id.llVehicleNumber);
        depotLayout = findViewById(R.id.llDepot);
        LinearLayout currentLocationLayout = findViewById(R.id.llCurrentLocation);
        previousStopLayout = findViewById(R.id.llPreviousStop);
        nextStopLayout = findViewById(R.id.llNextStop);
        vehicleDetailsLayout = findViewById(R.id.ll_vehicle_details);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(backClickListener);
        tripDetailsText.setOnClickListener(tripDetailsClickListener);

        EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(this);
        // The key is looked up in encrypted form; without it the 10000 ms default stays. The
        // stored value is in seconds, so a stored 15 gives 15 * 1000 = 15000 ms.
        if (prefs.preferences.contains(prefs.encrypt("vehicle_location_refresh_frequency"))) {
            refreshIntervalMs = prefs.getInt("vehicle_location_refresh_frequency", 10)
                    * 1000;
        }

        // The first fetch runs here. onResume cannot start polling yet, because vehicleDetailsList
        // is still null at that point.
        fetchVehicleStatus();
    }

    public final void fetchVehicleStatus() {
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("vehicleid", vehicleId);
        new ApiClient(this, true
        ).sendObjectRequest(1, params, "https://portalapi.example/Transistservice/GetVehicleStatusByVehicleID_Pilot", new ApiClient.ObjectCallback() {
            @Override
            public void onError(String error, String message) {
                // On error the details are hidden and the no-data text is shown. Any timer already
                // scheduled is left running.
                vehicleDetailsLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSuccess(ApiStatus response, String message) {

                // The reply is cast to VehicleDetailsResponse, the class passed as the last
                // argument to sendObjectRequest.
                VehicleDetailsResponse dataobj = (VehicleDetailsResponse) response;

                if (dataobj != null && dataobj.isIssuccess()) {
                    // The list is copied into the field. The local variable below only shadows the
                    // field for shorter reads.
                    vehicleDetailsList = new ArrayList<>(dataobj.getVehicleList());

                    ArrayList<VehicleDetailsInfo> vehicleDetailsList = TrackByVehicleNoDetailsActivity.this.vehicleDetailsList;
                    // A successful reply with an empty list leaves the screen unchanged and starts
                    // no timer.
                    if (vehicleDetailsList != null && vehicleDetailsList.size() > 0) {
                        vehicleDetailsLayout.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        serviceTypeText.setText(AppUtils.emptyToNA(vehicleDetailsList.get(0).getServicetype()));
                        routeNameText.setText(AppUtils.emptyToNA(vehicleDetailsList.get(0).getRouteName()));
                        previousStopText.setText(AppUtils.emptyToNA(vehicleDetailsList.get(0).getPreviousStop()));
                        nextStopText.setText(AppUtils.emptyToNA(vehicleDetailsList.get(0).getNextlocation()));
                        // A non-blank location string from the server is used as is; otherwise the
                        // address is looked up from the coordinates.
                        if (vehicleDetailsList.get(0).getLocation().trim().length() > 0) {
                            currentLocationText.setText(AppUtils.emptyToNA(vehicleDetailsList.get(0).getLocation()));
                        } else {
                            double latitude = vehicleDetailsList.get(0).getLattitude();
                            double longitude = vehicleDetailsList.get(0).getLongitude();
                            String address = "-";

                            // The geocoder uses the language stored in the session, so the address
                            // lines follow the app's chosen language.
                            Geocoder geocoder = new Geocoder(TrackByVehicleNoDetailsActivity.this, new Locale(SessionHelper.getLanguage(TrackByVehicleNoDetailsActivity.this)));
                            try {
                                // At most one result is requested. When none comes back, or the
                                // lookup throws IOException, the text stays "-".
                                List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);

                                if (addressList != null && addressList.size() > 0) {
                                    Address dataAddress = addressList.get(0);
                                    StringBuilder addressSb = new StringBuilder();
                                    // Every address line is followed by ", ", including the last
                                    // one. For lines "A" and "B", the text becomes "A, B, ".
                                    for (int i = 0; i <= dataAddress.getMaxAddressLineIndex(); i++) {
                                        addressSb.append(dataAddress.getAddressLine(i)).append(", ");
                                    }
                                    address = addressSb.toString();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();

                            }

                            currentLocationText.setText(address);
                        }
                        depotText.setText(AppUtils.emptyToNA(vehicleDetailsList.get(0).getDepotName()));
                        vehicleNumberText.setText(AppUtils.emptyToNA(vehicleDetailsList.get(0).getVehicleregno()));
                        toolbarTitle.setText(AppUtils.emptyToNA(vehicleDetailsList.get(0).getVehicleregno()));

                        // "Depot" is compared ignoring case and hides six rows, including the
                        // route and both stops.
                        if (vehicleDetailsList.get(0).getBusRunningStatus().equalsIgnoreCase("Depot")) {
                            originStageLayout.setVisibility(View.GONE);
                            routeNameLayout.setVisibility(View.GONE);
                            previousStopLayout.setVisibility(View.GONE);
                            nextStopLayout.setVisibility(View.GONE);
                            serviceNoLayout.setVisibility(View.GONE);
                            vehicleNumberLayout.setVisibility(View.GONE);


                        } else if (vehicleDetailsList.get(0).getBusRunningStatus().equalsIgnoreCase("Scheduled")) {
                            // Scheduled hides five rows but keeps the next stop, and it shows the
                            // trip details link.
                            routeNameLayout.setVisibility(View.GONE);
                            originStageLayout.setVisibility(View.GONE);
                            previousStopLayout.setVisibility(View.GONE);
                            serviceNoLayout.setVisibility(View.GONE);
                            vehicleNumberLayout.setVisibility(View.GONE);
                            tripDetailsText.setVisibility(View.VISIBLE);


                        }


                        // update map
                        if (map == null) {
                            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                                    .getMapAsync(new VehicleDetailsBinder(TrackByVehicleNoDetailsActivity.this));
                        } else {
                            // The first reply asks the map fragment for the map through
                            // VehicleDetailsBinder. Once map is set, later replies move the marker
                            // here.
                            updateMapLocation();
                        }


                        // This check is separate from the branches above and, unlike them,
                        // case-sensitive. A running vehicle also gets the depot row shown.
                        if (vehicleDetailsList.get(0).getBusRunningStatus().equals("Running")) {
                            originStageLayout.setVisibility(View.GONE);
                            serviceNoLayout.setVisibility(View.GONE);
                            routeNameLayout.setVisibility(View.GONE);
                            depotLayout.setVisibility(View.VISIBLE);
                            vehicleNumberLayout.setVisibility(View.GONE);
                            tripDetailsText.setVisibility(View.VISIBLE);
                            // Each running reply replaces the timer, so the next fetch comes
                            // refreshIntervalMs after this reply and not on the old schedule.
                            // Example: with a 10000 ms interval and a reply taking 2 s, requests
                            // start about 12 s apart.
                            if (refreshTimer != null) {
                                refreshTimer.cancel();
                                refreshTimer = null;
                            }
                            // No new timer starts while paused; onResume starts one again.
                            if (!paused) {
                                startRefreshTimer(refreshIntervalMs);
                            }


                        }

                    }
                }

            }
        }, VehicleDetailsResponse.class);
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Finishing the activity leads to onPause, which stops the timer.
            finish();
        }
    };


    public View.OnClickListener tripDetailsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(TrackByVehicleNoDetailsActivity.this, TripDetailsActivity.class);
            // The trip id comes from element 0, so a successful reply must already have filled
            // vehicleDetailsList.
            intent.putExtra("tripId", vehicleDetailsList.get(0).getTripid());
            startActivity(intent);
        }
    };


    // Method used to start timer for real time update
    public void startRefreshTimer(long refreshRate) {
        // no vehicle to track
        if (vehicleId == 0) {
            return;
        }

        // The first tick comes after refreshRate ms and later ticks every refreshIntervalMs.
        // onResume passes 0 so that a fetch happens at once.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }

        // post a refresh message at each interval
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so it only posts a message; the fetch
                // and view updates happen on refreshHandler's thread.
                Message message = new Message();
                refreshHandler.sendMessage(message);
            }
        }, refreshRate, refreshIntervalMs);
    }

    // Refreshes the vehicle status on each timer tick
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);


            // The handler is created with the activity on the main thread, so this runs there and
            // may touch views. Each message triggers one fetch.
            fetchVehicleStatus();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Set before the timer stops, so a reply still in flight does not start a new timer.
        paused = true;
        try {
            // Drops messages that were posted but not yet handled, so no fetch runs after pausing.
            refreshHandler.removeCallbacksAndMessages(null);
            // When no timer exists this call throws. The catch below logs the exception, and
            // onPause still completes.
            refreshTimer.cancel();
            refreshTimer = null;
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Only a vehicle last seen as "Running" is polled again, and the delay of 0 makes the
        // first fetch immediate.
        if (vehicleDetailsList != null && vehicleDetailsList.size() > 0) {
            if (vehicleDetailsList.get(0).getBusRunningStatus().equals("Running")) {
                startRefreshTimer(0);
            }
        }


    }

    public final void updateMapLocation() {
        if (map != null) {
            // The camera first jumps to the default location at zoom 11, then to the vehicle at
            // zoom 14 once its coordinates are parsed.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(CommonConstants.DEFAULT_LOCATION, 11.0F));
            // read vehicle latitude and longitude
            latitude = String.valueOf(vehicleDetailsList.get(0).getLattitude());
            longitude = String.valueOf(vehicleDetailsList.get(0).getLongitude());


            // check if data is proper
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                // Invalid location
                Toast.makeText(this, "Vehicle location not found",
                        Toast.LENGTH_SHORT).show();
            } else {
                double latitude1 = Double.parseDouble(latitude);
                double longitude1 = Double.parseDouble(longitude);

                LatLng latLng = new LatLng(latitude1, longitude1);

                // remove previous marker, if already added
                if (vehicleMarker != null) {
                    vehicleMarker.remove();
                }
                // create new marker
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ctu_bus));
                // The returned marker is kept so that the next update can remove it.
                vehicleMarker = map.addMarker(markerOptions);
                // Update location on map
                map.getUiSettings().setMyLocationButtonEnabled(true);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0F));
            }
        }

        // set the normal map type
        map.setMapType(1);
    }
}

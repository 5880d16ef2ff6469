/*
 * Shows one vehicle's details over a styled Google map, with a sliding panel anchored halfway that
 * holds the route name and vehicle number from encrypted preferences. onCreate fills these texts
 * and sets the favourite icon from the stored route flag. It hides the favourite button when the
 * stored screen marker is BusTimming, then requests the map; onMapReady applies the raw style and
 * turns off the compass and zoom controls. onResume starts RefreshViewsService and registers
 * countdownReceiver. onPause stops the service, unregisters the receiver and resets the stored
 * polyline, so the two lifecycle methods work as a pair.
 */
package com.draladex.commuter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.draladex.R;
import com.draladex.commuter.service.RefreshViewsService;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class VehicleDetailsActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener {

    public SlidingUpPanelLayout slidingLayout;
    public TextView routeNameTxt, vehicleNoTxt, routeNameView;
    public ImageView favouriteButton;
    public ImageView infoButton;
    /**
     * Stays null until onMapReady stores the map passed in.
     */
    public GoogleMap googleMap;
    public ImageView backButton;
    public static final int ZERO_VALUE = 0;

    public View.OnClickListener backClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details);
        // The try covers view lookup and setup. The panel listeners after it run outside the try
        // and rely on slidingLayout having been found.
        try {
            ListView crossList = (ListView) findViewById(R.id.crosslist);
            infoButton = findViewById(R.id.img_info);
            favouriteButton = (ImageView) findViewById(R.id.favouriteBtn);
            backButton = ((ImageView) findViewById(R.id.img_back));
            ImageView shareButton = (ImageView) findViewById(R.id.shareBtn);
            routeNameTxt = ((TextView) findViewById(R.id.routeNameTxt));
            vehicleNoTxt = ((TextView) findViewById(R.id.vehicleNoTxt));
            routeNameView = (TextView) findViewById(R.id.tvroutename);
            backButton.setOnClickListener(backClickListener);

            slidingLayout = findViewById(R.id.sliding_layout);

            if (slidingLayout != null) {
                // The anchor point is a fraction of the panel's slide range, so 0.5 with ANCHORED
                // opens the panel halfway.
                slidingLayout.setAnchorPoint(0.5f);
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
            infoButton.setVisibility(View.INVISIBLE);
            // Only the exact value "1" switches to the filled favourite icon; any other value
            // leaves the layout's default image.
            String favrouteflag = SessionHelper.getEncryptedPrefs(VehicleDetailsActivity.this).getString("IS_ROUTE_FAVOURITE", "");

            if (TextUtils.equals(favrouteflag, "1")) {
                favouriteButton.setImageResource(R.drawable.ic_favourites);
            }
            favouriteButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    String favrouteflag = SessionHelper.getEncryptedPrefs(VehicleDetailsActivity.this).getString("IS_ROUTE_FAVOURITE", "");
                    System.out.println("IS FAVOURITE : " + favrouteflag);

                    // The toast appears whenever the flag is non-empty and is not "0" after
                    // trimming. For example, "1" shows it, while an empty flag or " 0 " does
                    // nothing.
                    if (!TextUtils.equals(favrouteflag.trim(), "0") && !TextUtils.isEmpty(favrouteflag)) {
                        if (TextUtils.equals(favrouteflag.trim(), "1") || !TextUtils.isEmpty(favrouteflag)) {
                            Toast.makeText(VehicleDetailsActivity.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            String routeName = SessionHelper.getEncryptedPrefs(VehicleDetailsActivity.this).getString("ROUTE_NAME", "");
            String vehicleNo = SessionHelper.getEncryptedPrefs(VehicleDetailsActivity.this).getString("VEHICLE_NUMBER", "");

            if (!TextUtils.isEmpty(routeName)) {
                routeNameTxt.setText(routeName);
                routeNameView.setText(routeName);
            }

            if (!TextUtils.isEmpty(vehicleNo)) {
                vehicleNoTxt.setText(vehicleNo);
            }

            // getMapAsync later calls onMapReady on this activity. A missing fragment throws here
            // inside the try and is only printed.
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.trackByRouteMap);
            supportMapFragment.getMapAsync(this);

            String cheksreen = SessionHelper.getEncryptedPrefs(VehicleDetailsActivity.this).getString("CHEKSCREEN", "");

            // The marker is compared ignoring case. The same check repeats after the try block, so
            // visibility is still set if an earlier step in the try threw.
            if (cheksreen.equalsIgnoreCase("BusTimming")) {
                favouriteButton.setVisibility(View.GONE);
            } else {
                favouriteButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("TrackByRoute", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("TrackByRoute", "onPanelStateChanged " + newState);
            }
        });
        // Tapping the faded area over the map collapses the panel.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        String cheksreen = SessionHelper.getEncryptedPrefs(VehicleDetailsActivity.this).getString("CHEKSCREEN", "");

        if (cheksreen.equalsIgnoreCase("BusTimming")) {
            favouriteButton.setVisibility(View.GONE);
        } else {
            favouriteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Intent refreshViews = new Intent(VehicleDetailsActivity.this, RefreshViewsService.class);
        stopService(refreshViews);
        // unregisterReceiver throws if the receiver is not registered, so it relies on onResume
        // having registered it first.
        unregisterReceiver(countdownReceiver);

        // Clear the stored polyline
        final EncryptedPreferences aes = SessionHelper.getEncryptedPrefs(VehicleDetailsActivity.this);
        // Key and value both pass through aes.encrypt before the raw preferences write. POLYLINE
        // then holds an encrypted empty string instead of being removed.
        aes.preferences.edit().putString(aes.encrypt("POLYLINE"), aes.encrypt("")).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent refreshViews = new Intent(VehicleDetailsActivity.this, RefreshViewsService.class);
        startService(refreshViews);

        // Registration in onResume matches the unregister in onPause, so the receiver is only live
        // while the activity is in the foreground.
        registerReceiver(countdownReceiver, new IntentFilter("nmmt.tracker.com.nmmc.countdown_br"));

    }

    public BroadcastReceiver countdownReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String countdown = intent.getStringExtra("countdown");
            }
        }
    };

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // A missing raw resource throws Resources.NotFoundException, while a style that fails to
        // parse makes setMapStyle return false. Both cases are only logged, and the default map
        // style stays.
        try {
            // Customise the styling of the base map from a raw resource file.
            MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style);
            boolean success = googleMap.setMapStyle(style);

            if (!success) {
                Log.e("TrackByRoute", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("TrackByRoute", "Can't find style. Error: ", e);
        }
        // The check reads the field, which was just assigned from the parameter of the same name.
        if (this.googleMap != null) {
            googleMap.getUiSettings().setCompassEnabled(false);

            googleMap.getUiSettings().setZoomControlsEnabled(false);

        }

    }
}

/*
 * An unbound service. Each start asks the LocationManager for updates from every enabled provider,
 * GPS and network, and sends any cached last fix at once. Every later fix goes out as a local
 * broadcast with ACTION and the text in EXTRA, and onDestroy stops the updates.
 */
package com.draladex.commuter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Follows the device location through the platform LocationManager (GPS and network) and
 * broadcasts each fix locally as "Latitude: x\nLongitude: y", the text LocationPermissionActivity's
 * receiver splits.
 */
public class LocationService extends Service implements LocationListener {

    /**
     * Receivers must register for this exact action string and read the text under EXTRA.
     */
    public static final String ACTION = "com.technosavy.showmedistance.LOCATION_ACTION";
    public static final String EXTRA = "com.technosavy.showmedistance.LOCATION_DATA";

    public LocationManager locationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Started only after the location permission was granted; a revoked one just sends nothing.
        try {
            // Disabled providers are skipped. If both are off, no fixes arrive until the next
            // start, because the provider callbacks below do nothing.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // A 5000 ms minimum interval with a 0 m minimum distance, so fixes are limited
                    // by time alone.
                    locationManager.requestLocationUpdates(provider, 5000, 0, this);
                    Location last = locationManager.getLastKnownLocation(provider);
                    // Sending the cached fix gives receivers a position before the first fresh
                    // update.
                    if (last != null) onLocationChanged(last);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // START_STICKY lets the system recreate the service after killing it. onStartCommand does
        // not read the intent, so the null intent of a restart does no harm.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        Intent intent = new Intent(ACTION);
        // A fix at 12.5, 77.25 becomes "Latitude: 12.5\nLongitude: 77.25".
        intent.putExtra(EXTRA, "Latitude: " + location.getLatitude() + "\nLongitude: " + location.getLongitude());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the service is destroyed before any start ran.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }
}

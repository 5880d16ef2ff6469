// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location): updates come from the
// device's LocationManager (GPS and network providers that are on), the latest known fix first.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class FusedLocationProviderClient {
    /** Stops the updates of each caller's listener or callback. */
    private static final Map<Object, Runnable> ACTIVE = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        start(context, request, callback, looper, new Consumer<Location>() {
            @Override
            public void accept(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        stop(callback);
        return Tasks.forResult(null);
    }

    /** Throws SecurityException without a location permission, as the real provider does. */
    static void start(Context context, LocationRequest request, Object key, Looper looper, final Consumer<Location> sink) {
        stop(key);
        // the application's manager: one device location, whichever screen asks
        final LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        final android.location.LocationListener listener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                sink.accept(location);
            }
        };
        Location latest = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                // Only the interval and the smallest displacement reach the providers; the
                // priority and the fastest interval have no effect here, unlike in the real
                // client.
                manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), listener, looper);
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (latest == null || last.getTime() > latest.getTime())) latest = last;
            }
        }
        ACTIVE.put(key, new Runnable() {
            @Override
            public void run() {
                manager.removeUpdates(listener);
            }
        });
        if (latest != null) {
            final Location first = latest;
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    sink.accept(first);
                }
            });
        }
    }

    static void stop(Object key) {
        Runnable stopper = ACTIVE.remove(key);
        if (stopper != null) stopper.run();
    }
}

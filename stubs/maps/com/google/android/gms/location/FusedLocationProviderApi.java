// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location; an interface there):
// the GoogleApiClient form of FusedLocationProviderClient, same LocationManager source.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.function.Consumer;

public final class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    /** Called on a Looper thread; updates arrive on that thread. */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        // The connection of the client is never checked; the real API needs a connected
        // GoogleApiClient before it takes requests.
        FusedLocationProviderClient.start(client.getContext(), request, listener, Looper.myLooper(), new Consumer<Location>() {
            @Override
            public void accept(Location location) {
                listener.onLocationChanged(location);
            }
        });
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        FusedLocationProviderClient.stop(listener);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}

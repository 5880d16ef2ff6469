/*
 * Clears the stop-by-route screen's location-update flag when a Play services result arrives.
 */
package app.listeners;

import com.google.android.gms.common.api.Status;
import com.draladex.commuter.activity.StopByRoute;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public class StopByRouteStatusListener implements ResultCallback {
    public final StopByRoute route;

    public StopByRouteStatusListener(StopByRoute route) {
        this.route = route;
    }

    @Override
    public void onResult(Result status) {
        // A result that is not a Status throws ClassCastException here, before the flag is
        // cleared.
        final Status status1 = (Status) status;
        // The flag is cleared whether the status reports success or failure.
        route.requestingLocationUpdates = false;
    }
}

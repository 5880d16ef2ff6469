/*
 * Receives a Google Play services result for StopByRoute and sets the activity's
 * requestingLocationUpdates flag to TRUE, whatever the result holds.
 */
package app.listeners;

import com.google.android.gms.common.api.Status;
import com.draladex.commuter.activity.StopByRoute;

public class StopByRouteResultCallback implements com.google.android.gms.common.api.ResultCallback {
    public final StopByRoute activity;

    public StopByRouteResultCallback(StopByRoute activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(com.google.android.gms.common.api.Result result) {
        Status status = (Status) result;
        // The flag is set without checking the status, so every result, whether success or not,
        // turns it on.
        activity.requestingLocationUpdates = Boolean.TRUE;
    }
}

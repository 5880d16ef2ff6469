/*
 * Clears the map activity's requestingLocationUpdates flag whenever a Play services result
 * arrives, whatever its status; the result is cast to Status, so any other Result type throws
 * ClassCastException.
 */
package app.listeners;

import com.google.android.gms.common.api.Status;
import com.draladex.commuter.activity.FullScreenStopsMapActivity;

public class MapResultCallback implements com.google.android.gms.common.api.ResultCallback {
    public final FullScreenStopsMapActivity activity;
    
    public MapResultCallback(final FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(final com.google.android.gms.common.api.Result result) {
        final Status status = (Status) result;
        this.activity.requestingLocationUpdates = false;
    }
}

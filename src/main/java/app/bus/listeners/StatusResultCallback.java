/*
 * Clears the activity's requestingLocationUpdates flag once a Play services call returns a Status,
 * whatever that status reports.
 */
package app.bus.listeners;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

public class StatusResultCallback implements ResultCallback<Status> {
    public final StopActivity activity;

    public StatusResultCallback(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Status status) {

        activity.requestingLocationUpdates = false;

    }
}

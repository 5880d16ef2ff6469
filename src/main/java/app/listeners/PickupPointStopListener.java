/*
 * Opens the route list for a pickup stop chosen in the adapter, passing the stop's name and ID
 * under the keys StopName and StopId.
 */
package app.listeners;

import android.content.Intent;

import com.draladex.commuter.activity.PickupPointsActivity;
import com.draladex.commuter.activity.RouteListByStopActivity;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import app.adapter.PickupLocationAdapter;

public class PickupPointStopListener implements PickupLocationAdapter.StopSelectionListener {

    public final PickupPointsActivity activity;

    public PickupPointStopListener(PickupPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopSelected(RMTSStopsModal.RMTSStops stops) {
        // A null stop is ignored, so a selection callback without a stop starts nothing.
        if (stops != null) {
            Intent i = new Intent(activity, RouteListByStopActivity.class);
            i.putExtra("StopName", stops.getStopname());
            i.putExtra("StopId", stops.getStopid());
            activity.startActivity(i);
        }
    }
}

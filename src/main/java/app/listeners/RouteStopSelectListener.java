/*
 * When a stop is picked in the PickupLocationAdapter list, opens RouteListFromTimeTableActivity
 * with the stop's name and id as extras and closes RouteTimeTableActivity. A null stop is ignored.
 */
package app.listeners;

import android.content.Intent;

import com.draladex.commuter.activity.RouteListFromTimeTableActivity;
import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import app.adapter.PickupLocationAdapter;

public class RouteStopSelectListener implements PickupLocationAdapter.StopSelectionListener {

    private final RouteTimeTableActivity activity;

    public RouteStopSelectListener(RouteTimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopSelected(RMTSStopsModal.RMTSStops openStops) {
        if (openStops != null) {
            // RouteTimeTableApiListener creates a new instance of this listener for each adapter
            // it builds.
            activity.startActivity(new Intent(activity, RouteListFromTimeTableActivity.class).putExtra("StopName", openStops.getStopname()).putExtra("StopId", openStops.getStopid()));
            activity.finish();
        }
    }
}

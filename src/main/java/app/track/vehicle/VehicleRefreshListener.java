/*
 * Handles swipe-to-refresh on the vehicle list by reloading vehicles through TrackByVehicleNumber.
 */
package app.track.vehicle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;

public class VehicleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TrackByVehicleNumber activity;

    public VehicleRefreshListener(TrackByVehicleNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Reload the vehicle list
        TrackByVehicleNumber.loadVehicles(activity);
        // The indicator is cleared right after loadVehicles returns, whether or not new data has
        // arrived by then.
        activity.rv_TrackByVehicleNumber_SwipeRefreshLayout.setRefreshing(false);  // Stop the refreshing indicator
    }
}

/*
 * Runnable that reloads the vehicle list of TrackByVehicleNumber when run, so a reload can be
 * scheduled like any other task.
 */
package app.track.vehicle;

import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;

public class ReloadVehicleNumberTask implements Runnable {
    public final TrackByVehicleNumber activity;

    public ReloadVehicleNumberTask(TrackByVehicleNumber activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reload the vehicle list
        TrackByVehicleNumber.loadVehicles(activity);
    }
}

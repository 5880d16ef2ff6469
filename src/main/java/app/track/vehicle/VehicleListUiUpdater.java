/*
 * Applies a loaded vehicle list to the TrackByVehicleNumber screen; it touches views, so it must
 * run on the main thread. A non-null list gets a fresh VehicleNumberAdapter and layout manager and
 * the list is shown, while a null list hides it.
 */
package app.track.vehicle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.track.vehicle.adapter.VehicleNumberAdapter;

import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;

import java.util.ArrayList;

public class VehicleListUiUpdater implements Runnable {

    public final TrackByVehicleNumber activity;
    public final ArrayList vehicles;

    public VehicleListUiUpdater(TrackByVehicleNumber activity, ArrayList vehicles) {
        this.activity = activity;
        this.vehicles = vehicles;
    }

    @Override
    public void run() {
        if (vehicles != null) {
            // Initialize the adapter and set it on the RecyclerView
            activity.vehicleNumberAdapter = new VehicleNumberAdapter(activity, vehicles, activity.vehicleNumberItemListener);
            activity.rcvVehicleNumberList.setLayoutManager(new LinearLayoutManager(activity));
            activity.rcvVehicleNumberList.setAdapter(activity.vehicleNumberAdapter);
            TrackByVehicleNumber.setListVisible(activity, true);
        } else {
            TrackByVehicleNumber.setListVisible(activity, false);
        }
    }
}

package app.track.vehicle;

import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;

/**
 * Hands a ready map to the details activity, then asks the activity to refresh its marker.
 */
public class VehicleDetailsBinder implements c.e.a.a.h.d_2 {

    public final TrackByVehicleNoDetailsActivity activity;

    public VehicleDetailsBinder(TrackByVehicleNoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void u(c.e.a.a.h.b_2 map) {
        // Keep the ready map on the activity
        activity.map = map;

        // Turn off two of the map's UI settings
        map.e().a(false);
        activity.map.e().c(false);

        // Update map marker location if applicable
        activity.updateMapLocation();
    }
}

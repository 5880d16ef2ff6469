package app.track.vehicle;

import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;

/**
 * Hands a ready map to the details activity, then asks the activity to refresh its marker.
 */
public class VehicleDetailsBinder implements com.google.android.gms.maps.OnMapReadyCallback {

    public final TrackByVehicleNoDetailsActivity activity;

    public VehicleDetailsBinder(TrackByVehicleNoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
        // Keep the ready map on the activity
        activity.map = map;

        // Turn off two of the map's UI settings
        map.getUiSettings().setCompassEnabled(false);
        activity.map.getUiSettings().setZoomControlsEnabled(false);

        // Update map marker location if applicable
        activity.updateMapLocation();
    }
}

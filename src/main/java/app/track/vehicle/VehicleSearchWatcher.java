/*
 * Filters the vehicle adapter by the search text on every change, with no delay, unlike the route
 * search.
 */
package app.track.vehicle;

import android.text.Editable;
import android.text.TextWatcher;

import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;

public class VehicleSearchWatcher implements TextWatcher {

    public final TrackByVehicleNumber activity;

    public VehicleSearchWatcher(TrackByVehicleNumber activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Perform filtering when text changes
        String query = s.toString();
        // Before the list has loaded the adapter is null and the keystroke is ignored; the typed
        // text is not reapplied once the adapter appears.
        if (activity.vehicleNumberAdapter != null) {
            activity.vehicleNumberAdapter.getFilter().filter(query);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // No implementation needed here
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed here
    }
}

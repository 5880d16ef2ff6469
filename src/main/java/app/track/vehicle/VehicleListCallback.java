/*
 * Handles the vehicle-list API reply for TrackByVehicleNumber. A successful result is cast to
 * AllVehicleListResponse. A non-empty list is copied into the activity's vehicleList, and the list
 * UI is rebuilt on the main thread through VehicleListUiUpdater. A failed result, a null or empty
 * list, or an error leaves the current list and screen as they were.
 */
package app.track.vehicle;

import app.api.ApiClient;
import app.api.ApiStatus;

import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;
import com.draladex.commuter.api.bean.AllVehicleListResponse;
import com.draladex.commuter.api.bean.VehicleNumberInfo;

import java.util.ArrayList;
import java.util.List;

public class VehicleListCallback implements ApiClient.ObjectCallback {

    public final TrackByVehicleNumber activity;

    public VehicleListCallback(TrackByVehicleNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiStatus result, String from) {
        if (result != null && result.isIssuccess()) {
            AllVehicleListResponse response = (AllVehicleListResponse) result;
            List<VehicleNumberInfo> vehicles = response.getVehicleList();

            if (vehicles != null && !vehicles.isEmpty()) {
                // Keep a copy of the vehicle list
                activity.vehicleList = new ArrayList<>(vehicles);

                // Update UI on the main thread
                activity.runOnUiThread(new VehicleListUiUpdater(activity, activity.vehicleList));
            }
        }
    }

    @Override
    public void onError(String message, String from) {
    }
}

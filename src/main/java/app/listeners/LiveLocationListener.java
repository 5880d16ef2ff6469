/*
 * Shows a vehicle's live position from a successful live-location response. Only the first entry
 * of the list is used. Its coordinates and location text are written to activity fields before the
 * activity draws the map, and its previous stop, next stop, location and last-refresh text fill
 * the labels.
 */
package app.listeners;

import com.draladex.commuter.activity.LiveLocationVehicleActivity;
import com.draladex.commuter.api.bean.LiveLocationResponse;
import com.draladex.commuter.api.bean.VehicleLiveLocationResponse;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.util.ToastHelper;

public class LiveLocationListener implements ApiClient.ObjectCallback {

    public final LiveLocationVehicleActivity activity;

    public LiveLocationListener(LiveLocationVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String apiUrl) {
        // The error text is shown as a toast, and the map and labels are left unchanged.
        ToastHelper.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(ApiStatus status, String apiUrl) {
        if (null != status && status.isIssuccess()) {
            // The ApiStatus is assumed to be a VehicleLiveLocationResponse; a null list from it
            // would throw at the size check below.
            VehicleLiveLocationResponse liveLocResponse = (VehicleLiveLocationResponse) status;
            List<LiveLocationResponse> liveLocationsList = liveLocResponse.getLiveLocationList();

            if (liveLocationsList.size() > 0) {
                // Position and name are written to the activity before showVehicleOnMap() runs. The
                // text views are set afterwards from the same first entry.
                activity.latitude = liveLocationsList.get(0).getCurrentLatitude();
                activity.longitude = liveLocationsList.get(0).getCurrentLongitude();
                // The destination coordinates are set to empty strings before the map is drawn, so
                // only the vehicle position is given.
                activity.destLatitude = "";
                activity.destLongitude = "";
                activity.currentAddress = liveLocationsList.get(0).getLocation();
                activity.showVehicleOnMap();
                LiveLocationResponse liveLocation = liveLocationsList.get(0);
                activity.prevStopView.setText(liveLocation.getPrevStop());
                activity.nextStopView.setText(liveLocation.getNextStop());
                activity.currentLocationView.setText(liveLocation.getLocation());
                activity.refreshAtView.setText(liveLocation.getLastRefresh());
            }
        }
    }
}

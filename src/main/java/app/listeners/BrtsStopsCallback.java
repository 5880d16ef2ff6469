/*
 * Turns a stop-list API response into the choices of the route screen's two stop spinners. On
 * success the JSON is mapped with Gson, the stop list is stored on the activity, and both spinners
 * get adapters and selection listeners. Errors show a toast, and a missing connection goes to a
 * shared no-internet dialog helper.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.BrtsBusRouteActivity;
import com.draladex.commuter.api.bean.BrtsStopList;
import com.draladex.commuter.api.bean.BrtsStopListModal;

import org.json.JSONObject;

import app.api.VolleyJsonRequest;
import app.util.AppUtils;

public class BrtsStopsCallback implements VolleyJsonRequest.VolleyJsonCallback {


    public final BrtsBusRouteActivity activity;

    public BrtsStopsCallback(BrtsBusRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String url) {

        // Logs the failing URL with the error text before showing that same text to the user.
        System.out.println("apiUrl : " + url + " : " + error);

        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject res, String url) {

        // The JSONObject becomes a string by concatenation so Gson can map it. Any status other
        // than 200 leaves the spinners untouched.
        BrtsStopListModal brtsStopListModal = new Gson().fromJson("" + res, BrtsStopListModal.class);
        if (brtsStopListModal.getStatusCode() == 200) {
            activity.stopList = brtsStopListModal.getData();

            if (activity.stopList != null && activity.stopList.size() > 0) {

                // Both adapters wrap the same stopList instance, so the from and to spinners list
                // identical stops in the same order.
                ArrayAdapter<BrtsStopList> stationListArrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_bookservice_dd_item, activity.stopList);
                stationListArrayAdapter.setDropDownViewResource(R.layout.spinner_bookservice_dropdown_item);
                activity.fromStopSpinner.setAdapter(stationListArrayAdapter);

                stationListArrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_bookservice_dd_item, activity.stopList);
                stationListArrayAdapter.setDropDownViewResource(R.layout.spinner_bookservice_dropdown_item);
                activity.toStopSpinner.setAdapter(stationListArrayAdapter);

                // Listeners are attached only after both spinners have their adapters.
                activity.fromStopSpinner.setOnItemSelectedListener(new BrtsFromStationListener(activity));

                activity.toStopSpinner.setOnItemSelectedListener(new BrtsToStationListener(activity));

                // With more than two stops the destination defaults to the last one; for example,
                // five stops selects index 4. With one or two stops it stays on the first item.
                if (activity.stopList != null && activity.stopList.size() > 2) {
                    activity.toStopSpinner.setSelection(activity.stopList.size() - 1);
                }
            }
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

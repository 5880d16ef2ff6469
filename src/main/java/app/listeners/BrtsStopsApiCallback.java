/*
 * Turns the stops API response into the two BRTS stop spinners on BrtsBusTimingActivity. On
 * success it parses the JSON with Gson and appends every stop flagged as BRTS to the activity's
 * brtsStops. It then binds that one list to both spinners and attaches the selection listeners
 * that trigger timing loads. Errors are logged and shown as a toast, and a missing connection
 * shows the no-internet dialog once.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;
import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.BrtsBusTimingActivity;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import java.util.ArrayList;

import org.json.JSONObject;

public class BrtsStopsApiCallback implements VolleyJsonRequest.VolleyJsonCallback {
    public final BrtsBusTimingActivity activity;

    public BrtsStopsApiCallback(BrtsBusTimingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result, String apiUrl) {
        // Concatenating with an empty string turns the JSONObject into its JSON text, which Gson
        // then maps onto RMTSStopsModal.
        RMTSStopsModal objs = new Gson().fromJson("" + result, RMTSStopsModal.class);
        if (objs.isIssuccess()) {
            ArrayList<RMTSStopsModal.RMTSStops> all = objs.getData();

            if (all != null && all.size() > 0) {
                if (all.size() > 0) {
                    for (int m = 0; m < all.size(); m++) {
                        if (all.get(m).getIs_brts() == 1) {
                            // Only stops whose is_brts is 1 are kept, and they are appended to
                            // whatever brtsStops already holds.
                            activity.brtsStops.add(all.get(m));
                        }
                    }
                }

                // Both adapters wrap the same brtsStops list, so a spinner position always matches
                // the index the selection listeners read from that list.
                ArrayAdapter dataAdapter = new ArrayAdapter<>(activity, R.layout.spinner_bookservice_dd_item, activity.brtsStops);
                dataAdapter.setDropDownViewResource(R.layout.spinner_bookservice_dropdown_item);
                activity.fromStopSpinner.setAdapter(dataAdapter);

                ArrayAdapter dataAdapter1 = new ArrayAdapter<>(activity, R.layout.spinner_bookservice_dd_item, activity.brtsStops);
                dataAdapter1.setDropDownViewResource(R.layout.spinner_bookservice_dropdown_item);
                activity.toStopSpinner.setAdapter(dataAdapter1);

                // The listeners are attached after the adapters, so any position they receive
                // refers to the list that was just bound.
                activity.fromStopSpinner.setOnItemSelectedListener(new BrtsFromStopSelectedListener(activity));
                activity.toStopSpinner.setOnItemSelectedListener(new BrtsToStopSelectedListener(activity));

                // With more than two stops, the to spinner starts on the last one so the two ends
                // differ by default. For example, with 5 stops it selects index 4 while the from
                // spinner stays at index 0.
                if (activity.brtsStops != null && activity.brtsStops.size() > 2) {
                    activity.toStopSpinner.setSelection(activity.brtsStops.size() - 1);
                }
            }
        }
    }

    @Override
    public void onError(String error, String apiUrl) {
        ViewUtils.printJoined("apiUrl : ", apiUrl, " : ", error, System.out);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

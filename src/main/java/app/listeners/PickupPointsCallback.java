/*
 * Receives the stops response for the pickup points screen and parses it with Gson into the stops
 * model. It stores the full list on the activity and shows only stops whose is_brts flag is 0 in a
 * vertical RecyclerView, with a PickupPointStopListener handling taps. Errors are logged and
 * toasted, and a lost connection shows the no-internet dialog through AppUtils.
 */
package app.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.draladex.commuter.activity.PickupPointsActivity;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapter.PickupLocationAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;

public class PickupPointsCallback implements VolleyJsonRequest.VolleyJsonCallback {
    public final PickupPointsActivity activity;

    public PickupPointsCallback(PickupPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String apiUrl) {
        ViewUtils.printJoined("apiUrl : ", apiUrl, " : ", error, System.out);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject result, String apiUrl) {
        Gson gson = new Gson();
        // Concatenating with an empty string turns the JSONObject into its JSON text, which Gson
        // then maps onto the model.
        RMTSStopsModal stops = gson.fromJson("" + result, RMTSStopsModal.class);
        if (stops.isIssuccess()) {
            // If issuccess is false nothing changes; if the data is null or empty the activity's
            // list is replaced but the adapter is left as it was.
            activity.stops = stops.getData();
            if (activity.stops != null && activity.stops.size() > 0) {
                // Only non-BRTS stops are listed
                ArrayList<RMTSStopsModal.RMTSStops> nonBrtsStops = new ArrayList<>();
                if (activity.stops.size() > 0) {
                    for (int i = 0; i < activity.stops.size(); i++) {
                        // For example, stops flagged 0, 1, 0 yield a two-stop list; every flag
                        // value other than 0 is excluded.
                        if (activity.stops.get(i).getIs_brts() == 0) {
                            nonBrtsStops.add(activity.stops.get(i));
                        }
                    }
                }
                activity.stopsAdapter = new PickupLocationAdapter(activity, nonBrtsStops,
                        new PickupPointStopListener(activity));
                ViewUtils.applyLinearLayout(RecyclerView.VERTICAL, false,
                        activity.stopsList);
                activity.stopsList.setAdapter(activity.stopsAdapter);
            }
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

/*
 * Fills the from and to stop fields on the search route screen with stop suggestions from the
 * stops response. Only stops whose is_brts flag is 0 are appended to the activity's stopList. One
 * RmtsStopAdapter over that list is shared by both autocomplete fields. Errors are logged and
 * toasted, and no connection shows the no-internet dialog.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.SearchRouteActivity;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapter.RmtsStopAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;

public class SearchRouteStopsCallback implements VolleyJsonRequest.VolleyJsonCallback {
    public final SearchRouteActivity activity;

    public SearchRouteStopsCallback(SearchRouteActivity activity) {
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
        RMTSStopsModal stops = gson.fromJson("" + result, RMTSStopsModal.class);
        if (stops.isIssuccess()) {
            ArrayList<RMTSStopsModal.RMTSStops> stopsArrayList = stops.getData();
            if (stopsArrayList != null && stopsArrayList.size() > 0) {
                for (int i = 0; i < stopsArrayList.size(); i++) {
                    // Stops are added to the existing stopList, so each successful response grows
                    // that list rather than replacing it.
                    if (stopsArrayList.get(i).getIs_brts() == 0)
                        activity.stopList.add(stopsArrayList.get(i));
                }
                ArrayAdapter adapter = new RmtsStopAdapter(activity, R.layout.city_list_item,
                        activity.stopList);
                // Both fields share one adapter instance, so they offer the same suggestions from
                // the same list.
                activity.fromET.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // A threshold of 1 makes suggestions appear after the first typed character.
                activity.fromET.setThreshold(1);

                activity.toET.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.toET.setThreshold(1);
            }
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

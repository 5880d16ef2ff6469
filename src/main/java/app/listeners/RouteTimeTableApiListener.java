/*
 * Fills RouteTimeTableActivity's stop list from the API reply. A successful reply is parsed with
 * Gson into RMTSStopsModal. A non-empty stop list gets a linear layout and a PickupLocationAdapter
 * whose picks go to RouteStopSelectListener. Errors are logged and shown in a toast; no connection
 * shows the no-internet dialog.
 */
package app.listeners;

import android.widget.Toast;

import app.adapter.PickupLocationAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;

import com.google.gson.Gson;
import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import java.util.ArrayList;

import org.json.JSONObject;

public class RouteTimeTableApiListener implements VolleyJsonRequest.VolleyJsonCallback {
    private final RouteTimeTableActivity activity;

    public RouteTimeTableApiListener(RouteTimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String apiUrl) {
        ViewUtils.printJoined("apiUrl : ", apiUrl, " : ", error, System.out);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String apiUrl) {
        Gson gson = new Gson();
        // jsonObject + "" turns the org.json reply into text for Gson. A null reply becomes
        // "null", Gson returns null, and isIssuccess then throws.
        RMTSStopsModal rmtsStopsModal = gson.fromJson(jsonObject + "", RMTSStopsModal.class);
        if (rmtsStopsModal.isIssuccess()) {
            ArrayList<RMTSStopsModal.RMTSStops> rmtsStopsArrayList = rmtsStopsModal.getData();
            // A failed or empty reply leaves any adapter already set in place instead of clearing
            // the list.
            if (rmtsStopsArrayList != null && rmtsStopsArrayList.size() > 0) {
                PickupLocationAdapter adapter = new PickupLocationAdapter(activity, rmtsStopsArrayList, new RouteStopSelectListener(activity));
                ViewUtils.applyLinearLayout(1, false, activity.routeRecyclerView);
                activity.routeRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

/*
 * Handles the route search response on the search route screen, parsing it with Gson and switching
 * between the route list and a no-data text. Routes go into a vertical RecyclerView whose rows
 * report selection to a RouteSelectHandler. Errors are logged and shown as a toast, and no
 * connection shows the no-internet dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.draladex.commuter.activity.SearchRouteActivity;
import com.draladex.commuter.api.bean.RMTSRouteList;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapter.RouteListAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;

public class RouteListCallback implements VolleyJsonRequest.VolleyJsonCallback {
    public final SearchRouteActivity activity;

    public RouteListCallback(SearchRouteActivity activity) {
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
        RMTSRouteList list = gson.fromJson("" + result, RMTSRouteList.class);
        // When issuccess is false neither view changes, so whatever was shown before stays
        // visible.
        if (list.isIssuccess()) {
            ArrayList<RMTSRouteList.RMTSRoute> routes = list.getData();
            // A null data field and an empty list are treated alike: the no-data text is shown and
            // the list is hidden.
            if (routes == null || routes.size() <= 0) {
                activity.noDataText.setVisibility(View.VISIBLE);
                activity.rv_RecyclerView.setVisibility(View.GONE);
            } else {
                activity.rv_RecyclerView.setVisibility(View.VISIBLE);
                activity.noDataText.setVisibility(View.GONE);
                // A fresh adapter is set on every successful response, so the new routes replace
                // the previous results instead of being appended to them.
                RouteListAdapter adapter = new RouteListAdapter(activity,
                        routes, new RouteSelectHandler(activity));
                ViewUtils.applyLinearLayout(RecyclerView.VERTICAL, false,
                        activity.rv_RecyclerView);
                activity.rv_RecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }

}

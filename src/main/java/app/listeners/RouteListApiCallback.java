/*
 * Fills the route list screen from the routes API. A successful, non-empty response is parsed with
 * Gson, wrapped in a RouteListAdapter whose item clicks go to RouteListItemClickListener, and
 * shown in the routesList view. The adapter is kept on the activity so RouteSearchTextWatcher can
 * filter it. Errors are shown as a toast, and a missing connection shows the no-internet dialog
 * once.
 */
package app.listeners;

import android.widget.Toast;

import app.adapter.RouteListAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;
import com.google.gson.Gson;
import com.draladex.commuter.activity.RouteListActivity;
import com.draladex.commuter.api.bean.RMTSRouteList;

import java.util.ArrayList;

import org.json.JSONObject;

public class RouteListApiCallback implements VolleyJsonRequest.VolleyJsonCallback {
    public final RouteListActivity activity;

    public RouteListApiCallback(RouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result, String apiUrl) {
        // Concatenating with an empty string gives Gson the JSON text of the response object.
        RMTSRouteList objs = new Gson().fromJson("" + result, RMTSRouteList.class);
        if (objs.isIssuccess()) {
            ArrayList<RMTSRouteList.RMTSRoute> routeList = objs.getData();

            if (routeList != null && routeList.size() > 0) {
                // Storing the adapter on the activity makes routeAdapter non-null, which is when
                // RouteSearchTextWatcher starts filtering.
                activity.routeAdapter = new RouteListAdapter(activity, routeList, new RouteListItemClickListener(activity));
                ViewUtils.applyLinearLayout(1, false, activity.routesList);
                activity.routesList.setAdapter(activity.routeAdapter);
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

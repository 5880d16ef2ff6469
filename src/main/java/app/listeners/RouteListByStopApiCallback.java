/*
 * Fills the routes-by-stop screen from its API. A successful, non-empty response is parsed with
 * Gson, wrapped in a RouteListByStopsAdapter whose clicks go to RouteListByStopAdapterCallback,
 * and bound to the activity's routesList. Unlike the plain route list, the adapter is not stored
 * on the activity. Errors are shown as a toast, and a missing connection shows the no-internet
 * dialog once.
 */
package app.listeners;

import android.widget.Toast;

import app.adapter.RouteListByStopsAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;
import com.google.gson.Gson;
import com.draladex.commuter.activity.RouteListByStopActivity;
import com.draladex.commuter.api.bean.RMTSRouteListByStops;

import java.util.ArrayList;

import org.json.JSONObject;

public class RouteListByStopApiCallback implements VolleyJsonRequest.VolleyJsonCallback {
    public final RouteListByStopActivity activity;

    public RouteListByStopApiCallback(RouteListByStopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result, String apiUrl) {
        RMTSRouteListByStops objs = new Gson().fromJson("" + result, RMTSRouteListByStops.class);
        if (objs.isIssuccess()) {
            ArrayList<RMTSRouteListByStops.RMTSRouteListBy> routeList = objs.getData();

            // A null or empty route list leaves routesList as it was, with no adapter and no
            // message.
            if (routeList != null && routeList.size() > 0) {
                RouteListByStopsAdapter adapter = new RouteListByStopsAdapter(activity, routeList,
                        new RouteListByStopAdapterCallback(activity));
                ViewUtils.applyLinearLayout(1, false, activity.routesList);
                activity.routesList.setAdapter(adapter);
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

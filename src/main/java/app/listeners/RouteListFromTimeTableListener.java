/*
 * Fills the route list on the timetable route picker from a Volley JSON response. The response is
 * mapped to RMTSRouteList, and a non-empty data list is shown through a RouteListAdapter. A
 * RouteSelectListener handles taps and opens that route's timetable. Errors show a toast, and a
 * missing connection opens the shared no-internet dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.google.gson.Gson;
import com.draladex.commuter.activity.RouteListFromTimeTableActivity;
import com.draladex.commuter.api.bean.RMTSRouteList;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapter.RouteListAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;

public class RouteListFromTimeTableListener implements VolleyJsonRequest.VolleyJsonCallback {

    public final RouteListFromTimeTableActivity activity;

    public RouteListFromTimeTableListener(RouteListFromTimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String apiUrl) {
        ViewUtils.printJoined("apiUrl : ", apiUrl, " : ", errorMessage, System.out);
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject response, String apiUrl) {
        Gson gson = new Gson();
        // Concatenating with "" passes the JSON text of the response to Gson.
        RMTSRouteList status = gson.fromJson("" + response, RMTSRouteList.class);
        // When issuccess is false, or data is null or empty, the list keeps its current adapter.
        if (status.isIssuccess()) {
            ArrayList<RMTSRouteList.RMTSRoute> routeList = status.getData();
            if (null != routeList && routeList.size() > 0) {
                // A fresh RouteSelectListener is given the activity so it can start the timetable
                // screen and finish this one.
                RouteListAdapter adapter = new RouteListAdapter(activity, routeList, new RouteSelectListener(activity));
                // vertical, not reversed
                ViewUtils.applyLinearLayout(1, false, activity.routesList);
                activity.routesList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

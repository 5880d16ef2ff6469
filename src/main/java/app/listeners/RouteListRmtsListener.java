/*
 * Loads the RMTS route list from a Volley JSON response. The response is mapped to RMTSRouteList,
 * and a non-empty data list becomes an RmtsRouteAdapter that is stored on the activity and set on
 * its list. Errors show a toast, and a missing connection opens the shared no-internet dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.google.gson.Gson;
import com.draladex.commuter.activity.RouteListRmtsActivity;
import com.draladex.commuter.api.bean.RMTSRouteList;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapter.RmtsRouteAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;

public class RouteListRmtsListener implements VolleyJsonRequest.VolleyJsonCallback {

    public final RouteListRmtsActivity activity;

    public RouteListRmtsListener(RouteListRmtsActivity activity) {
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
        RMTSRouteList status = gson.fromJson("" + response, RMTSRouteList.class);
        // When issuccess is false, or data is null or empty, the activity keeps its previous
        // adapter and routeAdapter value.
        if (status.isIssuccess()) {
            ArrayList<RMTSRouteList.RMTSRoute> routeList = status.getData();
            if (null != routeList && routeList.size() > 0) {
                // The chained assignment stores the new adapter in activity.routeAdapter and uses
                // the same instance for the list.
                RmtsRouteAdapter adapter = activity.routeAdapter = new RmtsRouteAdapter(activity, routeList, new RouteListRmtsAdapterListener(activity));
                activity.routesList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

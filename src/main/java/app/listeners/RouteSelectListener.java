/*
 * Opens the timetable for a tapped route and closes the route picker.
 */
package app.listeners;

import android.content.Intent;

import com.draladex.commuter.activity.RouteListFromTimeTableActivity;
import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.api.bean.RMTSRouteList;

import app.adapter.RouteListAdapter;

public class RouteSelectListener implements RouteListAdapter.RouteSelectionListener {

    public final RouteListFromTimeTableActivity activity;

    public RouteSelectListener(RouteListFromTimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRouteSelected(RMTSRouteList.RMTSRoute route) {
        // A null route is ignored and the picker stays open.
        if (null != route) {
            // RouteTimeTableActivity receives the route name and id as the extras routename and
            // routeid.
            activity.startActivity(new Intent(activity, RouteTimeTableActivity.class)
                    .putExtra("routename", route.getRoutename())
                    .putExtra("routeid", route.getRouteid()));
            // Finishing the picker removes it from the back stack, so Back from the timetable does
            // not return to it.
            activity.finish();
        }
    }
}

/*
 * Opens the timetable for a tapped route. It passes the route name and ID to
 * RouteTimeTableActivity as the extras "routename" and "routeid", then finishes the list screen so
 * that back does not return to it. A null route does nothing.
 */
package app.listeners;

import android.content.Intent;

import app.adapter.RouteListAdapter;
import com.draladex.commuter.activity.RouteListActivity;
import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.api.bean.RMTSRouteList;

public class RouteListItemClickListener implements RouteListAdapter.RouteSelectionListener {
    public final RouteListActivity activity;

    public RouteListItemClickListener(RouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRouteSelected(RMTSRouteList.RMTSRoute route) {
        if (route != null) {
            activity.startActivity(new Intent(activity, RouteTimeTableActivity.class)
                    .putExtra("routename", route.getRoutename())
                    .putExtra("routeid", route.getRouteid()));
            activity.finish();
        }
    }
}

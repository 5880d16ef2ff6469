/*
 * Opens the timetable screen for a route picked in the search list, passing the route's name and
 * id as extras, then finishes the search activity; a null selection does nothing.
 */
package app.listeners;

import android.content.Intent;

import app.adapter.RouteListAdapter;

import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.activity.SearchRouteActivity;
import com.draladex.commuter.api.bean.RMTSRouteList;

public class RouteSelectHandler implements RouteListAdapter.RouteSelectionListener {
    
    public final SearchRouteActivity activity;
    
    public RouteSelectHandler(final SearchRouteActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRouteSelected(final RMTSRouteList.RMTSRoute selectedRoute) {
        if (selectedRoute != null) {
            final Intent intent = new Intent(activity, RouteTimeTableActivity.class);
            intent.putExtra("routename", selectedRoute.getRoutename());
            intent.putExtra("routeid", selectedRoute.getRouteid());
            activity.startActivity(intent);
            // Because the search activity finishes here, Back from the timetable does not return
            // to it.
            activity.finish();
        }
    }
}

/*
 * Implements RouteListByStopsAdapter.RouteByStopClickListener with no members; the activity passed
 * in is not kept.
 */
package app.listeners;

import app.adapter.RouteListByStopsAdapter;
import com.draladex.commuter.activity.RouteListByStopActivity;

public class RouteListByStopAdapterCallback implements RouteListByStopsAdapter.RouteByStopClickListener {
    public RouteListByStopAdapterCallback(RouteListByStopActivity activity) { }
}

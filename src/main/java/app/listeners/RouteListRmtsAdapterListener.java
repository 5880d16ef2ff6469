/*
 * Holds the RMTS route list activity for RmtsRouteAdapter's click callback type; the class
 * declares only this field and its constructor.
 */
package app.listeners;

import com.draladex.commuter.activity.RouteListRmtsActivity;

import app.adapter.RmtsRouteAdapter;

public class RouteListRmtsAdapterListener implements RmtsRouteAdapter.RouteClickListener {

    public final RouteListRmtsActivity activity;

    public RouteListRmtsAdapterListener(RouteListRmtsActivity activity) {
        this.activity = activity;
    }

}

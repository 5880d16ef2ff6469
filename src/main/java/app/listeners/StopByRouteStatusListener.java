package app.listeners;

import com.google.android.gms.common.api.Status;
import com.draladex.commuter.activity.StopByRoute;

import c.e.a.a.c.l.i_2;
import c.e.a.a.c.l.j;

/**
 * Marks location updates as stopped on the StopByRoute screen.
 */
public class StopByRouteStatusListener implements j {
    public final StopByRoute route;

    public StopByRouteStatusListener(StopByRoute route) {
        this.route = route;
    }

    @Override
    public void n(i_2 status) {
        final Status status1 = (Status) status;
        // The flag is cleared whatever the status value is.
        route.requestingLocationUpdates = false;
    }
}

package app.listeners;

import com.google.android.gms.common.api.Status;
import com.draladex.commuter.activity.StopByRoute;

public class StopByRouteResultCallback implements c.e.a.a.c.l.j {
    public final StopByRoute activity;

    public StopByRouteResultCallback(StopByRoute activity) {
        this.activity = activity;
    }

    @Override
    public void n(c.e.a.a.c.l.i_2 result) {
        Status status = (Status) result;
        // Marks location updates as requested whatever the result carries.
        activity.requestingLocationUpdates = Boolean.TRUE;
    }
}

package app.listeners;

import com.google.android.gms.common.api.Status;
import com.draladex.commuter.activity.FullScreenStopsMapActivity;

public class MapResultCallback implements c.e.a.a.c.l.j {
    public final FullScreenStopsMapActivity activity;
    
    public MapResultCallback(final FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void n(final c.e.a.a.c.l.i_2 result) {
        // The cast assumes the result is a Status; any other type throws ClassCastException.
        final Status status = (Status) result;
        // The flag is cleared on every result, whatever its status.
        this.activity.requestingLocationUpdates = false;
    }
}

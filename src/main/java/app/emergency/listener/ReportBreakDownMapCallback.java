package app.emergency.listener;

import app.maps.api.b_2;
import app.maps.api.d_2;

import com.draladex.commuter.activity.emergency_category.ReportBreakDownActivity;

/**
 * Keeps the map handed back for the breakdown screen.
 */
public class ReportBreakDownMapCallback implements d_2 {

    public final ReportBreakDownActivity activity;

    public ReportBreakDownMapCallback(ReportBreakDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void u(b_2 googleMap) {
        // Stored on the activity before the two setting calls, so the screen can use the same
        // object.
        activity.googleMap = googleMap;
        activity.googleMap.e().a(false);
        activity.googleMap.e().c(false);
    }
}

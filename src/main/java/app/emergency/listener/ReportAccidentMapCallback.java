package app.emergency.listener;

import app.maps.api.b_2;
import app.maps.api.d_2;

import com.draladex.commuter.activity.emergency_category.ReportAccidentActivity;

/**
 * Keeps the map handed back for the accident report screen.
 */
public class ReportAccidentMapCallback implements d_2 {

    public final ReportAccidentActivity activity;

    public ReportAccidentMapCallback(ReportAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void u(b_2 googleMap) {
        // Stored on the activity before the two setting calls.
        activity.googleMap = googleMap;
        activity.googleMap.e().a(false);
        activity.googleMap.e().c(false);
    }
}

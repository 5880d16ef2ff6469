/*
 * Gives the ready map to the breakdown report activity's googleMap field with the compass and zoom
 * buttons disabled. Anything reading that field depends on this callback having run.
 */
package app.emergency.listener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.draladex.commuter.activity.emergency_category.ReportBreakDownActivity;

public class ReportBreakDownMapCallback implements OnMapReadyCallback {

    public final ReportBreakDownActivity activity;

    public ReportBreakDownMapCallback(ReportBreakDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.googleMap = googleMap;
        activity.googleMap.getUiSettings().setCompassEnabled(false);
        activity.googleMap.getUiSettings().setZoomControlsEnabled(false);
    }
}

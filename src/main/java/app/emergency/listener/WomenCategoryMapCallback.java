/*
 * Gives the ready map to the activity's googleMap field and turns off the compass and zoom
 * buttons. Code using that field depends on this callback having run first.
 */
package app.emergency.listener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.draladex.commuter.activity.emergency_category.WomenCategoryActivity;

public class WomenCategoryMapCallback implements OnMapReadyCallback {

    public final WomenCategoryActivity activity;

    public WomenCategoryMapCallback(WomenCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.googleMap = googleMap;
        activity.googleMap.getUiSettings().setCompassEnabled(false);
        activity.googleMap.getUiSettings().setZoomControlsEnabled(false);
    }
}

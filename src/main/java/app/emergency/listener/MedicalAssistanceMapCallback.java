/*
 * Hands the ready map to the activity's googleMap field and turns off the compass and zoom
 * buttons. Code that uses that field depends on this callback having run first.
 */
package app.emergency.listener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.draladex.commuter.activity.emergency_category.MedicalAssistanceActivity;

public class MedicalAssistanceMapCallback implements OnMapReadyCallback {

    public final MedicalAssistanceActivity activity;

    public MedicalAssistanceMapCallback(MedicalAssistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.googleMap = googleMap;
        activity.googleMap.getUiSettings().setCompassEnabled(false);
        activity.googleMap.getUiSettings().setZoomControlsEnabled(false);
    }

}

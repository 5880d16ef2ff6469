package app.emergency.listener;

import app.maps.api.b_2;
import app.maps.api.d_2;

import com.draladex.commuter.activity.emergency_category.MedicalAssistanceActivity;

/**
 * Keeps the map handed back for the medical assistance screen.
 */
public class MedicalAssistanceMapCallback implements d_2 {

    public final MedicalAssistanceActivity activity;

    public MedicalAssistanceMapCallback(MedicalAssistanceActivity activity) {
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

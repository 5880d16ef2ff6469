/*
 * A dialog button handler for StopByRoute. After dismissing the dialog, it checks whether the GPS
 * provider is enabled and closes the activity if it is not.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;

import com.draladex.commuter.activity.StopByRoute;

public class StopByRouteLocationListener implements DialogInterface.OnClickListener {
    public final StopByRoute activity;

    public StopByRouteLocationListener(StopByRoute activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is checked, so with network location on but GPS off, the activity still
        // finishes.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.finish();
        }
    }
}

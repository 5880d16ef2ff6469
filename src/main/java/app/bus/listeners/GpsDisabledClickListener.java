/*
 * Handles a button on a dialog about disabled GPS: it closes the dialog, then ends the stop screen
 * unless the GPS provider is now enabled.
 */
package app.bus.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;

import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

public class GpsDisabledClickListener implements DialogInterface.OnClickListener {
    public final StopActivity activity;

    public GpsDisabledClickListener(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        LocationManager mgr = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);

        // Checked after the dialog is dismissed, so a user who has turned GPS on keeps the
        // activity open.
        if (!mgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Activity finish
            activity.finish();
        }
    }
}

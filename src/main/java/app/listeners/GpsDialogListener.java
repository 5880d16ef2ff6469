/*
 * Dismisses the location dialog, then finishes the map activity if the GPS provider is still
 * disabled, so the map screen stays open only with GPS on.
 */
package app.listeners;

import android.content.DialogInterface;
import android.location.LocationManager;

import com.draladex.commuter.activity.FullScreenStopsMapActivity;

public class GpsDialogListener implements DialogInterface.OnClickListener {
    public final FullScreenStopsMapActivity activity;
    
    public GpsDialogListener(final FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // These strings are the platform's location service name and GPS provider name.
        final LocationManager manager = (LocationManager) this.activity.getSystemService("location");
        if (!manager.isProviderEnabled("gps")) {
            this.activity.finish();
        }
    }
}

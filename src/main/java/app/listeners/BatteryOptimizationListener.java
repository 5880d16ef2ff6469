/*
 * Handles a dialog button press by sending the user to the system screen that asks to exempt this
 * app from battery optimization, then closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.draladex.commuter.activity.TripDetailsActivity;

import common.helper.ViewUtils;

public class BatteryOptimizationListener implements DialogInterface.OnClickListener {
    public final TripDetailsActivity activity;

    public BatteryOptimizationListener(TripDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse(ViewUtils.newBuilder("package:")
                .append(activity.getPackageName()).toString()));
        // The request code lets the activity's onActivityResult recognize the return from the
        // settings screen.
        activity.startActivityForResult(intent, 121);
        dialog.dismiss();
    }
}

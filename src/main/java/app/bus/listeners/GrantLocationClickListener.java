/*
 * Dialog button handler that sends the user to system settings to allow location access, then
 * shows a toast hint. Both branches start the settings screen with request code 101, so the
 * activity's result handling can recognise the return whichever branch ran.
 */
package app.bus.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

public class GrantLocationClickListener implements DialogInterface.OnClickListener {
    public final StopActivity activity;

    public GrantLocationClickListener(StopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        // Above API 22, where permissions are granted at runtime, it opens this app's details
        // page. Older versions open the location source settings instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI built from this app's own package name selects its settings page.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent1.setData(uri);
            activity.startActivityForResult(intent1, 101);
        } else {
            // intent to on GPS
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, 101);
        }

        Toast.makeText(activity.getBaseContext(),
                "Go to permissions to grant location", Toast.LENGTH_LONG).show();
    }
}

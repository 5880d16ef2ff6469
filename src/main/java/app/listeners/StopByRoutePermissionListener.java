/*
 * Sends the user from StopByRoute to system settings to grant location access and shows a toast
 * hint. On API levels above 22 it opens this app's details page; on older levels it opens location
 * source settings. Both paths use request code 101, so the activity's result handler sees the same
 * code either way.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.draladex.commuter.activity.StopByRoute;

public class StopByRoutePermissionListener implements DialogInterface.OnClickListener {
    public final StopByRoute activity;

    public StopByRoutePermissionListener(StopByRoute activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Levels above LOLLIPOP_MR1 (API 22) grant permissions at runtime, which the app details
        // page manages.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" URI scheme with this app's package name makes the details screen open
            // for this app.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 101);
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, 101);
        }
        Toast.makeText(activity.getBaseContext(), "Go to permissions to grant location", Toast.LENGTH_LONG).show();
    }
}

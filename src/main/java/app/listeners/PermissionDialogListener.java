/*
 * After the permission dialog is dismissed, sends the user to system settings to grant location
 * access and shows a long toast with instructions; the settings screen is started for a result
 * with request code 101.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.draladex.commuter.activity.FullScreenStopsMapActivity;

public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final FullScreenStopsMapActivity activity;
    
    public PermissionDialogListener(final FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Above API 22 this opens this app's details page, where runtime permissions are managed;
        // older versions open the location source settings instead.
        if (Build.VERSION.SDK_INT > 22) {
            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            this.activity.startActivityForResult(intent, 101);
        } else {
            final Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            this.activity.startActivityForResult(intent, 101);
        }
        final String message = "Go to permissions to grant location";
        Toast.makeText(this.activity.getBaseContext(), message, 1).show();
    }
}

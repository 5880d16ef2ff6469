/*
 * Dialog button handler whose only action is to close its dialog.
 */
package app.busfare;

import android.content.DialogInterface;

import com.draladex.commuter.activity.bus_fare.BusFareActivity;

public class PermissionDismissListener implements DialogInterface.OnClickListener{
    public PermissionDismissListener(BusFareActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

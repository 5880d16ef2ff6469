/*
 * Dialog button handler that dismisses the dialog it is called from and keeps no reference to the
 * activity.
 */
package app.emergency.listener;

import android.content.DialogInterface;

import com.draladex.commuter.activity.emergency_category.EmergencyActivity;

public class EmergencyDialogDismissListener implements DialogInterface.OnClickListener {

    public EmergencyDialogDismissListener(EmergencyActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

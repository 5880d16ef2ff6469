/*
 * Click handler that dismisses the dialog given at construction. The activity argument is accepted
 * but not stored.
 */
package app.emergency.listener;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.emergency_category.EmergencyActivity;

public class EmergencyDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public EmergencyDialogCancelListener(EmergencyActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

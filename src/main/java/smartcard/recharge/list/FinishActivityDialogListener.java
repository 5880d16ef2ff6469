/*
 * Dialog button handler that closes the dialog and then finishes the
 * NewSmartCardRegistrationActivity it was given.
 */
package smartcard.recharge.list;

import android.content.DialogInterface;

import com.draladex.commuter.activity.smart_card.register_application.NewSmartCardRegistrationActivity;

public class FinishActivityDialogListener implements DialogInterface.OnClickListener {

    public final NewSmartCardRegistrationActivity activity;

    public FinishActivityDialogListener(NewSmartCardRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the dialog is not left attached to a finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}

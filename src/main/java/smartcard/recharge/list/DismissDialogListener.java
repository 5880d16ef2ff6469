/*
 * Dialog button handler that only closes the dialog it is attached to and leaves the activity
 * open.
 */
package smartcard.recharge.list;

import android.content.DialogInterface;

import com.draladex.commuter.activity.smart_card.register_application.NewSmartCardRegistrationActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(NewSmartCardRegistrationActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

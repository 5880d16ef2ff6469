/*
 * Dialog button listener that only dismisses the dialog that was clicked; the activity constructor
 * argument is not stored.
 */
package app.smartcard.recharge.ui;

import android.content.DialogInterface;

import com.draladex.commuter.activity.smart_card.recharge.TransactionWebActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(TransactionWebActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog comes from the callback argument, so one instance can serve any dialog.
        dialog.dismiss();
    }
}

/*
 * Dialog button listener that dismisses the dialog it was clicked on and does nothing else; the
 * activity argument is not stored.
 */
package app.smartcard.recharge.ui;

import android.content.DialogInterface;

import com.draladex.commuter.activity.smart_card.recharge.TransactionWebActivity;

public class NoOpDismissListener implements DialogInterface.OnClickListener {

    public NoOpDismissListener(TransactionWebActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

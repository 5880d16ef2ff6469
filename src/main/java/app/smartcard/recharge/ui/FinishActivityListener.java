/*
 * Dialog button listener that dismisses the clicked dialog and then finishes the held activity,
 * closing the transaction web screen.
 */
package app.smartcard.recharge.ui;

import android.content.DialogInterface;

import com.draladex.commuter.activity.smart_card.recharge.TransactionWebActivity;

public class FinishActivityListener implements DialogInterface.OnClickListener {

    public final TransactionWebActivity activity;

    public FinishActivityListener(TransactionWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}

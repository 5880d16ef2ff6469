/*
 * View click listener that dismisses the dialog it was built with; the activity passed to the
 * constructor is not stored.
 */
package app.smartcard.recharge.ui;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.smart_card.recharge.TransactionWebActivity;

public class DialogCloseClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCloseClickListener(TransactionWebActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

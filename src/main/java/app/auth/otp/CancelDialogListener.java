/*
 * Click listener that dismisses the given alert dialog; only the dialog is stored and used, while
 * the login activity argument is not kept.
 */
package app.auth.otp;

import android.app.AlertDialog;
import android.view.View;

import com.draladex.commuter.activity.lrf.LoginActivity;

public class CancelDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelDialogListener(LoginActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

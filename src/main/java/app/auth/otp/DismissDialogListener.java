/*
 * Click listener that dismisses the given alert dialog; only the dialog is stored and used, while
 * the registration activity argument is not kept.
 */
package app.auth.otp;

import android.app.AlertDialog;
import android.view.View;

import com.draladex.commuter.activity.lrf.RegisterActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(RegisterActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Closes a sign-up dialog when its view is clicked; only the dialog is kept, not the activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.draladex.commuter.activity.SignUpActivity;

public class SignUpDialogCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public SignUpDialogCloseListener(SignUpActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) { dialog.dismiss(); }
}

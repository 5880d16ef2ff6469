/*
 * Dismisses the AlertDialog supplied at construction when the bound view is clicked; only the
 * dialog is stored.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.draladex.commuter.activity.ForgetPasswordSelectionActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    
    public DismissDialogListener(final ForgetPasswordSelectionActivity activity, final AlertDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}

/*
 * A dialog button handler for HomeActivity that only dismisses the dialog; the activity argument
 * is not stored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.draladex.commuter.activity.HomeActivity;

public class HomeDialogDismissListener implements DialogInterface.OnClickListener {
    public HomeDialogDismissListener(HomeActivity activity) { }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}

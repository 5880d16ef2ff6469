/*
 * A dialog button handler for SplashActivity that only dismisses the dialog; the activity argument
 * is not stored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.draladex.commuter.activity.SplashActivity;

public class SplashDialogDismissListener implements DialogInterface.OnClickListener {
    public SplashDialogDismissListener(SplashActivity activity) { }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}

/*
 * Lets a dialog button resume a pending runtime permission request. For a
 * StoragePermissionRequest, proceed() asks again for storage read access if the activity is still
 * reachable.
 */
package app.feedback;

import android.content.DialogInterface;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Passes the dialog button click on to the callback's proceed().
 */
public class PermissionRetryListener implements DialogInterface.OnClickListener {

    public final PermissionRequest callback;

    public PermissionRetryListener(RaiseTicketActivity activity, PermissionRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}

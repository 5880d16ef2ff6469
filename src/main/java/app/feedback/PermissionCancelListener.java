/*
 * Dialog button listener that calls cancel() on the held permission request, whichever button or
 * dialog it is attached to; the activity argument is not kept.
 */
package app.feedback;

import android.content.DialogInterface;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

import permissions.dispatcher.PermissionRequest;

public class PermissionCancelListener implements DialogInterface.OnClickListener  {

    public final PermissionRequest callback;

    public PermissionCancelListener(RaiseTicketActivity activity, PermissionRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}

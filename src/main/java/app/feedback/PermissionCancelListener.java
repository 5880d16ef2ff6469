package app.feedback;

import android.content.DialogInterface;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

/**
 * Passes the dialog button click on to the callback's cancel.
 */
public class PermissionCancelListener implements DialogInterface.OnClickListener  {

    public final h.a.b_2 callback;

    public PermissionCancelListener(RaiseTicketActivity activity, h.a.b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}

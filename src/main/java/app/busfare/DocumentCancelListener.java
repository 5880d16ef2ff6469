/*
 * Dialog button handler that passes the click to cancel() on the permission request it was built
 * with, whichever button it is attached to.
 */
package app.busfare;

import android.content.DialogInterface;

import com.draladex.commuter.activity.bus_fare.BusFareDocumentWebViewActivity;

public class DocumentCancelListener implements DialogInterface.OnClickListener {

    public final permissions.dispatcher.PermissionRequest mCallback;

    public DocumentCancelListener(BusFareDocumentWebViewActivity activity, permissions.dispatcher.PermissionRequest callback) {
        this.mCallback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mCallback.cancel();
    }
}

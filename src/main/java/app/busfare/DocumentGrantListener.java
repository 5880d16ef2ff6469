package app.busfare;

import android.content.DialogInterface;

import com.draladex.commuter.activity.bus_fare.BusFareDocumentWebViewActivity;

/**
 * Forwards a dialog button click to the callback's proceed(). The document activity argument is not
 * stored.
 */
public class DocumentGrantListener implements DialogInterface.OnClickListener {

    public final permissions.dispatcher.PermissionRequest mCallback;

    public DocumentGrantListener(BusFareDocumentWebViewActivity activity, permissions.dispatcher.PermissionRequest callback) {
        this.mCallback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mCallback.proceed();
    }
}

package app.busfare;

import android.content.DialogInterface;

import com.draladex.commuter.activity.bus_fare.BusFareDocumentWebViewActivity;

/**
 * Forwards a dialog button click to the callback's a(). The document activity argument is not
 * stored.
 */
public class DocumentGrantListener implements DialogInterface.OnClickListener {

    public final h.a.b_2 mCallback;

    public DocumentGrantListener(BusFareDocumentWebViewActivity activity, h.a.b_2 callback) {
        this.mCallback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mCallback.a();
    }
}

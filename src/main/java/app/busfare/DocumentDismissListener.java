/*
 * Dialog button handler whose only action is to close the dialog it belongs to.
 */
package app.busfare;

import android.content.DialogInterface;

import com.draladex.commuter.activity.bus_fare.BusFareDocumentWebViewActivity;

public class DocumentDismissListener implements DialogInterface.OnClickListener{
    public DocumentDismissListener(BusFareDocumentWebViewActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

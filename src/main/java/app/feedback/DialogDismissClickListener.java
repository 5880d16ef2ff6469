/*
 * Dismisses one dialog, fixed when the listener is built, when a view is clicked. This serves
 * buttons inside custom dialog layouts, which have no DialogInterface of their own.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.grievance.MyGrievanceActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(MyGrievanceActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

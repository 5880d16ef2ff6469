/*
 * Dialog button listener that dismisses the clicked dialog whichever button was pressed; the
 * grievance activity passed in is not kept.
 */
package app.feedback;

import android.content.DialogInterface;

import com.draladex.commuter.activity.grievance.MyGrievanceActivity;

public class DialogCloseListener implements DialogInterface.OnClickListener {

    public DialogCloseListener(MyGrievanceActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

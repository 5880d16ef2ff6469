/*
 * On a tap, dismisses the dialog it was built with, then asks the TrackByRoute screen to open its
 * report dialog with code 5 and the label "Cleanliness".
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.TrackByRoute;

public class CleanlinessReportClickListener implements View.OnClickListener {
    private final TrackByRoute route;
    private final Dialog dialog;

    public CleanlinessReportClickListener(TrackByRoute route, Dialog dialog) {
        this.route = route;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        route.showReportDialog(5, "Cleanliness");
    }
}

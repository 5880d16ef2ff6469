/*
 * On a tap, dismisses the given dialog and has TrackByRoute open its report dialog with code 3 and
 * the label "Incident".
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.TrackByRoute;

public class IncidentReportClickListener implements View.OnClickListener {
    private final TrackByRoute route;
    private final Dialog dialog;

    public IncidentReportClickListener(TrackByRoute route, Dialog dialog) {
        this.route = route;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        route.showReportDialog(3, "Incident");
    }
}

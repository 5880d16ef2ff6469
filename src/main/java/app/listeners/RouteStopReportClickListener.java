/*
 * On a tap, dismisses the dialog it holds and asks TrackByRoute to show its report dialog with
 * code 1 and the label "Route didn't stop!".
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.TrackByRoute;

public class RouteStopReportClickListener implements View.OnClickListener {
    private final TrackByRoute route;
    private final Dialog dialog;

    public RouteStopReportClickListener(TrackByRoute route, Dialog dialog) {
        this.route = route;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        route.showReportDialog(1, "Route didn't stop!");
    }
}

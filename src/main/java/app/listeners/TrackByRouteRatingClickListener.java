/*
 * When clicked, closes the rating dialog and then opens the track-by-route report dialog for type
 * 4, titled Driver's Rating.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.TrackByRoute;

public class TrackByRouteRatingClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final TrackByRoute route;

    public TrackByRouteRatingClickListener(TrackByRoute route, Dialog dialog) {
        this.route = route;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The rating dialog is dismissed first, so the two dialogs are never shown at once.
        dialog.dismiss();
        route.showReportDialog(4, "Driver's Rating");
    }
}

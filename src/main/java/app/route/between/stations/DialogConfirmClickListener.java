/*
 * Handles a click in a filter dialog by clearing the activity's filter adapters for that dialog,
 * then reloading the routes, then closing the dialog, in that order.
 */
package app.route.between.stations;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;

public class DialogConfirmClickListener implements View.OnClickListener {
    public final SearchRouteBetweenStationsActivity activity;
    public final Dialog dialog;

    public DialogConfirmClickListener(SearchRouteBetweenStationsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.clearFilterAdapters(dialog);
        activity.reloadRoutes();
        dialog.dismiss();
    }
}

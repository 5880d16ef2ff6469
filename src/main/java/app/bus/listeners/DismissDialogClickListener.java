/*
 * Closes the activity's shared dialog when the attached view is clicked, so the dialog must exist
 * before any click.
 */
package app.bus.listeners;

import android.view.View;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final TotalNoOfBusesActivity activity;

    public DismissDialogClickListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}

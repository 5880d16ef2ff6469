/*
 * Clears the schedule filters held by the activity: the time selection in the adapter, both
 * spinners and the three filter ids.
 */
package app.bus.listeners;

import android.view.View;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;

public class ResetFiltersClickListener implements View.OnClickListener {
    public final TotalNoOfBusesActivity activity;

    public ResetFiltersClickListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //                reset time filter
        if (activity.mAdapter != null) {
            // -1 marks that no time slot is selected, and notifyDataSetChanged redraws the list so
            // the highlight goes away. Skipped while the adapter is still null.
            activity.mAdapter.selectedPosition = -1;
            activity.mAdapter.notifyDataSetChanged();
        }

        //                reset bus type filter
        activity.sp_busType.setSelection(0);

        //                reset destination filter
        activity.spDestinationType.setSelection(0);

        //                reset filter values
        activity.busTypeId = 0;
        // Set directly because setSelection may report its change later, or not at all when
        // position 0 is already selected.
        activity.scheduleTimeMasterId = 0;
        activity.toStationId = 0;
    }
}

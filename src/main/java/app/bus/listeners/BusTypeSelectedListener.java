/*
 * Mirrors a spinner choice into the activity's busTypeId filter; the first spinner entry means no
 * bus-type filter.
 */
package app.bus.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;

public class BusTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TotalNoOfBusesActivity activity;

    public BusTypeSelectedListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 clears the filter to 0 without reading busTypeIds. Other positions index
        // busTypeIds directly, so that list must line up with the spinner entries: position 2
        // stores busTypeIds.get(2).
        if (position == 0) {
            activity.busTypeId = 0;

        } else {

            activity.busTypeId = activity.busTypeIds.get(position);

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

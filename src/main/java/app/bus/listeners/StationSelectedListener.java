/*
 * Keeps the activity's toStationId in step with the destination spinner by reading the station id
 * of the chosen entry.
 */
package app.bus.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;

public class StationSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TotalNoOfBusesActivity activity;

    public StationSelectedListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Nothing is set while the list is empty. The id is stored as a string, so a non-numeric
        // value throws NumberFormatException.
        if (activity.destinationsList.size() > 0) {
            activity.toStationId = Integer.parseInt(activity.destinationsList.get(position).getStationId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

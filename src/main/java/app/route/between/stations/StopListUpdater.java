/*
 * Puts a new stop list on screen. The first call creates the StopsFilterAdapter and attaches it to
 * the list view, and later calls reuse that adapter.
 */
package app.route.between.stations;

import app.bus.adapter.StopsFilterAdapter;
import com.draladex.commuter.activity.bus_between_two_location.FilterStopsFromListActivity;

import java.util.ArrayList;

public class StopListUpdater implements Runnable {
    public final FilterStopsFromListActivity activity;
    public final ArrayList stops;

    public StopListUpdater(FilterStopsFromListActivity activity, ArrayList list) {
        this.activity = activity;
        this.stops = list;
    }

    @Override
    public void run() {
        if (activity.adapter == null) {
            activity.adapter = new StopsFilterAdapter(activity, stops, activity.adapterListener);
            activity.stopsList.setAdapter(activity.adapter);
        } else {
            // Reuse the adapter: both the full and the filtered list get the new stops
            StopsFilterAdapter adapter = activity.adapter;
            // Both fields then point to the same list, so the shown list is unfiltered until the
            // filter runs again.
            adapter.filteredStations = adapter.stations = stops;
            adapter.notifyDataSetChanged();
        }
    }
}

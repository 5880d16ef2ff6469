/*
 * Filters the stop picker's stations by name for StopsFilterAdapter. performFiltering builds the
 * list of matches from the adapter's full stations list. publishResults then posts a
 * FilterResultsPublisher, which sets that list as filteredStations and refreshes the rows.
 */
package app.bus.adapter;

import android.os.Handler;
import android.widget.Filter;

import com.draladex.commuter.api.bean.StationsList;

import java.util.ArrayList;
import java.util.List;

public class StopsFilter extends Filter {

    public final StopsFilterAdapter adapter;

    public StopsFilter(StopsFilterAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        // performFiltering runs on the Filter's worker thread, so the shown list is only handed
        // over through the published results.
        List<StationsList> result;
        if (charString.isEmpty()) {
            // An empty query hands back the full list object itself, not a copy.
            result = adapter.stations;
        } else {
            ArrayList<StationsList> filteredList = new ArrayList<>();
            for (StationsList stop : adapter.stations) {
                // case-insensitive match on the station name
                if (stop.getStationName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(stop);
                }
            }

            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        //notify outside
        Handler handler = new Handler();
        handler.post(new FilterResultsPublisher(this, filterResults.values));
    }
}

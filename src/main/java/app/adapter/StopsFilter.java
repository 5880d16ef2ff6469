/*
 * Narrows a StopsFilterAdapter's stations to those whose name contains the typed text, ignoring
 * case. On publish it hands the result to the adapter's filteredStations. An empty query returns
 * the adapter's full stations list itself, which restores every stop.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import common.helper.ViewUtils;

import com.draladex.commuter.api.bean.RMTSStationsList;

import java.util.ArrayList;
import java.util.List;

public class StopsFilter extends Filter {
    public final StopsFilterAdapter adapter;

    public StopsFilter(StopsFilterAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<RMTSStationsList> resultList;
        if (charString.isEmpty()) {
            resultList = adapter.stations;
        } else {
            ArrayList<RMTSStationsList> filteredList = new ArrayList<>();
            for (RMTSStationsList row : adapter.stations) {
                // A null or empty name becomes "", which matches no non-empty query, so stops
                // without names drop out of any search.
                String stationName = TextUtils.isEmpty(row.getStationName()) ? "" : row.getStationName().toLowerCase();
                System.out.println(ViewUtils.newBuilder("Searched Char : ").append(charString.toLowerCase()).append(" StationName : ").append(row.getStationName()).toString());
                // Example: "PAL" is lowercased to "pal" and matches "Paldi" and "Ambli-Bopal".
                if (stationName.contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }

            }
            // publishResults assigns the list on the UI thread.
            resultList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        // Count and values come from the list just built, so they always agree.
        filterResults.count = resultList.size();
        filterResults.values = resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast holds because both branches produce an ArrayList: either the new filteredList
        // or adapter.stations.
        adapter.filteredStations = (ArrayList<RMTSStationsList>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}

/*
 * Posted by StopsFilter to hand the filter results to the adapter as the shown list and redraw the
 * rows, so the list swap and the refresh run together on the handler's thread.
 */
package app.bus.adapter;

import com.draladex.commuter.api.bean.StationsList;

import java.util.ArrayList;

public class FilterResultsPublisher implements Runnable {

    public final StopsFilter filter;
    public final Object results;

    public FilterResultsPublisher(StopsFilter filter, Object results) {
        this.filter = filter;
        this.results = results;
    }

    @Override
    public void run() {
        filter.adapter.filteredStations = (ArrayList<StationsList>) results;
        // notify that the data changed
        filter.adapter.notifyDataSetChanged();
    }
}

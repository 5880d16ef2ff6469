/*
 * Implements the time-range selection listener with a constructor that ignores its activity and no
 * methods of its own, so it holds no state.
 */
package app.route.between.stations;

import app.bus.adapter.TimeRangeAdapter;
import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;

public class SearchRouteCallback implements TimeRangeAdapter.OnTimeRangeSelectedListener {
    public SearchRouteCallback(SearchRouteBetweenStationsActivity activity) {
    }
}

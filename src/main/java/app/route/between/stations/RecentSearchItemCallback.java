/*
 * Gives the recent-search adapter a listener that holds the bus-between-locations activity. It
 * declares no methods of its own, so that reference is all it adds.
 */
package app.route.between.stations;

import app.bus.adapter.RecentSearchAdapter;
import com.draladex.commuter.activity.bus_between_two_location.BusBetweenTwoLocationActivity;

public class RecentSearchItemCallback implements RecentSearchAdapter.RecentSearchListener {
    public final BusBetweenTwoLocationActivity activity;

    public RecentSearchItemCallback(BusBetweenTwoLocationActivity activity) {
        this.activity = activity;
    }
}

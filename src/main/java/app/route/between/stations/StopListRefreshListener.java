/*
 * On pull-to-refresh, clears the filter text, runs StationListLoader through runOnUiThread to
 * reload the stations and then turns off the refresh indicator.
 */
package app.route.between.stations;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draladex.commuter.activity.bus_between_two_location.FilterStopsFromListActivity;

public class StopListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FilterStopsFromListActivity activity;

    public StopListRefreshListener(FilterStopsFromListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.filterEditText.setText("");
        activity.runOnUiThread(new StationListLoader(activity));
        // The indicator is turned off here, right after the load is started.
        activity.swipeRefresh.setRefreshing(false);
    }
}

/*
 * Opens the screen for a tapped search result. A type string of "1" opens trip details for the
 * model's trip id. Any other value treats the model as a LocationDataEndtoEnd and chooses the
 * screen by its halt list.
 */
package app.route.between.stations;

import android.content.Intent;

import app.bus.adapter.SearchRouteAdapter;
import com.draladex.commuter.activity.TripDetailsActivity;
import com.draladex.commuter.activity.bus_between_two_location.EndToEndConnectionActivity;
import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.draladex.commuter.api.bean.LocationDataEndtoEnd;
import com.draladex.commuter.api.bean.ScheduleInGeneralHalt;
import com.draladex.commuter.api.bean.SearchRouteBetweenStationsModel;

import java.util.List;

public class SearchResultOpener implements SearchRouteAdapter.SearchRouteListener {
    public final SearchRouteBetweenStationsActivity activity;

    public SearchResultOpener(SearchRouteBetweenStationsActivity activity) {
        this.activity = activity;
    }

    public void openSearchResult(SearchRouteBetweenStationsModel searchRouteBetweenStationsModel, String str) {
        // A null model opens nothing.
        if (searchRouteBetweenStationsModel == null) {
            return;
        }

        // str must be non-null, because equals is called on it.
        if (str.equals("1")) {
            activity.startActivity(TripDetailsActivity.createIntent(activity, searchRouteBetweenStationsModel.getTripId()));
        } else {
            // More than one halt opens the connection screen, a single halt opens its trip
            LocationDataEndtoEnd endToEnd = (LocationDataEndtoEnd) searchRouteBetweenStationsModel;
            List<ScheduleInGeneralHalt> haltList = endToEnd.provideHaltList();
            // For example, two halts pass the whole end-to-end object under the "args1" extra. An
            // empty halt list opens nothing.
            if (haltList.size() > 1) {
                Intent intent = new Intent(activity, EndToEndConnectionActivity.class);
                intent.putExtra("args1", endToEnd);
                activity.startActivity(intent);
            } else if (!haltList.isEmpty()) {
                activity.startActivity(TripDetailsActivity.createIntent(activity, haltList.get(0).getTripId()));
            }
        }
    }
}

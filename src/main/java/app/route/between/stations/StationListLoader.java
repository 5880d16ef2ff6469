/*
 * Requests the station list with an empty StationName parameter. The activity itself is passed as
 * the callback and receives the reply parsed as StationsListResponse.
 */
package app.route.between.stations;

import app.api.ParamMapFactory;
import app.api.ApiClient;
import com.draladex.commuter.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.draladex.commuter.api.bean.StationsListResponse;

import java.util.HashMap;

public class StationListLoader implements Runnable {
    public final FilterStopsFromListActivity activity;

    public StationListLoader(FilterStopsFromListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HashMap<String, Object> paramMap = ParamMapFactory.createParams();
        paramMap.put("StationName", "");
        // The response class passed last tells the client which type to parse the reply into.
        new ApiClient(activity,true).sendObjectRequest(1, paramMap, "https://api.transit.example/Transistservice/GetStationListNew_v1", activity, StationsListResponse.class);
    }
}

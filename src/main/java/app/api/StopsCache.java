package app.api;

import com.draladex.commuter.api.bean.NearByStopsResponse;

import java.util.ArrayList;

/**
 * Holds the nearby stops last fetched, so the full-screen map shows the same stops.
 */
public class StopsCache {

    private static final StopsCache INSTANCE = new StopsCache();

    public ArrayList<NearByStopsResponse.NearByStopData> stops = new ArrayList<>();

    public static StopsCache getInstance() {
        return INSTANCE;
    }
}

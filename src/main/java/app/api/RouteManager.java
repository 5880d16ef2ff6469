package app.api;

import com.draladex.commuter.api.bean.TripInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stops and trip rows of the current route for the stop picker.
 */
public class RouteManager {

    private static final RouteManager INSTANCE = new RouteManager();

    public List<TripInfo> stops = new ArrayList<>();
    public List<TripInfo> trips = new ArrayList<>();

    public static RouteManager getInstance() {
        return INSTANCE;
    }
}

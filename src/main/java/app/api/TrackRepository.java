package app.api;

import com.draladex.commuter.api.bean.BusTrackInfo;

import java.util.ArrayList;

/**
 * Holds the buses of the route being tracked, shared by the map screen and its list adapter.
 */
public class TrackRepository {

    private static final TrackRepository INSTANCE = new TrackRepository();

    public ArrayList<BusTrackInfo> busTrackInfos = new ArrayList<>();

    public static TrackRepository getInstance() {
        return INSTANCE;
    }
}

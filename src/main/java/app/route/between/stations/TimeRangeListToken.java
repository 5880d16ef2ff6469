/*
 * Subclasses Gson's TypeToken so that the generic type ArrayList<TimeRangeModel> stays available
 * at runtime for parsing. The activity argument is unused.
 */
package app.route.between.stations;

import com.google.gson.reflect.TypeToken;
import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.draladex.commuter.api.bean.TimeRangeModel;

import java.util.ArrayList;

public class TimeRangeListToken extends TypeToken<ArrayList<TimeRangeModel>> {
    public TimeRangeListToken(SearchRouteBetweenStationsActivity activity) {
    }
}

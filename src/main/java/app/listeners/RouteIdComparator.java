/*
 * Orders route items by their raw id read as an integer, ascending; e.g. compare on "3" and "12"
 * returns 3 - 12 = -9, so "3" sorts first.
 */
package app.listeners;

import com.draladex.commuter.activity.PlanJourney;
import com.draladex.commuter.api.bean.GetSourceDescBusesInfo;

import java.util.Comparator;

public class RouteIdComparator implements Comparator<GetSourceDescBusesInfo> {
    public RouteIdComparator(final PlanJourney activity) {
    }
    
    @Override
    public int compare(final GetSourceDescBusesInfo o1, final GetSourceDescBusesInfo o2) {
        return Integer.parseInt(o1.getRawId()) - Integer.parseInt(o2.getRawId());
    }
}

/*
 * Stores the route picked in a spinner into the bus filter of the current tab. That is the
 * schedule filter when selectedTab is 0 and the running filter otherwise.
 */
package app.route.between.stations;

import android.view.View;
import android.widget.AdapterView;

import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.draladex.commuter.api.bean.BusFilter;
import com.draladex.commuter.api.bean.RouteData;

import java.util.ArrayList;

public class RouteFilterSelectListener implements AdapterView.OnItemSelectedListener {
    public final ArrayList routes;

    /**
     * The activity is accepted but not kept. Only the route list is stored, and it is indexed by
     * spinner position.
     */
    public RouteFilterSelectListener(SearchRouteBetweenStationsActivity activity, ArrayList list) {
        this.routes = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        BusFilter filterInstance;
        if (SearchRouteBetweenStationsActivity.selectedTab == 0) {
            filterInstance = BusFilter.getScheduleBusFilterInstance();
        } else {
            filterInstance = BusFilter.getRunningBusFilterInstance();
        }

        // Position 0 sets route id 0 without reading the list. Any other position casts that list
        // element to RouteData, so the list must line up with the spinner items.
        if (i == 0) {
            filterInstance.setSelectedRouteIds(0);
        } else {
            RouteData routeData = (RouteData) this.routes.get(i);
            filterInstance.setSelectedRouteIds(routeData.getRouteId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

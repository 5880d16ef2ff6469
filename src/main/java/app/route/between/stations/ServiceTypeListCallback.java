/*
 * Gives the bus service adapter a listener that holds the service-type list activity. It declares
 * no methods, so that reference is its only content.
 */
package app.route.between.stations;

import app.bus.adapter.BusServiceAdapter;
import com.draladex.commuter.activity.bus_between_two_location.ServiceTypeListActivity;

public class ServiceTypeListCallback implements BusServiceAdapter.BusServiceListener {
    public final ServiceTypeListActivity activity;

    public ServiceTypeListCallback(ServiceTypeListActivity activity) {
        this.activity = activity;
    }
}

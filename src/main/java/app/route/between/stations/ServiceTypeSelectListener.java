/*
 * Writes the service type picked in a spinner into the current tab's bus filter: the schedule
 * filter for selectedTab 0 and the running filter otherwise.
 */
package app.route.between.stations;

import android.view.View;
import android.widget.AdapterView;

import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.draladex.commuter.api.bean.BusFilter;

import java.util.ArrayList;

public class ServiceTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final SearchRouteBetweenStationsActivity activity;
    public final ArrayList types;

    public ServiceTypeSelectListener(SearchRouteBetweenStationsActivity activity, ArrayList list) {
        this.activity = activity;
        this.types = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        BusFilter filterInstance;
        if (SearchRouteBetweenStationsActivity.selectedTab == 0) {
            filterInstance = BusFilter.getScheduleBusFilterInstance();
        } else {
            filterInstance = BusFilter.getRunningBusFilterInstance();
        }

        if (i == 0) {
            // Position 0 falls back to the activity's getServiceType() value.
            filterInstance.setSelectedServiceType(activity.getServiceType());
        } else {
            // Other positions store the list element at that index as text through String.valueOf,
            // so a null element is stored as "null".
            filterInstance.setSelectedServiceType(String.valueOf(this.types.get(i)));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

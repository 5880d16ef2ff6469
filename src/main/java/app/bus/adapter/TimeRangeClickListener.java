/*
 * Handles a tap on a time range row. It moves the adapter's selected position to this row and
 * redraws both the old and the new row. It then stores the range's id and time window in the bus
 * filter that belongs to the current tab.
 */
package app.bus.adapter;

import android.view.View;

import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.draladex.commuter.api.bean.BusFilter;
import com.draladex.commuter.api.bean.TimeRangeModel;

public class TimeRangeClickListener implements View.OnClickListener {

    public final TimeRangeAdapter adapter;
    public final TimeRangeAdapter.TimeRangeViewHolder holder;
    public final TimeRangeModel range;

    public TimeRangeClickListener(TimeRangeAdapter adapter, TimeRangeAdapter.TimeRangeViewHolder holder, TimeRangeModel range) {
        this.adapter = adapter;
        this.holder = holder;
        this.range = range;
    }

    @Override
    public void onClick(View view) {
        int previousItem = adapter.selectedPosition;
        adapter.selectedPosition = holder.getAdapterPosition();
        // Both rows are redrawn, so each can bind again against the new selectedPosition.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(previousItem);
        BusFilter busFilter;
        // Tab 0 updates the instance from getScheduleBusFilterInstance, and any other tab updates
        // the one from getRunningBusFilterInstance.
        if (SearchRouteBetweenStationsActivity.selectedTab == 0) {
            busFilter = BusFilter.getScheduleBusFilterInstance();
        } else {
            busFilter = BusFilter.getRunningBusFilterInstance();
        }
        busFilter.setSelectedTimeRangeId(range.getID());
        // the range reads "start-end" in hours
        String[] hours = range.getRange().split("-");
        // For a range of "6-9" this stores "6:00:00,9:00:00", with spaces around each hour
        // trimmed.
        busFilter.setSelectedTimeRange(hours[0].trim() + ":00:00," + hours[1].trim() + ":00:00");
    }
}

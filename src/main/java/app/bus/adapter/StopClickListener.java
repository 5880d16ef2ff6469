/*
 * Handles a tap on a stop row in the stop picker. It reads the stop at the holder's current
 * position from the filtered list, puts it in a result Intent under "stopsForFilter" and closes
 * FilterStopsFromListActivity through onBackPressed.
 */
package app.bus.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.draladex.commuter.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.draladex.commuter.api.bean.StationsList;

public class StopClickListener implements View.OnClickListener {

    public final StopsFilterAdapter adapter;
    public final StopsFilterAdapter.StopViewHolder holder;

    public StopClickListener(StopsFilterAdapter adapter, StopsFilterAdapter.StopViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A negative position means the row is not bound to an item, as during a layout change, so
        // the tap is ignored.
        if (position < 0) {
            return;
        }
        // Reads filteredStations, the list on screen, so the position matches the visible row even
        // while a query is applied.
        StationsList stop = adapter.filteredStations.get(position);
        // The row's context is the stop picker screen.
        FilterStopsFromListActivity activity = (FilterStopsFromListActivity) view.getContext();
        if (TextUtils.equals(activity.dir, "from")) {
            stop.getStationName();
        } else {
            stop.getStationName();
        }
        // return the chosen stop to the calling screen
        Intent intent = new Intent();
        intent.putExtra("stopsForFilter", stop);
        // -1 is the value of Activity.RESULT_OK.
        activity.setResult(-1, intent);
        activity.onBackPressed();
    }
}

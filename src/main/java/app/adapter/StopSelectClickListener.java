/*
 * Returns the tapped stop to the screen that opened the stop picker. It puts the station from the
 * adapter's filtered list into a result intent under "stopsForFilter". It then sets the result and
 * closes the activity with a back press.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import android.app.Activity;
import com.draladex.commuter.api.bean.RMTSStationsList;

import java.util.Objects;

public class StopSelectClickListener implements View.OnClickListener {
    public final StopsFilterAdapter adapter;
    public final StopsFilterAdapter.StopViewHolder holder;

    public StopSelectClickListener(StopsFilterAdapter adapter, StopsFilterAdapter.StopViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        StopsFilterAdapter.StopSelectListener listener = adapter.listener;
        int position = holder.getAdapterPosition();
        // -1 means the holder has no adapter position, so the tap is dropped.
        if (position < 0) {
            return;
        }
        RMTSStationsList station = adapter.filteredStations.get(position);
        // The row's context must be an Activity, or this cast throws.
        Activity activity = (Activity) v.getContext();
        // Throws NullPointerException before any result is set if the adapter was built without a
        // listener.
        Objects.requireNonNull(listener);
        // hand the chosen stop back to the calling screen and close this one
        Intent intent = new Intent();
        intent.putExtra("stopsForFilter", station);
        // -1 is Activity.RESULT_OK, which tells the caller a stop was chosen.
        activity.setResult(-1, intent);
        activity.onBackPressed();
    }
}

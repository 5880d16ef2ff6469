/*
 * Moves a TimeListAdapter's single selection to the tapped slot and records the slot's id as the
 * hosting activity's chosen schedule time.
 */
package app.adapter;

import android.view.View;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.draladex.commuter.api.bean.ShowTimeList;


public class TimeSlotClickListener implements View.OnClickListener {
    public final TimeListAdapter adapter;
    public final TimeListAdapter.TimeViewHolder holder;
    public final ShowTimeList showTime;

    public TimeSlotClickListener(TimeListAdapter adapter, TimeListAdapter.TimeViewHolder holder, ShowTimeList showTime) {
        this.adapter = adapter;
        this.holder = holder;
        this.showTime = showTime;
    }

    @Override
    public void onClick(View v) {
        // The old index is saved first so both rows can be redrawn. Going from 2 to 5 rebinds row
        // 5 with the selected style and row 2 with the plain one.
        int prevSelectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = holder.getAdapterPosition();
        // Only these two items are marked changed rather than the whole list, so the other rows
        // keep their views.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(prevSelectedPosition);
        // the adapter's context is the hosting activity; it keeps the chosen time id
        ((TotalNoOfBusesActivity) adapter.context).scheduleTimeMasterId = showTime.getID();
    }
}

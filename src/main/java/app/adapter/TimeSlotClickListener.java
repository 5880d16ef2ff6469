package app.adapter;

import android.view.View;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity$TimeSelectHandler;
import com.draladex.commuter.api.bean.ShowTimeList;

import java.util.Objects;

/**
 * Handles a tap on a time slot: moves the selected position and stores the slot's id in the
 * hosting activity.
 */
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
        // Read before it is overwritten; it is -1 when no slot was selected yet.
        int prevSelectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(prevSelectedPosition);
        // the listener is the hosting activity's handler; it keeps the chosen time id
        TotalNoOfBusesActivity$TimeSelectHandler handler = (TotalNoOfBusesActivity$TimeSelectHandler) adapter.listener;
        // Throws if the adapter was built without a listener; the cast above throws unless it is
        // this handler type.
        Objects.requireNonNull(handler);
        handler.this$0.selectedTimeId = showTime.getID();
    }
}

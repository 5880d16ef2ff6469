/*
 * Feeds a RecyclerView with last week's punctuality records, one row per LastWeekPunctualityInfo.
 * Each row shows the journey date and day, the scheduled and actual arrival times and the arrival
 * details. The holder looks up the row's views once when it is created, and onBindViewHolder fills
 * them from the item at that position. Each row's details area gets a PunctualityItemClickListener
 * built with this adapter and the row index.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.LastWeekPunctualityInfo;

import app.util.AppUtils;

import common.helper.ViewUtils;

import java.util.ArrayList;

public class PunctualityAdapter extends RecyclerView.Adapter {
    public ArrayList<LastWeekPunctualityInfo> items;
    public PunctualityClickListener listener;

    public PunctualityAdapter(ArrayList<LastWeekPunctualityInfo> items, Context context, PunctualityClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        PunctualityViewHolder holder = (PunctualityViewHolder) viewHolder;

        LastWeekPunctualityInfo item = items.get(i);
        // The date, scheduled time and day pass through AppUtils.toNAIfBlank, while the actual
        // arrival time and the arrival details are set exactly as they come.
        holder.journeyStartDate.setText(AppUtils.toNAIfBlank(item.getJourneyStartDate()));
        holder.scheduleArrivalTime.setText(AppUtils.toNAIfBlank(item.getScheduleArrivalTime()));
        holder.actualArrivalTime.setText(item.getActualArrivalTime());
        holder.journeyDay.setText(AppUtils.toNAIfBlank(item.getJourneyDay()));
        holder.actualArrivalDetails.setText(item.getActualArrivalDetails());

        // The click listener captures the index i, so it refers to the position the row had when
        // it was bound.
        holder.detailsLayout.setOnClickListener(new PunctualityItemClickListener(this, i));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflate(viewGroup, R.layout.lastweekpunctualityinfo_item, viewGroup, false);
        return new PunctualityViewHolder(view);
    }

    /**
     * Holds the row's views so that binding does not repeat the findViewById lookups.
     */
    public class PunctualityViewHolder extends RecyclerView.ViewHolder {

        public TextView journeyStartDate;
        public TextView scheduleArrivalTime;
        public TextView actualArrivalTime;
        public TextView journeyDay;
        public LinearLayout detailsLayout;
        public TextView actualArrivalDetails;

        public PunctualityViewHolder(View view) {
            super(view);
            journeyStartDate = view.findViewById(R.id.tvJourneyStartDate);
            scheduleArrivalTime = view.findViewById(R.id.tvSchedleArrivalTime);
            actualArrivalTime = view.findViewById(R.id.tvActualArrivalTime);
            journeyDay = view.findViewById(R.id.tvJourneyStartDay);
            detailsLayout = view.findViewById(R.id.ll_lastweekDetais);
            actualArrivalDetails = view.findViewById(R.id.tvActualArrivalDetails);
        }
    }

    /**
     * The interface has no methods; the adapter only stores the listener.
     */
    public interface PunctualityClickListener {
    }

}

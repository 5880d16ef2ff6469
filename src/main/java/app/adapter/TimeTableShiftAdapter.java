/*
 * Shows a list of time strings in a RecyclerView, one row per string, each passed through
 * AppUtils.emptyToZero before display. The list from the constructor is read directly, so the row
 * count follows its size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.draladex.R;

import java.util.ArrayList;

public class TimeTableShiftAdapter extends RecyclerView.Adapter<TimeTableShiftAdapter.TimeShiftViewHolder> {

    public ArrayList<String> times;

    public TimeTableShiftAdapter(Context context, ArrayList<String> timesDemo) {
        // Holds the caller's list itself, so later changes to it show once the adapter is
        // notified.
        this.times = timesDemo;
    }

    @Override
    public TimeShiftViewHolder onCreateViewHolder(ViewGroup p, int v) {
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.row_time_table_shift, p, false);
        TimeShiftViewHolder holder = new TimeShiftViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TimeShiftViewHolder holder, int position) {
        holder.timeText.setText(AppUtils.emptyToZero(times.get(position)));
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public class TimeShiftViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;

        public TimeShiftViewHolder(View v) {
            super(v);
            ConstraintLayout mainLl = v.findViewById(R.id.cl_PickupLocationAdapter_PickupLocationRow);
            // The only view the holder keeps; onBindViewHolder writes each time string into it.
            timeText = v.findViewById(R.id.tv_TimeTableShiftAdapter_MorningTimes);
        }
    }
}

/*
 * Shows selectable time slots as a single-choice list, with selectedPosition marking the one
 * highlighted row. Each bind styles the row as selected or not, sets its minutes text and attaches
 * a TimeSlotClickListener. That listener moves selectedPosition, has the old and new rows rebound,
 * and stores the slot's id in the hosting activity.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.ShowTimeList;

import java.util.ArrayList;

public class TimeListAdapter extends RecyclerView.Adapter<TimeListAdapter.TimeViewHolder> {
    public Context context;
    public TimeSelectListener listener;
    public ArrayList<ShowTimeList> timeList;
    /**
     * -1 means no slot is selected, so every row starts with the unselected style.
     */
    public int selectedPosition = -1;

    public TimeListAdapter(Context context, ArrayList<ShowTimeList> timeList, TimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.timeList = timeList;
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder holder, int position) {
        ShowTimeList showTime = timeList.get(position);
        // Both branches set background and text colour on each bind, so a recycled row never keeps
        // the look of the slot it showed before.
        if (selectedPosition == position) {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.rounded_rect_whisper));
            ViewUtils.setTextColor(context, R.color.cerulean, holder.timeText);
        } else {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_gray_stoke));
            ViewUtils.setTextColor(context, R.color.graydark, holder.timeText);
        }
        holder.timeText.setText(AppUtils.toNAIfBlank(showTime.getMinutes()));
        // The listener gets the ShowTimeList bound now, so the id stored on tap belongs to this
        // row's slot.
        holder.container.setOnClickListener(new TimeSlotClickListener(this, holder, showTime));
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.timelist_row, parent, false);
        return new TimeViewHolder(view);
    }

    public interface TimeSelectListener {
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public LinearLayout container;

        public TimeViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tvsetTime);
            container = itemView.findViewById(R.id.ll_30min);
        }
    }
}

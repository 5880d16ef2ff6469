/*
 * Shows a list of time ranges as rows in a RecyclerView and highlights at most one row, the one
 * whose position equals selectedPosition. Each bind writes the range text and picks one of two
 * background and text colour pairs. It then attaches a fresh click handler built from the adapter,
 * the holder and the row's model. The list is held by reference, so changes to it show once the
 * adapter is notified.
 */
package app.bus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.TimeRangeModel;

import java.util.ArrayList;

public class TimeRangeAdapter extends RecyclerView.Adapter {

    public ArrayList<TimeRangeModel> timeRanges;
    public Context context;
    public OnTimeRangeSelectedListener listener;
    /**
     * -1 matches no adapter position, so no row starts highlighted.
     */
    public int selectedPosition = -1;


    public TimeRangeAdapter(Context context, ArrayList<TimeRangeModel> timeRanges, OnTimeRangeSelectedListener listener) {
        this.context = context;
        this.timeRanges = timeRanges;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_time_interval, parent, false);
        return new TimeRangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TimeRangeViewHolder instances.
        TimeRangeViewHolder timeRangeViewHolder = (TimeRangeViewHolder) holder;
        TimeRangeModel rangeModel = timeRanges.get(position);
        timeRangeViewHolder.rangeText.setText(rangeModel.getRange());
        // Both branches set the background and the colour because rows are recycled; setting only
        // the selected style would leave a stale highlight on a reused row.
        if (selectedPosition == position) {
            timeRangeViewHolder.rangeText.setBackgroundResource(R.drawable.rounded_rect_whisper);
            ViewUtils.setTextColor(context, R.color.cerulean, timeRangeViewHolder.rangeText);

        } else {
            timeRangeViewHolder.rangeText.setBackgroundResource(R.drawable.rounded_corner_gray_stoke);
            ViewUtils.setTextColor(context, R.color.graydark, timeRangeViewHolder.rangeText);

        }
        timeRangeViewHolder.rangeLayout.setOnClickListener(new TimeRangeClickListener(this, timeRangeViewHolder, rangeModel));

    }

    @Override
    public int getItemCount() {
        return timeRanges.size();
    }

    public interface OnTimeRangeSelectedListener {


    }

    public class TimeRangeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rangeLayout;
        public TextView rangeText;

        public TimeRangeViewHolder(View itemView) {
            super(itemView);
            rangeLayout = ((LinearLayout) itemView.findViewById(R.id.ll_TimeIntervalForDialogAdapter_TimeSet));
            rangeText = (TextView) itemView.findViewById(R.id.tv_TimeIntervalForDialogAdapter);


        }
    }

}

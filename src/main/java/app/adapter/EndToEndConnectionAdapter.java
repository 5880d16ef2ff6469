/*
 * Lists the halts of a connection between two places in a RecyclerView. Each ScheduleInGeneralHalt
 * is bound to a data-bound row, with a connector line under every row except the last. Tapping a
 * row looks up the halt at the tapped position. It then opens the trip details screen for that
 * halt's trip id, using the listener as the activity that starts it.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ScheduleHaltItemBinding;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.activity.TripDetailsActivity;
import com.draladex.commuter.activity.bus_between_two_location.EndToEndConnectionActivity;
import com.draladex.commuter.api.bean.ScheduleInGeneralHalt;

import java.util.List;
import java.util.Objects;

public class EndToEndConnectionAdapter extends RecyclerView.Adapter {
    public List<ScheduleInGeneralHalt> halts;
    public ConnectionClickListener listener;

    public EndToEndConnectionAdapter(List<ScheduleInGeneralHalt> halts, ConnectionClickListener listener){
        this.halts = halts;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return halts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HaltViewHolder haltViewHolder = (HaltViewHolder) holder;
        ScheduleInGeneralHalt halt = halts.get(position);
        haltViewHolder.rowBinding.setHaltInfo(halt);
        // Only the last halt hides the line. With 3 halts, positions 0 and 1 show it and position
        // 2 gets GONE, so the chain ends at the final stop.
        int lineVisibility = (position == (halts.size()-1)) ? View.GONE : View.VISIBLE;
        haltViewHolder.rowBinding.connectorLine.setVisibility(lineVisibility);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_end_to_end_connectivity, parent, false);
        return new HaltViewHolder(view);
    }

    public class HaltViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ScheduleHaltItemBinding rowBinding;

        public HaltViewHolder(View itemView) {
            super(itemView);
            // This works only when the row layout is a data-binding layout whose generated binding
            // is ScheduleHaltItemBinding.
            rowBinding = (ScheduleHaltItemBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects inserts or removals since
            // binding.
            ScheduleInGeneralHalt halt = halts.get(getAdapterPosition());
            // the listener is always the hosting activity
            Activity activity = (EndToEndConnectionActivity) listener;
            Objects.requireNonNull(activity);
            activity.startActivity(TripDetailsActivity.createIntent(activity, halt.getTripId()));
        }
    }

    /**
     * Declares no methods; it only marks the caller, which onClick then casts.
     */
    public interface ConnectionClickListener{
    }
}

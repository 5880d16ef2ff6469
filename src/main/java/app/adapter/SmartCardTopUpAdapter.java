/*
 * Shows top-up options in a RecyclerView through data binding; each row is bound to one
 * SmartCardTopUpInfo, and tapping a row passes that item to the TopUpSelectListener. A null list
 * gives zero rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TopUpAmountBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;

import java.util.List;

public class SmartCardTopUpAdapter extends RecyclerView.Adapter<SmartCardTopUpAdapter.TopUpViewHolder> {
    public TopUpSelectListener listener;
    public List<SmartCardTopUpInfo> topUps;

    public SmartCardTopUpAdapter(List<SmartCardTopUpInfo> topUpInfos, TopUpSelectListener listener){
        this.topUps = topUpInfos;
        this.listener = listener;
    }

    @Override
    public TopUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_up_info, parent, false);
        return new TopUpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopUpViewHolder holder, int position) {
        // Hands the whole item to the generated binding, which fills the row's views from it.
        holder.binding.setTopUpInfo(topUps.get(position));
    }

    @Override
    public int getItemCount() {
        return (topUps != null) ? topUps.size() : 0;
    }

    public class TopUpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TopUpAmountBinding binding;

        public TopUpViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil binds the inflated row, and the cast requires row_top_up_info to
            // produce a TopUpAmountBinding.
            binding = (TopUpAmountBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the holder's current position, so the listener gets the
            // item shown now even after the holder has been reused for another row.
            listener.onTopUpSelected(topUps.get(getAdapterPosition()));
        }
    }

    public interface TopUpSelectListener {
        void onTopUpSelected(SmartCardTopUpInfo topUpInfo);
    }
}

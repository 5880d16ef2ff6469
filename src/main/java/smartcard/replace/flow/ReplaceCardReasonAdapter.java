/*
 * Lists ReplaceCardReason rows through the row_card_block_replace_reason_item data binding and
 * reports a tapped reason through the adapter's own ReplaceCardReasonSelectListener. Holders bind
 * once and act as the row click handler. onBindViewHolder only swaps the bound reason, and a tap
 * reads the reason from the row's current position.
 */
package smartcard.replace.flow;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ReplaceReasonBindingBase;

import androidx.databinding.DataBindingUtil;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.ReplaceCardReason;

import java.util.List;

public class ReplaceCardReasonAdapter extends RecyclerView.Adapter<ReplaceCardReasonAdapter.ReplaceCardReasonViewHolder> {

    public List<ReplaceCardReason> items;
    /**
     * Used with no null check in onClick, so it must be set before rows can be tapped.
     */
    public ReplaceCardReasonSelectListener listener;

    public ReplaceCardReasonAdapter(List<ReplaceCardReason> items, ReplaceCardReasonSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReplaceCardReasonViewHolder holder, int position) {
        ReplaceCardReason item = items.get(position);
        // The layout's binding expressions render the reason; nothing else is set here.
        holder.binding.setReason(item);
    }

    @Override
    public ReplaceCardReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplaceCardReasonViewHolder(ViewUtils.inflate(parent, R.layout.row_card_block_replace_reason_item, parent, false));

    }

    public interface ReplaceCardReasonSelectListener {
        void select(ReplaceCardReason reason);
    }

    public class ReplaceCardReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ReplaceReasonBindingBase binding;

        public ReplaceCardReasonViewHolder(View itemView) {
            super(itemView);
            binding = (ReplaceReasonBindingBase) DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Rows without an adapter position, such as one being removed, are skipped because
            // items.get(-1) would throw. Reading the position at tap time, not bind time, keeps
            // the reason right after the list changes.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.select(items.get(getAdapterPosition()));
            }
        }
    }
}

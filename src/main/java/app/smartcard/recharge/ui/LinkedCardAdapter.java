/*
 * Shows each looked-up card as a row holding its card number, and passes a tapped row's card to
 * the owning activity's openCard. The list and activity are held by reference and read at bind and
 * click time, so the list must stay in step with the adapter's notifications.
 */
package app.smartcard.recharge.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.LinkedSmartCardActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;

import java.util.List;

import app.ui.binding.CardNumberLabelBinding;

/**
 * Lists the looked-up cards by number; a tap opens the card in the look-up's action screen.
 */
public class LinkedCardAdapter extends RecyclerView.Adapter<LinkedCardAdapter.LinkedCardViewHolder> {

    public List<CardDetailsResponse> items;
    public LinkedSmartCardActivity activity;

    public LinkedCardAdapter(List<CardDetailsResponse> items, LinkedSmartCardActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list would throw here; an empty one shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(LinkedCardViewHolder holder, int position) {
        holder.binding.labelView.setText(items.get(position).getStrCardNo());
    }

    @Override
    public LinkedCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardNumberLabelBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_linked_smart_card, parent, false);
        // The first binding pass clears the label, so it runs before the label is set.
        row.executePendingBindings();
        return new LinkedCardViewHolder(row);
    }

    public class LinkedCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardNumberLabelBinding binding;

        public LinkedCardViewHolder(CardNumberLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder listens to its own row, set once when the holder is created, and reuses
            // that listener across binds.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition maps the tap to the item bound now, not to the one bound when the
            // holder was made.
            activity.openCard(items.get(getAdapterPosition()));
        }
    }
}

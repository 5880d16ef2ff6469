/*
 * Shows each AppliedCardListResponse in the items list as one row. The whole object goes to the
 * row's data binding instead of views being set by hand. Each holder inflates
 * row_applied_card_item and binds once, so a rebind only swaps the bound object.
 */
package smartcard.recharge.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractAppliedCardsBinding;

import androidx.databinding.DataBindingUtil;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.AppliedCardListResponse;

import java.util.List;

public class AppliedCardAdapter extends RecyclerView.Adapter<AppliedCardAdapter.AppliedCardViewHolder> {

    /**
     * The constructor keeps the caller's list by reference, so the rows follow that list's
     * contents whenever the adapter is redrawn.
     */
    public List<AppliedCardListResponse> items;

    public AppliedCardAdapter(List<AppliedCardListResponse> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AppliedCardViewHolder holder, int position) {
        AppliedCardListResponse item = items.get(position);
        // The row layout's binding expressions read this item's fields; no view is set directly
        // here.
        holder.binding.setAppliedCards(item);
    }

    @Override
    public AppliedCardViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return new AppliedCardViewHolder(ViewUtils.inflate(parent, R.layout.row_applied_card_item, parent, false));

    }

    public class AppliedCardViewHolder extends RecyclerView.ViewHolder {

        public AbstractAppliedCardsBinding binding;

        public AppliedCardViewHolder(View itemView) {
            super(itemView);

            binding = (AbstractAppliedCardsBinding) DataBindingUtil.bind(itemView);
        }
    }
}

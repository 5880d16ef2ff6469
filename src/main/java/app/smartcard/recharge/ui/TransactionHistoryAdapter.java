/*
 * Expandable list adapter for a card's transaction history, where each CommonTransactionHistory is
 * a group whose only child is the record itself. Group rows show the date and the amount in INR,
 * with the subtitle color set by transaction type and the divider and arrow set by expansion
 * state. Child rows inflate a ticket or top-up layout chosen by view type and bind the same
 * record; top-up rows also receive cardDetails. Binding a group row resets its child list to that
 * one-item list.
 */
package app.smartcard.recharge.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.expandable.ExpandableTypedAdapter;
import app.expandable.holder.ClickableViewHolder;
import app.expandable.holder.GroupViewHolder;
import app.expandable.model.ExpandableGroup;
import app.ui.binding.BaseExpandableItemBinding;
import app.ui.binding.TicketExpandedRowBinding;
import app.ui.binding.TransactionReceiptBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CommonTransactionHistory;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends ExpandableTypedAdapter {

    /**
     * Color resources for the top divider of group rows, picked by row position in
     * onBindGroupViewHolder.
     */
    public Integer[] colors = new Integer[]{R.color.carnation_pink, R.color.apple, R.color.earls_green, R.color.outrageous_orange};

    /**
     * Card details handed to top-up child rows so the receipt layout can show them alongside the
     * transaction.
     */
    public CardDetailsResponse cardDetails;

    public TransactionHistoryAdapter(List<? extends ExpandableGroup> groups, CardDetailsResponse cardDetails) {
        super(groups);
        this.cardDetails = cardDetails;
    }


    @Override
    public void onBindChildViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast holds because onCreateChildViewHolder only ever builds ExpandedViewHolder
        // instances.
        ExpandedViewHolder expandedViewHolder = (ExpandedViewHolder) holder;
        // The group record is bound directly rather than an item looked up by childIndex, matching
        // the one-item child list that onBindGroupViewHolder sets to the record itself.
        CommonTransactionHistory childData = (CommonTransactionHistory) group;
        // Only the binding that matches the inflated layout is non-null in ExpandedViewHolder, so
        // the view type decides which one is used; top-up rows additionally get cardDetails.
        if (expandedViewHolder.getItemViewType() == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION.getType()) {
            expandedViewHolder.ticketBinding.setTransactionHistory(childData);
        } else if (expandedViewHolder.getItemViewType() == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION.getType()) {
            expandedViewHolder.topUpBinding.setTransactionHistory(childData);
            expandedViewHolder.topUpBinding.setCardDetails(cardDetails);
        }
    }

    @Override
    public void onBindGroupViewHolder(ClickableViewHolder holder, int flatPosition, ExpandableGroup group) {
        ParentViewHolder parentViewHolder = (ParentViewHolder) holder;
        CommonTransactionHistory parentData = (CommonTransactionHistory) group;
        parentViewHolder.parentBinding.
                setTitle(parentData.getTransactionDate());
        parentViewHolder.parentBinding.setSubtitle(parentData.getIntTransactionAmount() + " INR");
        // Each bind replaces the child list with a new list holding just this record, so expanding
        // a row shows the same transaction in its detailed layout.
        List<CommonTransactionHistory> itemList = new ArrayList<>();
        itemList.add(parentData);
        parentData.setItems(itemList);

        // Expanded rows hide the bottom divider and turn the arrow to 270 degrees; collapsed rows
        // show the divider with the arrow at 90.
        if (isGroupExpanded(group)) {
            parentViewHolder.parentBinding.bottomDivider.setVisibility(View.GONE);
            parentViewHolder.parentBinding.arrowIcon.setRotation(270);
        } else {
            parentViewHolder.parentBinding.bottomDivider.setVisibility(View.VISIBLE);
            parentViewHolder.parentBinding.arrowIcon.setRotation(90);
        }
        // Top-ups get the japanese_laurel subtitle color; every other transaction type gets
        // chestnut_rosesolid.
        if (parentData.getTransactionType() == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION) {
            parentViewHolder.parentBinding.subtitleView.
                    setTextColor(ContextCompat.getColor(parentViewHolder.itemView.getContext(), R.color.japanese_laurel));
        } else {
            parentViewHolder.parentBinding.subtitleView.
                    setTextColor(ContextCompat.getColor(parentViewHolder.itemView.getContext(), R.color.chestnut_rosesolid));
        }
        // The index is flatPosition modulo 3: position 4 gives index 1 (apple), position 5 gives 2
        // (earls_green), and position 6 wraps back to 0 (carnation_pink).
        parentViewHolder.parentBinding.topDivider.
                setBackgroundColor(ContextCompat.getColor(parentViewHolder.parentBinding.topDivider.getContext(),
                        colors[flatPosition % 3]));
    }

    @Override
    public GroupViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {

        View view;
        // The child layout follows the transaction type value used as view type; for any other
        // value no holder is created and null is returned.
        if (viewType == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION.getType()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_ticket_expanded_view, parent, false);
        } else if (viewType == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION.getType()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_top_up_expanded_view, parent, false);
        } else
            return null;
        return new ExpandedViewHolder(view);
    }

    @Override
    public ClickableViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {

        // Group rows share one layout for every transaction type; type differences are applied in
        // onBindGroupViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_smart_card_transaction_parent, parent, false);
        return new ParentViewHolder(view);
    }


    @Override
    public boolean isChildType(int viewType) {
        // Only the ticket and top-up type values count as child view types; any other view type is
        // not treated as a child row.
        return viewType == CommonTransactionHistory.TransactionType.TICKET_TRANSACTION.getType() ||
                viewType == CommonTransactionHistory.TransactionType.TOP_UP_TRANSACTION.getType();
    }

    /**
     * Holds the data binding for a group row, created once when the holder is built and reused on
     * every bind.
     */
    public class ParentViewHolder extends ClickableViewHolder {

        public BaseExpandableItemBinding parentBinding;

        public ParentViewHolder(View itemView) {
            super(itemView);
            parentBinding = DataBindingUtil.bind(itemView);
        }
    }


    /**
     * Holder for expanded child rows; which of its two binding fields is set depends on the layout
     * it was created with.
     */
    public class ExpandedViewHolder extends GroupViewHolder {

        public TicketExpandedRowBinding ticketBinding;
        public TransactionReceiptBinding topUpBinding;

        public ExpandedViewHolder(View itemView) {
            super(itemView);
            // The generated binding class shows which layout was inflated, so exactly one matching
            // field is set and the other stays null.
            ViewDataBinding b = DataBindingUtil.bind(itemView);
            if (b instanceof TicketExpandedRowBinding) {
                ticketBinding = (TicketExpandedRowBinding) b;
            } else if (b instanceof TransactionReceiptBinding) {
                topUpBinding = (TransactionReceiptBinding) b;
            }

        }
    }


}

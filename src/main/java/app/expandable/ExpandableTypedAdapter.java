package app.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.expandable.holder.ClickableViewHolder;
import app.expandable.holder.GroupViewHolder;
import app.expandable.model.ExpandableGroup;
import app.expandable.model.ExpandableListPosition;

import com.draladex.commuter.api.bean.smart_card_recharge.CommonTransactionHistory;

import java.util.List;

/**
 * Adapter that can display two levels of nested elements (groups and children) with multiple view types.
 * Both levels might have its own layout resource for every item.
 *
 * @param <GVH> a class that extends {@link ClickableViewHolder} For group item
 * @param <CVH> a class that extends {@link GroupViewHolder} For child item
 */
public abstract class ExpandableTypedAdapter<GVH extends ClickableViewHolder, CVH extends GroupViewHolder>
        extends ExpandableAdapter<GVH, CVH> {

    public ExpandableTypedAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    /**
     * Child types come from the group, so every group must be a CommonTransactionHistory or a
     * ClassCastException is thrown. A child type of 2 would be created and bound as a group.
     */
    @Override public int getItemViewType(int flatIndex) {
        ExpandableListPosition listPosition = groups.getPosition(flatIndex);
        ExpandableGroup group = groups.groupList.get(listPosition.groupPos);

        switch (listPosition.type) {
            case 1:
                // Child view type comes from the transaction type
                return ((CommonTransactionHistory) group).getTransactionType().getType();
            case 2:
                return groups.getPosition(flatIndex).type;
        }
        // Any other position type is returned unchanged.
        return listPosition.type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 2 is always the group. Any other type is accepted only when isChildType approves
        // it.
        if(viewType == 2){
            viewHolder = onCreateGroupViewHolder(parent, viewType);
            ((GVH) viewHolder).listener = this;
        }else if(isChildType(viewType)){
            viewHolder = onCreateChildViewHolder(parent, viewType);
        }else{
            throw new IllegalArgumentException("viewType is not valid");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        ExpandableListPosition listPosition = groups.getPosition(flatPosition);
        ExpandableGroup group = groups.groupList.get(listPosition.groupPos);

        // getItemViewType is evaluated up to twice per bind, recomputing the position each time.
        if (getItemViewType(flatPosition) == 2) {
            GVH groupViewHolder = (GVH) holder;
            onBindGroupViewHolder(groupViewHolder, flatPosition, group);
            if (isGroupExpanded(group)) {
                groupViewHolder.expand();
            } else {
                groupViewHolder.collapse();
            }
        } else if (isChildType(getItemViewType(flatPosition))){
            CVH childViewHolder = (CVH) holder;
            onBindChildViewHolder(childViewHolder, flatPosition, group,
                    listPosition.childPos);
        }
    }

    /**
     * Must return true for every transaction type that children can report. The group check runs
     * first, so returning true for 2 has no effect.
     */
    public abstract boolean isChildType(int viewType);

}

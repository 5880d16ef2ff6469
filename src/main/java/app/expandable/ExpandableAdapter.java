package app.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.expandable.holder.ClickableViewHolder;
import app.expandable.holder.GroupViewHolder;
import app.expandable.listener.ChildListener;
import app.expandable.listener.GroupListener;
import app.expandable.model.ExpandableGroup;
import app.expandable.model.ExpandableListPosition;
import app.expandable.model.FlatPositionMapper;

import java.util.List;

/**
 * Adapter that can display two levels of nested elements (groups and children).
 * Both levels might have its own layout resource for every item.
 *
 * @param <CVH> a class that extends {@link GroupViewHolder} For child item
 * @param <GVH> a class that extends {@link ClickableViewHolder} For group item
 */
public abstract class ExpandableAdapter<GVH extends ClickableViewHolder, CVH extends GroupViewHolder>
        extends RecyclerView.Adapter implements GroupListener, ChildListener {

  public FlatPositionMapper groups;
  public ExpandableAdapterPair helper;

  /**
   * The same FlatPositionMapper is shared with helper, so expanded state changed through helper
   * shows up in getItemCount() and onBindViewHolder() here.
   */
  public ExpandableAdapter(List<? extends ExpandableGroup> groups) {
    this.groups = new FlatPositionMapper(groups);
    helper = new ExpandableAdapterPair(this.groups, this);
  }

  /**
   * @return total number of items (groups and expanded children)
   */
  @Override
  public int getItemCount() {
    // Total is the sum of flat sizes. For example, sizes 1 and 4 give 5.
    FlatPositionMapper groups = this.groups;
    int count = 0;
    for (int i = 0; i < groups.groupList.size(); i++) {
      count += groups.getGroupFlatSize(i);
    }
    return count;
  }

  @Override public int getItemViewType(int flatIndex) {
    return groups.getPosition(flatIndex).type;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    // View type 1 is a child and 2 is a group. Any other value throws. Only group holders get this
    // adapter as listener.
    switch (viewType) {
      case 1:
        viewHolder = onCreateChildViewHolder(parent, viewType);
        break;
      case 2:
        viewHolder = onCreateGroupViewHolder(parent, viewType);
        ((GVH) viewHolder).listener = this;
        break;
      default:
        throw new IllegalArgumentException("viewType is not valid");
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
    ExpandableListPosition listPosition = groups.getPosition(flatPosition);
    ExpandableGroup group = groups.groupList.get(listPosition.groupPos);

    switch (listPosition.type) {
      case 1: {
        CVH childViewHolder = (CVH) holder;
        onBindChildViewHolder(childViewHolder, flatPosition, group,
                listPosition.childPos);
        break;
      }
      case 2: {
        GVH groupViewHolder = (GVH) holder;
        onBindGroupViewHolder(groupViewHolder, flatPosition, group);
        // Expanded or collapsed state is reapplied on every bind because holders are reused for
        // other groups.
        if (isGroupExpanded(group)) {
          groupViewHolder.expand();
        } else {
          groupViewHolder.collapse();
        }
        break;
      }
    }
  }

  /**
   * Called when RecyclerView needs a new child {@link RecyclerView.ViewHolder} of the given type to represent an item.
   *
   * @return A new view holder that holds a View for an item.
   */
  public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

  /**
   * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent an item.
   *
   * @return A new view holder that holds a View for an item.
   */
  public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

  /**
   * Called by RecyclerView to display the data at the specified position.
   */
  public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group,
          int childIndex);

  /**
   * Called by RecyclerView to display the data at the specified position.
   */
  public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

  @Override
  public boolean isGroupExpanded(ExpandableGroup group) {
    // indexOf matches by equals and takes the first match. A group not in the list gives -1, and
    // the array access then throws ArrayIndexOutOfBoundsException.
    int groupIndex = helper.groups.groupList.indexOf(group);
    return helper.groups.expanded[groupIndex];
  }

  /**
   * Returns the state before the toggle, so true means the group has just been collapsed.
   */
  @Override
  public boolean toggleGroup(int position){
    ExpandableListPosition pos = helper.groups.getPosition(position);
    int flatStartPos;
    boolean wasExpanded = helper.groups.expanded[pos.groupPos];
    if (wasExpanded) {
      // The flag is flipped before notifying, so item counts read afterwards already include or
      // exclude the children.
      helper.groups.expanded[pos.groupPos] = false;
      if (helper.listener != null) {
        //Get location of group and the number of children
        flatStartPos = 0;
        // Flat start is the summed size of earlier groups. For example, earlier sizes 1 and 3 put
        // this header at 4 and its first child at 5.
        for (int i = 0; i < pos.groupPos; i++) {
          flatStartPos += helper.groups.getGroupFlatSize(i);
        }
        //Add one to start position to offset for one group item
        flatStartPos++;
        int noOfAssessments = helper.groups.groupList
                .get(pos.groupPos)
                .getItemCount();
        //Refresh the group item just before the children
        RecyclerView.Adapter adapter = (ExpandableAdapter) helper.listener;
        // The cast relies on the listener being this adapter, which the constructor passes in.
        adapter.notifyItemChanged(flatStartPos - 1);
        //Start after startPosition and remove nItems
        if (noOfAssessments > 0) {
          // Skipped for groups without children, where the range would be empty.
          adapter.notifyItemRangeRemoved(flatStartPos, noOfAssessments);
        }
      }
    } else {
      helper.groups.expanded[pos.groupPos] = true;

      if (helper.listener != null) {
        //Get location of group and the number of children
        flatStartPos = 0;
        for (int i = 0; i < pos.groupPos; i++) {
          flatStartPos += helper.groups.getGroupFlatSize(i);
        }
        //Add one to start position to offset for one group item
        flatStartPos++;
        int noOfAssessments = helper.groups.groupList
                .get(pos.groupPos)
                .getItemCount();
        //Refresh the group item just before the children
        RecyclerView.Adapter adapter = (ExpandableAdapter) helper.listener;
        adapter.notifyItemChanged(flatStartPos - 1);
        //Start after startPosition and add nItems
        if (noOfAssessments > 0) {
          adapter.notifyItemRangeInserted(flatStartPos, noOfAssessments);
        }
      }
    }
    return wasExpanded;
  }
}

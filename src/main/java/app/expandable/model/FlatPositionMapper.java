/*
 * Maps an index in a flat row list to either a group row or a child row, based on which groups are
 * expanded. Each group takes one row for itself and, when expanded, one more row per item.
 */
package app.expandable.model;

import java.util.List;

public class FlatPositionMapper {

  public List<? extends ExpandableGroup> groupList;

  public boolean[] expanded;

  public FlatPositionMapper(List<? extends ExpandableGroup> children) {

    this.groupList = children;
    // Every group starts collapsed; the loop sets the same false values a new Java array already
    // holds.
    expanded = new boolean[children.size()];
    for (int i = 0; i < children.size(); i++) {
      expanded[i] = false;
    }
  }

  public ExpandableListPosition getPosition(int flatPosition) {

    int currentPosition = flatPosition;

    // Example: with groups of 2 and 3 items and only the second expanded, flat 0 is group 0, flat
    // 1 is group 1, flat 3 is child 1 of group 1, and flat 5 matches no row and throws.
    for (int group = 0; group < groupList.size(); group++) {
      int numChildrenInGroup = getGroupFlatSize(group) - 1;

      // type 2 marks a group row, type 1 a child row
      if (currentPosition == 0) {
        return ExpandableListPosition.obtain(2, group, -1, flatPosition);
      }

      if (currentPosition < (numChildrenInGroup + 1)) {
        return ExpandableListPosition.obtain(1,
            group, currentPosition - 1, flatPosition);
      }

      currentPosition -= numChildrenInGroup + 1;
    }

    // Reached when flatPosition is at or beyond the total number of rows.
    throw new RuntimeException("Unknown state");
  }

  public final int getGroupFlatSize(int groupPosition) {
    return expanded[groupPosition] ? groupList.get(groupPosition).getItemCount() + 1 : 1;
  }
}

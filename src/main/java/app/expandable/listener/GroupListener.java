package app.expandable.listener;

import app.expandable.model.ExpandableGroup;

/**
 * Tells whether a group currently shows its children.
 */
public interface GroupListener {
  boolean isGroupExpanded(ExpandableGroup group);
}

/*
 * Holds the FlatPositionMapper shared with ExpandableAdapter, plus the GroupListener that
 * toggleGroup casts and notifies.
 */
package app.expandable;

import app.expandable.listener.GroupListener;
import app.expandable.model.FlatPositionMapper;

public class ExpandableAdapterPair {

  public FlatPositionMapper groups;
  public GroupListener listener;

  public ExpandableAdapterPair(FlatPositionMapper groups, GroupListener listener) {
    this.groups = groups;
    this.listener = listener;
  }
}

package app.expandable.listener;

/**
 * Expands or collapses the group at a flat position; ClickableViewHolder stores one as its click
 * listener.
 */
public interface ChildListener {
  boolean toggleGroup(int position);
}

package app.expandable.listener;

/**
 * Declares no methods; ClickableViewHolder stores one as its click listener.
 */
public interface ChildListener {
}

package app.expandable.listener;

/**
 * Declares no methods, so any class can implement it.
 */
public interface GroupListener {
}

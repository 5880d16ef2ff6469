/*
 * Implements BrtsFareAdapter.BrtsStopListener with no members; the activity passed in is not kept.
 */
package app.listeners;

import app.adapter.BrtsFareAdapter;
import com.draladex.commuter.activity.BrtsBusRouteActivity;

public class BrtsRouteAdapterCallback implements BrtsFareAdapter.BrtsStopListener {
    public BrtsRouteAdapterCallback(BrtsBusRouteActivity activity) { }
}

/*
 * Sets SearchRouteActivity's fromStop to the stopList entry at the tapped position. The lookup is
 * by index, so stopList and the adapter's rows must stay in the same order.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.draladex.commuter.activity.SearchRouteActivity;

public class SearchRouteOriginItemListener implements AdapterView.OnItemClickListener {

    private final SearchRouteActivity activity;

    public SearchRouteOriginItemListener(SearchRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.fromStop = activity.stopList.get(position);
    }
}

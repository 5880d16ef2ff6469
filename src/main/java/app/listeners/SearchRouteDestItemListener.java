/*
 * Stores the tapped row as the destination stop on SearchRouteActivity by reading stopList at the
 * clicked position, so stopList must match the row order the adapter shows.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.draladex.commuter.activity.SearchRouteActivity;

public class SearchRouteDestItemListener implements AdapterView.OnItemClickListener {

    private final SearchRouteActivity activity;

    public SearchRouteDestItemListener(SearchRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.toStop = activity.stopList.get(position);
    }
}

/*
 * Filters the route list as the user types by passing the whole current query to the adapter's
 * routeFilter on each text change.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.draladex.commuter.activity.RouteListActivity;

public class RouteSearchTextWatcher implements TextWatcher {
    public final RouteListActivity activity;

    public RouteSearchTextWatcher(RouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        // Text typed before the routes load is not filtered, because the adapter is still null at
        // that point.
        if (activity.routeAdapter != null) activity.routeAdapter.routeFilter.filter(query);
    }

    @Override
    public void afterTextChanged(Editable s) { }
}

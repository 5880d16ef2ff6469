/*
 * Filters the stops list as the user types. Every text change passes the current query to the
 * adapter's filter, and the before and after callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.draladex.commuter.activity.RajkotStopsListActivity;

public class StopsSearchWatcher implements TextWatcher {

    public final RajkotStopsListActivity activity;

    public StopsSearchWatcher(RajkotStopsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The adapter may not exist yet while stops are loading, so typing before then filters
        // nothing.
        if (activity.stopsAdapter != null) {
            activity.stopsAdapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

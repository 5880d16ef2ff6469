/*
 * Debounces the stop search box. Each text change cancels the handler's pending tasks, and after
 * the change a filter run is posted 100 ms later. So only the last edit within that window filters
 * the adapter's list.
 */
package app.route.between.stations;

import android.text.Editable;
import android.text.TextWatcher;

import com.draladex.commuter.activity.bus_between_two_location.FilterStopsFromListActivity;

public class StopFilterTextWatcher implements TextWatcher {
    public final FilterStopsFromListActivity activity;

    public StopFilterTextWatcher(FilterStopsFromListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Passing null removes every callback and message queued on this handler, not only filter
        // runs.
        activity.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Typing before the adapter exists filters nothing.
                if (activity.adapter != null) {
                    activity.adapter.getFilter().filter(editable);
                }
            }
        }, 100);
    }
}

/*
 * Filters the stop-code list each time the search text changes.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.draladex.commuter.activity.StopCodeActivity;

import app.adapter.StopCodeAdapter;

public class StopCodeSearchWatcher implements TextWatcher {
    public final StopCodeActivity activity;

    public StopCodeSearchWatcher(StopCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The recycler view's adapter must already be a StopCodeAdapter; a missing adapter throws
        // NullPointerException, and any other adapter type throws ClassCastException.
        StopCodeAdapter adapter = (StopCodeAdapter) activity.stopsRecyclerView.getAdapter();
        // The list is filtered by the full current text, not by the changed range, and Android's
        // Filter publishes the results asynchronously.
        adapter.filter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

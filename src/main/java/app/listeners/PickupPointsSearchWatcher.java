/*
 * Feeds each change of the search text to the stop list adapter's filter on PickupPointsActivity;
 * the before and after callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.draladex.commuter.activity.PickupPointsActivity;

public class PickupPointsSearchWatcher implements TextWatcher {

    private final PickupPointsActivity activity;

    public PickupPointsSearchWatcher(PickupPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every change, including empty text, so clearing the field resets the list.
        if (activity.stopsAdapter != null) {
            // While stopsAdapter is still null, edits are ignored, so text typed before the list
            // exists is applied only at the next change.
            activity.stopsAdapter.filter.filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

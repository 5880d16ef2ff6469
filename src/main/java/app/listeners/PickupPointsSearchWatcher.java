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
        // Filters only on non-empty text. Clearing the field runs no filter, so the list is not
        // reset here.
        if (activity.stopsAdapter != null && s.length() > 0) {
            activity.stopsAdapter.filter.filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

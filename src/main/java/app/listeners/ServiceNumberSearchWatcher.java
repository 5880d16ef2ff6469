/*
 * Filters the service list on SearchByServiceNumber as the search text changes; only onTextChanged
 * does any work.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.draladex.commuter.activity.SearchByServiceNumber;

public class ServiceNumberSearchWatcher implements TextWatcher {
    private final SearchByServiceNumber searchActivity;

    public ServiceNumberSearchWatcher(SearchByServiceNumber searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Non-empty text goes to the adapter's filter. Empty text only calls notifyDataSetChanged,
        // so the adapter redraws whatever it holds now and runs no filter.
        if (charSequence.length() > 0) {
            if (searchActivity.mServiceAdapter != null) {
                searchActivity.mServiceAdapter.filter.filter(charSequence.toString());
            }
        } else {
            if (searchActivity.mServiceAdapter != null) {
                searchActivity.mServiceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

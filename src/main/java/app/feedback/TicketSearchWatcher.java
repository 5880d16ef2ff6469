/*
 * Debounces filtering of the type list in a search sheet. Each edit cancels any pending work on
 * the activity's handler, and a filter run is then scheduled 100 ms later. When filtering
 * finishes, the list is shown if anything matches, and the title text is shown instead when
 * nothing does.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;

import app.adapter.TypeListAdapter;
import app.ui.binding.TypeFilterBinding;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

public class TicketSearchWatcher implements TextWatcher {

    public final RaiseTicketActivity activity;
    public final TypeFilterBinding binding;

    public TicketSearchWatcher(RaiseTicketActivity activity, TypeFilterBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // removeCallbacksAndMessages(null) drops everything queued on the shared handler, so
        // during fast typing only the last edit's filter survives.
        activity.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // For example, typing three letters 50 ms apart cancels the first two scheduled runs and
        // filters once, 100 ms after the third letter.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no adapter yet there is nothing to filter, so the scheduled run does
                // nothing.
                if (binding.typeList.getAdapter() != null) {

                    // The adapter's Filter works off the main thread and delivers onFilterComplete
                    // back on it, so the visibility changes happen on the UI thread.
                    TypeListAdapter adapter = (TypeListAdapter) binding.typeList.getAdapter();
                    adapter.getFilter().filter(
                            s, new Filter.FilterListener() {
                                @Override
                                public void onFilterComplete(int count) {
                                    int noDataVisibility = count == 0 ? View.VISIBLE : View.GONE;
                                    int listVisibility = count == 0 ? View.GONE : View.VISIBLE;
                                    binding.typeList.setVisibility(listVisibility);
                                    binding.titleText.setVisibility(noDataVisibility);
                                }
                            }
                    );
                }
            }
        }, 100L);
    }
}

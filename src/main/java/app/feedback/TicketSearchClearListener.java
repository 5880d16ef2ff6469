/*
 * Empties the filter text box in a type-list sheet on click. If a TicketSearchWatcher is attached
 * to that box, clearing it re-runs the filter with empty text.
 */
package app.feedback;

import android.view.View;

import app.ui.binding.TypeFilterBinding;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

public class TicketSearchClearListener implements View.OnClickListener{

    public final TypeFilterBinding binding;

    public TicketSearchClearListener(RaiseTicketActivity activity, TypeFilterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        binding.filterEdit.setText("");
    }
}

/*
 * Clears the supporting-document field on the raise-ticket screen. When images were selected, it
 * also empties that list and hides the clear button.
 */
package app.feedback;

import android.view.View;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

public class TicketClearListener implements View.OnClickListener{

    public final RaiseTicketActivity activity;

    public TicketClearListener(RaiseTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.tieSupportingDoc.setText("");
        // The button is hidden only when there was something to clear; with an empty list, the
        // text is still reset but the button's visibility is left as it is.
        if(activity.selectedImages.size() > 0) {
            activity.selectedImages.clear();
            activity.binding.ivClearBtn.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows FeedbackActivity's date picker dialog on a tap; datePickerDialog has to be built before
 * the tap, or this call throws.
 */
package app.listeners;

import android.view.View;

import com.draladex.commuter.activity.FeedbackActivity;

public class FeedbackDialogClickListener implements View.OnClickListener {
    private final FeedbackActivity activity;

    public FeedbackDialogClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.datePickerDialog.show();
    }
}

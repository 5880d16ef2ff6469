/*
 * Stores the date picked in the dialog on FeedbackActivity as text in dateFormat, shows it in the
 * date field and clears any earlier validation error there.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.draladex.commuter.activity.FeedbackActivity;

import java.util.Calendar;

public class FeedbackDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final FeedbackActivity activity;

    public FeedbackDateSetListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar myCalendar = Calendar.getInstance();
        // The picker's month is zero-based, like Calendar's, so it passes through unchanged; the
        // time of day stays at the current time.
        myCalendar.set(year, month, dayOfMonth);
        activity.feedbackDescriptionText = activity.dateFormat.format(myCalendar.getTime());
        activity.dateEditText.setText(activity.feedbackDescriptionText);
        activity.dateEditText.setError(null);
    }
}

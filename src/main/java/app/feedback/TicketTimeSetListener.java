/*
 * Completes the incident timestamp. It sets the chosen hour and minute on the Calendar that
 * carries the picked date, stores the epoch millis on the raise-ticket screen, and shows the value
 * in the incident field using the activity's dateFormat.
 */
package app.feedback;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

import java.util.Calendar;
import java.util.Date;

public class TicketTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final RaiseTicketActivity activity;
    public final Calendar calendar;

    public TicketTimeSetListener(RaiseTicketActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        // Seconds and milliseconds keep whatever the Calendar held when the date listener created
        // it.
        calendar.set(Calendar.MINUTE, minute);
        // The millis value is what the activity keeps; the displayed text is derived from it by
        // the activity's formatter.
        activity.incidentDateMillis = calendar.getTimeInMillis();
        activity.binding.tieIncidentDateAndTime.setText(
                activity.dateFormat.format(new Date(activity.incidentDateMillis)));
    }
}

/*
 * First step of picking the incident date and time. It stores the chosen date in a fresh Calendar
 * and immediately opens a 24-hour time picker that starts at the current time, and whose
 * TicketTimeSetListener completes the value.
 */
package app.feedback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.draladex.commuter.activity.grievance.RaiseTicketActivity;

import java.util.Calendar;

public class TicketDateSetListener implements DatePickerDialog.OnDateSetListener{

    public final RaiseTicketActivity activity;

    public TicketDateSetListener(RaiseTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // getInstance starts from now, so only the date fields are replaced here; the hour and
        // minute are set later, and the seconds keep their current value.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // DatePicker's month is zero-based like Calendar.MONTH, so it is set without adjustment.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        Calendar now = Calendar.getInstance();
        new TimePickerDialog(activity, new TicketTimeSetListener(activity, cal),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }
}

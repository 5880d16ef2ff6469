/*
 * Writes a picked date into step one's birth date field as day/month/year without padding; the
 * picker's month is zero-based, so 5 March 2001 (month 2) shows 5/3/2001.
 */
package app.smartcard.registration;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class ValidityDateListener implements DatePickerDialog.OnDateSetListener {

    public final CardRegistrationStepOneFragment activity;

    public ValidityDateListener(CardRegistrationStepOneFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        activity.formBinding.birthDateInput.setText(day + "/" + (month + 1) + "/" + year);
    }
}

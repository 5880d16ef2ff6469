/*
 * Switches the breakdown form between vehicle-number and service-number entry. It clears the
 * input, sets the matching hint and a length cap from an integer resource, and stores "2" for
 * vehicle or "1" for service in the activity's serviceVehicleType.
 */
package app.emergency.listener;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.ReportBreakDownActivity;

public class ReportBreakDownRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final ReportBreakDownActivity activity;

    public ReportBreakDownRadioListener(ReportBreakDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Cleared first because a new LengthFilter does not shorten text already entered under the
        // previous choice.
        activity.serviceNumberInput.setText("");
        // An id matching neither case only clears the field and keeps the previous hint, filter
        // and type.
        switch (i) {
            case R.id.radioVehicleno:
                activity.serviceNumberInput
                        .setHint(activity.getString(R.string.enter_vehicle_no_hint));
                // setFilters swaps out all earlier filters, so switching back and forth never
                // stacks caps.
                activity.serviceNumberInput
                        .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                                activity.getResources().getInteger(R.integer.max_vehicle_no))});
                activity.serviceVehicleType = "2";
                break;

            case R.id.radioServiceNo:
                activity.serviceNumberInput
                        .setHint(activity.getString(R.string.enter_service_no_hint));
                activity.serviceNumberInput
                        .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                                activity.getResources().getInteger(R.integer.max_service_no))});
                activity.serviceVehicleType = "1";
                break;
        }
    }
}

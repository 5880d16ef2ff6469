/*
 * Reconfigures the report-accident screen's single number field when the user switches between
 * service-number and vehicle-number entry. It clears the field, swaps the hint and the maximum
 * length, and records the chosen kind as a code string in the activity's serviceVehicleType.
 */
package app.emergency.listener;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.ReportAccidentActivity;

public class AccidentTypeChangeListener implements RadioGroup.OnCheckedChangeListener{

    public final ReportAccidentActivity activity;

    public AccidentTypeChangeListener(ReportAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The field is cleared first, so text typed in one mode cannot remain and exceed the other
        // mode's length limit.
        activity.serviceNumberInput.setText("");
        // Any other checked id, including -1 when the selection is cleared, only clears the field
        // and leaves the hint, filters and type unchanged.
        switch (checkedId){
            case R.id.radioServiceNo:

                activity.serviceNumberInput.setHint(activity.getString(R.string.enter_service_no_hint));
                // setFilters replaces all existing filters with a single LengthFilter, whose cap
                // comes from an integer resource.
                activity.serviceNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_service_no))});
                // "1" marks service-number mode; vehicle-number mode stores "2".
                activity.serviceVehicleType = "1";
                break;

            case R.id.radioVehicleno:
                activity.serviceNumberInput.setHint(activity.getString(R.string.enter_vehicle_no_hint));
                activity.serviceNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_vehicle_no))});
                activity.serviceVehicleType = "2";
                break;
        }

    }
}

/*
 * Reacts to the vehicle-number or service-number radio choice on the medical assistance screen. It
 * clears the entry field, sets the matching hint and a length cap read from an integer resource,
 * and records a type id on the activity: "2" for vehicle number, "1" for service number.
 */
package app.emergency.listener;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.MedicalAssistanceActivity;

public class MedicalAssistanceRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final MedicalAssistanceActivity activity;

    public MedicalAssistanceRadioListener(MedicalAssistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Cleared first so text typed under the other choice is not carried over, since a new
        // length filter does not trim existing text.
        activity.ServiceNumberETxt.setText("");
        // Any other checked id leaves the hint, filter and type id unchanged, with only the field
        // cleared.
        switch (checkedId) {
            case R.id.radioVehicleno:
                activity.ServiceNumberETxt
                        .setHint(activity.getString(R.string.enter_vehicle_no_hint));
                // setFilters replaces every earlier filter, so only the cap for the current choice
                // applies.
                activity.ServiceNumberETxt.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(
                                activity.getResources().getInteger(R.integer.max_vehicle_no))});

                activity.vehicleTypeId = "2";

                break;
            case R.id.radioServiceNo:
                activity.ServiceNumberETxt
                        .setHint(activity.getString(R.string.enter_service_no_hint));
                activity.ServiceNumberETxt
                        .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                                activity.getResources().getInteger(R.integer.max_service_no))});

                activity.vehicleTypeId = "1";

                break;
        }
    }
}

/*
 * Switches the service field in FeedbackActivity between service-number and vehicle-number entry
 * when a radio button is chosen. It sets the hint, a length limit read from integer resources and
 * the type id the activity keeps.
 */
package app.listeners;

import android.text.InputFilter;
import android.widget.RadioGroup;

import com.draladex.R;
import com.draladex.commuter.activity.FeedbackActivity;

public class FeedbackRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    private final FeedbackActivity activity;

    public FeedbackRadioGroupListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The field is cleared before the new limit applies, so text typed for one mode is never
        // carried into the other.
        activity.serviceEditText.setText("");
        // Any other id leaves the field cleared but keeps the old hint, limit and
        // serviceOrVehicleTypeId.
        switch (checkedId) {
            case R.id.radioServiceNo:
                activity.serviceEditText.setHint(activity.getString(R.string.enter_service_no_hint));
                activity.serviceEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_service_no))});
                activity.serviceOrVehicleTypeId = "1";
                break;
            case R.id.radioVehicleno:
                activity.serviceEditText.setHint(activity.getString(R.string.enter_vehicle_no_hint));
                activity.serviceEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.max_vehicle_no))});
                activity.serviceOrVehicleTypeId = "2";
                break;
        }
    }
}

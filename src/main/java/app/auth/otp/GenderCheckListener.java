/*
 * Radio-group listener for the female and male choices on the registration screen; for either of
 * those ids it only checks that the held activity is not null, and any other id is ignored.
 */
package app.auth.otp;

import android.widget.RadioGroup;

import com.draladex.R;
import com.draladex.commuter.activity.lrf.RegisterActivity;

import java.util.Objects;

public class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RegisterActivity activity;

    public GenderCheckListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioFemale) {
            Objects.requireNonNull(activity);
        }
        else if (checkedId == R.id.radioMale) {
            Objects.requireNonNull(activity);
        }

    }
}

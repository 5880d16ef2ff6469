/*
 * Records the sign-up form's chosen gender on the activity as "Male" or "Female" from the checked
 * radio button; any other checked id leaves the previous value unchanged.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.draladex.R;
import com.draladex.commuter.activity.SignUpActivity;

public class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SignUpActivity activity;
    
    public GenderChangeListener(final SignUpActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        switch (checkedId) {
            case R.id.radioMale:
                this.activity.gender = "Male";
                break;
            case R.id.radioFemale:
                this.activity.gender = "Female";
                break;
        }
    }
}

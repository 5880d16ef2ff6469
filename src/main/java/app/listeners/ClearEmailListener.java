/*
 * Resends the sign-up OTP when clicked: it clears the OTP field and requests a new code for the
 * email stored in encrypted preferences, and the result goes to the activity's OTP listener.
 */
package app.listeners;

import android.view.View;

import com.draladex.commuter.activity.SignUpActivity;

import app.api.OtpRequester2;
import app.util.SessionHelper;

public class ClearEmailListener implements View.OnClickListener {

    public final SignUpActivity activity;

    public ClearEmailListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // clear old data
        activity.otpEdit.setText("");
        // send otp
        String email = SessionHelper.getEncryptedPrefs(activity).getString("USER_EMAIL", "");
        // If no email was ever saved, an empty string is sent here.
        new OtpRequester2(activity).requestOtp(email, activity.otpListener);
    }

}

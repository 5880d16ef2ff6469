/*
 * Resend control on the registration screen: clears the OTP field, reads the stored email from the
 * encrypted session preferences, with an empty string if none is stored, and requests a new OTP
 * for that email through OtpRequester2 with the activity's access token.
 */
package app.auth.otp;

import android.view.View;

import app.api.OtpRequester2;
import app.util.SessionHelper;

import com.draladex.commuter.activity.lrf.RegisterActivity;

public class ResendEmailOtpListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public ResendEmailOtpListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.edtOtp.setText("");
        String emailId = SessionHelper.getEncryptedPrefs(activity).getString("USER_EMAIL", "");
        new OtpRequester2(activity).requestOtp(emailId, activity.accessToken);
    }
}

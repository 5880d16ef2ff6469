/*
 * Resends the OTP for the forgot-password flow: it clears the OTP field, reads the mobile number
 * from encrypted preferences and passes it with the activity's OTP callback to a new OtpRequester.
 */
package app.listeners;

import android.view.View;

import com.draladex.commuter.activity.ForgetPasswordSelectionActivity;

import app.api.OtpRequester;
import app.util.SessionHelper;

public class ResendOtpListener implements View.OnClickListener {
    public final ForgetPasswordSelectionActivity activity;

    public ResendOtpListener(ForgetPasswordSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.otpEditText.setText("");
        // A missing USER_MOBILE_NO entry yields an empty string, which is still sent.
        String mobileNumber = SessionHelper.getEncryptedPrefs(activity).getString(
                "USER_MOBILE_NO", "");
        OtpRequester otpRequester = new OtpRequester(activity);
        otpRequester.requestOtp(mobileNumber, activity.otpCallback);
    }
}

/*
 * Submit control of the registration OTP dialog. It shakes the button and shows a toast when the
 * activity's edtOtp is empty, and shows the not-matched message when the text differs from the
 * expected OTP. On an exact match it closes the dialog and reads the stored first name, email and
 * mobile number from the encrypted session preferences, each defaulting to an empty string.
 */
package app.auth.otp;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import app.util.SessionHelper;
import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.activity.lrf.RegisterActivity;

public class RegisterOtpVerifyListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public final String otpData;
    public final AlertDialog dialog;
    public final Button button;

    public RegisterOtpVerifyListener(RegisterActivity activity, String otpData, AlertDialog dialog, Button button) {
        this.activity = activity;
        this.otpData = otpData;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isEmpty(activity.edtOtp)) {
            button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake_error));
            Toast.makeText(activity, "Please enter OTP", 0).show();
        }
        else if (TextUtils.equals(otpData, activity.edtOtp.getText())) {
            dialog.dismiss();
            String firstName = SessionHelper.getEncryptedPrefs(activity).getString("USER_FIRSTNAME", "");
            String emailId = SessionHelper.getEncryptedPrefs(activity).getString("USER_EMAIL", "");
            String mobile = SessionHelper.getEncryptedPrefs(activity).getString("USER_MOBILE_NO", "");
        }
        else {
            Toast.makeText(activity, activity.getResources().getString(R.string.otp_not_matched), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Resend control of the login OTP dialog: clears the shared OTP field, closes the current dialog,
 * then asks LoginActivity.resendOtp for a new code.
 */
package app.auth.otp;

import android.app.AlertDialog;
import android.view.View;

import com.draladex.commuter.activity.lrf.LoginActivity;

public class OtpResendListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final AlertDialog dialog;

    public OtpResendListener(LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.edtOtp.setText("");
        dialog.dismiss();
        LoginActivity.resendOtp(activity);
    }
}

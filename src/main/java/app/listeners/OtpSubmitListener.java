/*
 * Checks the OTP typed on the forgot-password screen against the one this listener was built with.
 * A match closes the dialog, opens the password update screen and finishes the current activity,
 * so pressing back does not return here. A mismatch shows a not-matched toast, and an empty field
 * shakes the submit button and asks for the OTP.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.ForgetPasswordSelectionActivity;
import com.draladex.commuter.activity.ForgotUpdatePasswordActivity;

import common.helper.ViewUtils;

public class OtpSubmitListener implements View.OnClickListener {
    public final ForgetPasswordSelectionActivity activity;
    public final Button submitButton;
    public final String expectedOtp;
    public final AlertDialog dialog;

    public OtpSubmitListener(ForgetPasswordSelectionActivity activity, String expectedOtp,
                             AlertDialog dialog, Button submit) {
        this.activity = activity;
        this.expectedOtp = expectedOtp;
        this.dialog = dialog;
        this.submitButton = submit;
    }

    @Override
    public void onClick(View view) {
        if (!ViewUtils.isEmpty(activity.otpEditText)) {
            // TextUtils.equals compares the stored String with the field's Editable by content, so
            // the two types match without a conversion; a null expected OTP never equals the
            // non-empty input.
            if (TextUtils.equals(expectedOtp, activity.otpEditText.getText())) {
                dialog.dismiss();
                Intent i = new Intent(activity, ForgotUpdatePasswordActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.otp_not_matched),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            submitButton.startAnimation(AnimationUtils.loadAnimation(activity,
                    R.anim.shake_error));
            Toast.makeText(activity, "Please enter OTP", Toast.LENGTH_SHORT).show();
        }
    }
}

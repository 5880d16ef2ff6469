/*
 * Validates a registration form built with data binding, saves name, email and mobile to the
 * encrypted session prefs, then asks OtpRequester2 for an email OTP. The reply lands in the
 * accessToken callback, which opens the verification dialog with the OTP taken from that reply.
 * Separate listener classes handle the dialog's buttons; they receive this activity, and the
 * verify listener also gets the expected OTP, the dialog and the submit button.
 */
package com.draladex.commuter.activity.lrf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.draladex.R;

import org.json.JSONObject;

import app.api.OtpRequester2;
import app.auth.otp.DismissDialogListener;
import app.auth.otp.GenderCheckListener;
import app.auth.otp.RegisterOtpVerifyListener;
import app.auth.otp.ResendEmailOtpListener;
import app.listeners.BaseLocalizedActivity;
import app.ui.binding.RegisterFormBinding;
import app.util.AppUtils;
import app.util.SessionHelper;
import common.helper.ViewUtils;

/**
 * Registration form: keeps name, email and mobile in the session prefs and verifies the email with
 * a server OTP in the verification dialog.
 */
public class RegisterActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public RegisterFormBinding binding;
    /**
     * Reassigned each time showOtpDialog runs, so it always points at the OTP field of the newest
     * dialog.
     */
    public EditText edtOtp;

    /** Answer of GenerateOTPAndSend: {StatusCode, Message, Data: otp}. */
    public OtpRequester2.OtpCallback accessToken = new OtpRequester2.OtpCallback() {
        @Override
        public void onError() {
            Toast.makeText(RegisterActivity.this, R.string.some_error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String response) {
            try {
                JSONObject json = new JSONObject(response);
                // getString returns the value as a string, so the check passes whether StatusCode
                // arrives as text or as the number 200. A missing key throws into the catch, which
                // shows the generic error.
                if ("200".equals(json.getString("StatusCode"))) {
                    showOtpDialog(json.getString("Data"));
                } else {
                    Toast.makeText(RegisterActivity.this, json.optString("Message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(RegisterActivity.this, R.string.some_error, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.setClickListener(this);
        ((RadioGroup) findViewById(R.id.radiogroup)).setOnCheckedChangeListener(new GenderCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only the footer text and the submit button act; any other view sent here does nothing.
        if (v == binding.footerText) {
            finish();
        } else if (v == binding.submitButton) {
            String email = ViewUtils.getText(binding.emailInput);
            // The checks run in order and stop at the first field that fails, so one tap shows at
            // most one error. The mobile must be exactly 10 characters, so a 9-digit number is
            // refused.
            if (ViewUtils.isEmpty(binding.usernameInput)) {
                binding.usernameLayout.setError(getString(R.string.val_name_msg));
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.emailLayout.setError(getString(R.string.invalid_email));
            } else if (ViewUtils.getText(binding.mobileInput).length() != 10) {
                binding.mobileLayout.setError(getString(R.string.invalid_mobile));
            } else if (!AppUtils.isValidPassword(ViewUtils.getText(binding.passwordInput))) {
                binding.passwordLayout.setError(getString(R.string.val_password_complexity_msg));
            } else {
                // apply saves the entered values before the OTP is requested, so they stay stored
                // even if verification never finishes.
                SessionHelper.getEncryptedPrefs(this).edit()
                        .putString("USER_FIRSTNAME", ViewUtils.getText(binding.usernameInput))
                        .putString("USER_EMAIL", email)
                        .putString("USER_MOBILE_NO", ViewUtils.getText(binding.mobileInput))
                        .apply();
                new OtpRequester2(this).requestOtp(email, accessToken);
            }
        }
    }

    public void showOtpDialog(String otp) {
        View view = getLayoutInflater().inflate(R.layout.mobile_number_verification_alert_dailog, null);
        // Not cancelable, so Back and taps outside the dialog do not close it; it closes only
        // through code such as its button listeners.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        edtOtp = view.findViewById(R.id.edt_otp);
        Button submit = view.findViewById(R.id.submit_button_alert_dialog);
        // The OTP from the server reply is handed to the verify listener together with the dialog
        // and the button.
        submit.setOnClickListener(new RegisterOtpVerifyListener(this, otp, dialog, submit));
        view.findViewById(R.id.otp_resendBtn).setOnClickListener(new ResendEmailOtpListener(this));
        view.findViewById(R.id.cancel_button_alert_dialog).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }
}

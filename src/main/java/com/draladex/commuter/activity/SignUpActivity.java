/*
 * Hosts the sign-up form and its one-time-password step. onCreate wires the back button, sign-up
 * button and gender radio group to separate listener classes that each receive this activity. The
 * OTP request callback, otpListener, parses the server reply and on success opens a non-cancelable
 * dialog through showOtpDialog. That dialog stores its code input in the otpEdit field and hands
 * the expected code and the dialog to the verify, resend and cancel listeners, so those listeners
 * work against fields held here.
 */
package com.draladex.commuter.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.SignUpCloseListener;
import app.listeners.SignUpClickListener;
import app.listeners.GenderChangeListener;
import app.listeners.SignUpVerifyListener;
import app.listeners.ClearEmailListener;
import app.listeners.SignUpDialogCloseListener;
import app.listeners.BaseLocalizedActivity;
import app.api.OtpRequester2;
import app.util.AppUtils;

import com.draladex.R;
import com.draladex.commuter.utils.ShowHidePasswordEditText;

import org.json.JSONObject;

public class SignUpActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public EditText fullNameEdit, emailEdit, mobileNumberEdit, otpEdit;
    public ShowHidePasswordEditText passwordEdit, confirmPasswordEdit;
    public TextView toolbarTitle, signUpButton, passwordInstructionText;
    public ImageView backButton;
    public RadioGroup genderRadioGroup;
    /**
     * Starts as "Male" until changed; the radio group's change listener is given this activity.
     */
    public String gender = "Male";

    /**
     * Expects a JSON body with string fields StatusCode and Data. Status "200" opens the OTP
     * dialog with Data as the expected code, "409" shows Data itself as the toast message, and any
     * other status does nothing. A parse failure or a missing field falls into the catch and shows
     * the generic error.
     */
    public OtpRequester2.OtpCallback otpListener = new OtpRequester2.OtpCallback() {
        @Override
        public void onSuccess(String response) {
            try {
                JSONObject otpResponse = new JSONObject(response);
                String statusCode = otpResponse.getString("StatusCode");
                String otp = otpResponse.getString("Data");
                if (statusCode.equals("200")) {
                    if (otp != null ) {
                        showOtpDialog(SignUpActivity.this, otp);
                    } else {
                        Toast.makeText(SignUpActivity.this, "Error Occured While Sending OTP", Toast.LENGTH_SHORT).show();
                    }
                } else if (statusCode.equals("409")){
                    Toast.makeText(SignUpActivity.this, otp, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SignUpActivity.this, getResources().getString(R.string.some_error), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError() {
            Toast.makeText(SignUpActivity.this, getResources().getString(R.string.some_error), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Static, so it takes the activity explicitly; it inflates the verification layout and
     * publishes the dialog's code field through signUpActivity.otpEdit before wiring the buttons,
     * so the verify listener can read what the user typed.
     */
    public static void showOtpDialog(SignUpActivity signUpActivity, String otp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(signUpActivity);
        View otpAlertDialog = signUpActivity.getLayoutInflater().inflate(R.layout.mobile_number_verification_alert_dailog, null);
        builder.setView(otpAlertDialog);
        // Back presses and outside touches cannot dismiss the dialog; it closes only through the
        // listeners on its own buttons.
        builder.setCancelable(false);
        Button submitButton, cancelButton;
        EditText otpEdit;
        TextView resendBtn;
        submitButton = otpAlertDialog.findViewById(R.id.submit_button_alert_dialog);
        otpEdit = (EditText) otpAlertDialog.findViewById(R.id.edt_otp);
        cancelButton = otpAlertDialog.findViewById(R.id.cancel_button_alert_dialog);
        resendBtn = otpAlertDialog.findViewById(R.id.otp_resendBtn);
        signUpActivity.otpEdit = otpEdit;

        final AlertDialog alertDialog = builder.create();
        // The verify listener receives the expected code, the dialog and the submit button itself.
        submitButton.setOnClickListener(new SignUpVerifyListener(signUpActivity, otp, alertDialog, submitButton));
        resendBtn.setOnClickListener(new ClearEmailListener(signUpActivity));
        cancelButton.setOnClickListener(new SignUpDialogCloseListener(signUpActivity, alertDialog));
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.signup));
        signUpButton = findViewById(R.id.btn_signup);
        fullNameEdit = findViewById(R.id.edt_fullName);
        emailEdit = findViewById(R.id.edt_emailId);
        mobileNumberEdit = findViewById(R.id.edt_mobileNo);
        passwordEdit = findViewById(R.id.edt_password);
        confirmPasswordEdit = findViewById(R.id.edt_confirmPassword);
        RadioButton maleRadioButton, femaleRadioButton;
        maleRadioButton = findViewById(R.id.radioMale);
        femaleRadioButton = findViewById(R.id.radioFemale);
        genderRadioGroup = findViewById(R.id.radiogroup);
        passwordInstructionText = findViewById(R.id.tv_password_instruction);
        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(new SignUpCloseListener(this));
        signUpButton.setOnClickListener(new SignUpClickListener(this));
        genderRadioGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
        // Only the password instruction text is handled by this activity's own onClick; the other
        // controls have dedicated listeners.
        passwordInstructionText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_password_instruction) {
            AppUtils.showInfoDialog(this, getString(R.string.password_instructions_text));
        }
    }
}

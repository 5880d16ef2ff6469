/*
 * First step of password recovery: it takes an email address, saves it in encrypted preferences
 * under USER_EMAIL, and asks the server for an OTP. When the response carries status 200 and a
 * string Data value, it opens a dialog that cannot be cancelled, and external listeners handle
 * that dialog's submit, resend and cancel buttons. The saved email is what
 * ForgotUpdatePasswordActivity later reads back when it posts the new password.
 */
package com.draladex.commuter.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.OtpRequester;
import app.listeners.BaseLocalizedActivity;
import app.listeners.DismissDialogListener;
import app.listeners.OtpSubmitListener;
import app.listeners.ResendOtpListener;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import com.draladex.R;

import org.json.JSONObject;

public class ForgetPasswordSelectionActivity extends BaseLocalizedActivity

{
    public ImageView backImage;
    public TextView toolbarTitle;
    public TextView nextButton;

    public EditText emailEditText;

    public OtpRequester.OtpListener otpCallback = new OtpRequester.OtpListener()
    {
        @Override
        public void onOtpResponse(String otpResponse)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(otpResponse);

                String statusCode = jsonObject.getString("StatusCode");

                // org.json's getString converts numbers to text, so a numeric 200 in the response
                // also matches here.
                if (statusCode.equals("200"))
                {
                    // opt returns null for a missing key, and the instanceof test also rejects a
                    // number or object in Data, so each of those cases shows the error toast.
                    Object data = jsonObject.opt("Data");
                    String otp = data instanceof String ? (String) data : null;

                    if (otp != null)
                    {
                        // The received OTP is passed on to the dialog's OtpSubmitListener along
                        // with the dialog and its submit button.
                        showOtpDialog(ForgetPasswordSelectionActivity.this, otp);
                    }
                    else
                    {
                        Toast.makeText(ForgetPasswordSelectionActivity.this, "Error Occured While Sending OTP", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // A non-200 response with no Message key shows nothing at all.
                    if (jsonObject.has("Message"))
                    {
                        String msg = jsonObject.getString("Message");

                        Toast.makeText(ForgetPasswordSelectionActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            catch (Exception e)
            {
                // Malformed JSON or a missing StatusCode ends up here and shows the same error
                // toast as a missing OTP.
                e.printStackTrace();
                Toast.makeText(ForgetPasswordSelectionActivity.this, "Error Occured While Sending OTP", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public View.OnClickListener backClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    };

    public View.OnClickListener nextClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            String emailId = emailEditText.getText().toString();

            boolean cancel = false;
            View focusView = null;

            if (emailEditText.getText().toString().trim().isEmpty())
            {
                emailEditText.setError(getResources().getString(R.string.enter_email));
                focusView = emailEditText;
                cancel = true;
            }

            // Only one check can set cancel, and it also sets focusView, so focusView is never
            // null inside this branch.
            if (cancel)
            {
                focusView.requestFocus();
                nextButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_error));
            }
            else
            {
                // key and value are both stored encrypted
                EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(ForgetPasswordSelectionActivity.this);
                // Writes through the raw SharedPreferences editor, so both key and value must be
                // encrypted by hand; apply saves asynchronously.
                SharedPreferences.Editor editor = encryptedPrefs.preferences.edit();
                editor.putString(encryptedPrefs.encrypt("USER_EMAIL"), encryptedPrefs.encrypt(emailId));
                editor.apply();

                OtpRequester otp = new OtpRequester(ForgetPasswordSelectionActivity.this);
                // The server's reply arrives in otpCallback, which decides whether the OTP dialog
                // opens.
                otp.requestOtp(emailId, otpCallback);
            }
        }
    };

    /**
     * Reassigned by showOtpDialog each time a dialog is built, so it always points at the field in
     * the newest dialog.
     */
    public EditText otpEditText;

    /**
     * Static, so it reaches the activity only through the parameter and writes the dialog's OTP
     * field back onto it.
     */
    public static void showOtpDialog(final ForgetPasswordSelectionActivity activity, final String otp)
    {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.mobile_number_verification_alert_dailog, null);
        alertDialogBuilder.setView(dialogView);
        // With cancelling turned off, back or an outside tap cannot dismiss the dialog; it closes
        // through its buttons' listeners.
        alertDialogBuilder.setCancelable(false);

        activity.otpEditText = dialogView.findViewById(R.id.edt_otp);
        final Button submitButton = dialogView.findViewById(R.id.submit_button_alert_dialog);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button_alert_dialog);
        TextView resendOtpTxt = dialogView.findViewById(R.id.otp_resendBtn);
        final AlertDialog mDialog = alertDialogBuilder.create();

        submitButton.setOnClickListener(new OtpSubmitListener(activity, otp, mDialog, submitButton));

        resendOtpTxt.setOnClickListener(new ResendOtpListener(activity));
       cancelButton.setOnClickListener(new DismissDialogListener(activity, mDialog));

        if (!mDialog.isShowing())
        {
            mDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password_selection);
        backImage = findViewById(R.id.img_back);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        // The title is a fixed English string, not a localised resource.
        toolbarTitle.setText("Forgot Password");

        nextButton = findViewById(R.id.btn_next);
        emailEditText = findViewById(R.id.edt_emailId);

        backImage.setOnClickListener(backClickListener);
        nextButton.setOnClickListener(nextClickListener);
    }
}

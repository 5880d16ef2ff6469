/*
 * Last step of password recovery: it checks the new password and its confirmation, then posts the
 * new password with the email saved by ForgetPasswordSelectionActivity. The Volley request's
 * success and error listeners hand the outcome to updateCallback. A StatusCode of 200 shows the
 * server's Data text and closes the screen; any other outcome shows a message and keeps the form
 * open.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.api.ApiClient;
import app.api.ForgotPasswordErrorListener;
import app.api.ForgotPasswordRequest;
import app.api.ForgotPasswordRequester;
import app.api.ForgotPasswordSuccessListener;
import app.listeners.BaseLocalizedActivity;
import app.util.AppUtils;
import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.utils.ShowHidePasswordEditText;

import org.json.JSONObject;

public class ForgotUpdatePasswordActivity extends BaseLocalizedActivity
{
    public ImageView backImage;
    public ShowHidePasswordEditText newPasswordEditText, confirmPasswordEditText;
    public TextView submitButton, instructionText;
    public TextView toolbarTitle;

    public ForgotPasswordRequester.ForgotPasswordCallback updateCallback = new ForgotPasswordRequester.ForgotPasswordCallback()
    {
        @Override
        public void onError()
        {
            // Network or server errors show only a generic message; the form stays open for
            // another try.
            Toast.makeText(ForgotUpdatePasswordActivity.this, getResources().getString(R.string.some_error), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String responseMsg)
        {
            System.out.println("responsemsg : " + responseMsg);
            try
            {
                JSONObject jsonObject = new JSONObject(responseMsg);

                String statusCode = jsonObject.getString("StatusCode");

                // On success the screen finishes, returning to whatever activity is below it on
                // the back stack.
                if (statusCode.equals("200"))
                {
                    String message = jsonObject.getString("Data");

                    Toast.makeText(ForgotUpdatePasswordActivity.this, message, Toast.LENGTH_SHORT).show();

                    finish();
                }
                else
                {
                    // getString throws when Message is absent, which sends control to the catch
                    // and its generic error toast.
                    String message = jsonObject.getString("Message");

                    Toast.makeText(ForgotUpdatePasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Toast.makeText(ForgotUpdatePasswordActivity.this, getResources().getString(R.string.some_error), Toast.LENGTH_SHORT).show();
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

    public View.OnClickListener submitClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            String newPassword = newPasswordEditText.getText().toString().trim();
            String confirmPassword = confirmPasswordEditText.getText().toString().trim();
            boolean cancel = false;

            // Checks run in order and the first failure wins: empty new password, empty
            // confirmation, complexity, then match. For example, "abc" with an empty confirmation
            // reports only the missing confirmation.
            if (TextUtils.isEmpty(newPassword))
            {
                newPasswordEditText.setError(getResources().getString(R.string.enter_new_password));
                cancel = true;
                newPasswordEditText.requestFocus();
            }
            else if (TextUtils.isEmpty(confirmPassword))
            {
                confirmPasswordEditText.setError(getResources().getString(R.string.reenter_new_password));
                cancel = true;
                confirmPasswordEditText.requestFocus();
            }
            else if (!AppUtils.isValidPassword(newPassword))
            {
                newPasswordEditText.setError(getResources().getString(R.string.val_password_complexity_msg));
                cancel = true;
                newPasswordEditText.requestFocus();
            }
            else if (!TextUtils.equals(newPassword, confirmPassword))
            {
                confirmPasswordEditText.setError(getResources().getString(R.string.password_mismatch_msg));
                cancel = true;
                confirmPasswordEditText.requestFocus();
            }

            // When any check failed its error is already on a field and focused, so nothing is
            // sent.
            if (cancel)
            {
            }
            else
            {
                // Reads the email saved by the previous step and falls back to an empty string
                // when none was stored.
                String userEmailId = SessionHelper.getEncryptedPrefs(ForgotUpdatePasswordActivity.this).getString("USER_EMAIL", "");
                // Reads the same trimmed text as newPassword, which already passed every check
                // above.
                String newPwd = newPasswordEditText.getText().toString().trim();

                ForgotPasswordRequester request = new ForgotPasswordRequester(ForgotUpdatePasswordActivity.this);
                // The network check comes after the requester is built, so the offline dialog can
                // use request.context.
                if (SessionHelper.isNetworkAvailable(ForgotUpdatePasswordActivity.this))
                {
                    RequestQueue requestQueue = ApiClient.requestQueue(request.context);
                    ForgotPasswordRequest updateRequest = new ForgotPasswordRequest(request, Request.Method.POST,
                            "https://mobileapi.transit.example/V3/AFCS_API/MobileAPI/UpdatePassword",
                            new ForgotPasswordSuccessListener(request, updateCallback),
                            new ForgotPasswordErrorListener(request, updateCallback), userEmailId, newPwd);
                    // The progress dialog is shown before the request is queued, so the user sees
                    // progress while it runs.
                    request.progressDialog.show();
                    // Preparation happens before add, because once added the Volley queue may
                    // start dispatching the request on its own threads.
                    request.prepareRequest(updateRequest);
                    requestQueue.add(updateRequest);
                }
                else
                {
                    SessionHelper.showNoInternetDialog(request.context);
                }
            }
        }
    };

    public View.OnClickListener instructionClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Shows the password rules text that matches the complexity check used on submit.
            AppUtils.showInfoDialog(ForgotUpdatePasswordActivity.this, getResources().getString(R.string.password_instructions_text));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_forgot_password);

        backImage = findViewById(R.id.img_back);
        newPasswordEditText = findViewById(R.id.newPasswordETxt);
        confirmPasswordEditText = findViewById(R.id.confirmPasswordETxt);
        submitButton = findViewById(R.id.submitBtn);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        instructionText = findViewById(R.id.tv_ForgotUpdatePasswordActivity_PasswordInstruction);

        toolbarTitle.setText("Reset Password");

        backImage.setOnClickListener(backClickListener);
        submitButton.setOnClickListener(submitClickListener);
        instructionText.setOnClickListener(instructionClickListener);
    }
}

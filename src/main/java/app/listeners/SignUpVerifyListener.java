/*
 * Handles the verify button of the sign-up OTP dialog. The typed code is checked against the code
 * the listener was built with. On a match the dialog closes and the sign-up form is posted to the
 * registration endpoint through Volley, with a LoadingHolder progress dialog and a callback that
 * reads the reply. A 200 status sends the user to the login screen with a cleared back stack;
 * anything else shows the server's message.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.SignUpActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.api.bean.SignUpModal;

import app.api.ApiClient;
import app.api.LoadingHolder;
import app.api.RegisterRequest;
import app.api.SignUpErrorListener;
import app.api.SignUpSuccessListener;
import app.util.SessionHelper;
import app.util.ToastHelper;

public class SignUpVerifyListener implements View.OnClickListener {

    /**
     * The OTP expected for this dialog, fixed when the listener is created.
     */
    public final String expectedOtp;
    public final AlertDialog dialog;
    public final Button button;
    public final SignUpActivity activity;

    public SignUpVerifyListener(SignUpActivity activity, String expectedOtp, AlertDialog dialog, Button button) {
        this.activity = activity;
        this.expectedOtp = expectedOtp;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only input shakes the verify button and asks for the code, without
        // any comparison.
        if (activity.otpEdit.getText().toString().trim().isEmpty()) {
            Animation animAttempt = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            button.startAnimation(animAttempt);
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();

        } else {
            // The comparison uses the untrimmed text, so a code typed with a trailing space, such
            // as "1234 " against "1234", does not match.
            if (TextUtils.equals(expectedOtp, (activity.otpEdit.getText()))) {
                dialog.dismiss();
                LoadingHolder holder = new LoadingHolder(activity);
                String email = activity.emailEdit.getText().toString().trim();
                String mobileNumber = activity.mobileNumberEdit.getText().toString().trim();
                String gender = activity.gender;
                String fullName = activity.fullNameEdit.getText().toString().trim();
                // Every field, including the password, is trimmed before sending.
                String password = activity.passwordEdit.getText().toString().trim();
                LoadingHolder.SimpleCallback callback = new LoadingHolder.SimpleCallback() {
                    @Override
                    public void onResponse(String response) {


                        // register

                        try {

                            // A reply that Gson cannot parse, or that parses to null, ends up in
                            // the catch below and shows the generic failure toast.
                            SignUpModal signUpModal = new Gson().fromJson(response, SignUpModal.class);
                            int statusCode = signUpModal.getStatusCode();
                            String responseMessage = signUpModal.getMessage();

                            if (statusCode == 200) {

                                Toast.makeText(activity, "User Registration Successful",
                                        Toast.LENGTH_SHORT).show();

                                Intent i = new Intent(activity, LoginActivity.class);
                                // Clearing the task leaves login as the only screen, so Back
                                // cannot return to the filled-in sign-up form.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(i);
                                activity.finish();

                            } else {
                                ToastHelper.showToast(activity, responseMessage);

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Registration fail.Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // Without a connection the request is never built and a no-internet dialog is
                // shown instead; the OTP dialog has already been dismissed by then.
                if (SessionHelper.isNetworkAvailable(holder.context)) {
                    RequestQueue requestQueue = ApiClient.requestQueue(holder.context);
                    // Method 1 is Volley's POST. Both listeners share one callback, so success and
                    // error replies go through the same parsing.
                    RegisterRequest request = new RegisterRequest(holder, 1,
                            "https://mobileapi.example/V3/CITYAFCS_API/MobileAPI/InsertUserDetails",
                            new SignUpSuccessListener(holder, callback), new SignUpErrorListener(holder, callback),
                            email, mobileNumber, gender, fullName, password);
                    // The progress dialog is shown and prepareRequest is called before the request
                    // is queued.
                    holder.progressDialog.show();
                    holder.prepareRequest(request);
                    requestQueue.add(request);
                } else {
                    SessionHelper.showNoInternetDialog(holder.context);
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.otp_not_matched), Toast.LENGTH_SHORT).show();
            }
        }
    }

}

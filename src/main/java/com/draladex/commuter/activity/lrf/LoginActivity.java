/*
 * Checks an email and password locally and posts them to the login endpoint, with this activity as
 * the Volley callback. A good reply is kept in loginUserInfo and token and starts resendOtp. The
 * OTP dialog and device binding run in other classes, which end by calling onImeiUpdated to write
 * the session and open Home. loginUserInfo must be set before resendOtp or onImeiUpdated runs,
 * because both read its first Data entry.
 */
package com.draladex.commuter.activity.lrf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.ForgetPasswordSelectionActivity;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.SignUpActivity;
import com.draladex.commuter.api.bean.LoginUserInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.api.VolleyJsonRequest;
import app.auth.otp.GenerateOtpCallback;
import app.listeners.BaseLocalizedActivity;
import app.util.AppUtils;
import app.util.SessionHelper;
import app.util.ToastHelper;

/**
 * Email and password login. The user found by the server gets an email OTP (GenerateOtpCallback
 * shows the dialog), the OTP binds this device (OtpVerifyListener posts UpdateIMEI) and only then
 * the session is stored and Home opens.
 */
public class LoginActivity extends BaseLocalizedActivity implements View.OnClickListener, VolleyJsonRequest.VolleyJsonCallback {

    public EditText emailEdit, passwordEdit, edtOtp;
    public TextView loginButton;
    /** Progress bar of the device-binding request (OtpVerifyListener hands it to VolleyJsonRequest). */
    public ProgressBar accessToken;
    /**
     * Set only by onSuccess, after a 200 reply with at least one user.
     */
    public LoginUserInfo loginUserInfo;
    /**
     * Stays "" until a login succeeds; optString also gives "" when the reply has no "Token" key.
     */
    public String token = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.login);
        emailEdit = findViewById(R.id.edt_emailId);
        passwordEdit = findViewById(R.id.edt_password);
        loginButton = findViewById(R.id.btn_login);
        accessToken = findViewById(R.id.pb_login);
        accessToken.setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_forgot_password).setOnClickListener(this);
        findViewById(R.id.tv_signup).setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(this, ForgetPasswordSelectionActivity.class));
                break;
            case R.id.tv_signup:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.btn_login:
                String email = emailEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                // An empty email and a malformed one both fail the pattern, and the error says
                // which case it was: "" gets enter_email, "a@" gets invalid_email.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailEdit.setError(getString(TextUtils.isEmpty(email) ? R.string.enter_email : R.string.invalid_email));
                    emailEdit.requestFocus();
                } else if (TextUtils.isEmpty(password)) {
                    passwordEdit.setError(getString(R.string.enter_password));
                    passwordEdit.requestFocus();
                } else {
                    try {
                        JSONObject param = new JSONObject();
                        param.put("Username", "YOUR_API_USERNAME");
                        param.put("Password", "YOUR_API_PASSWORD");
                        param.put("EmailID", email);
                        param.put("strPassword", password);
                        // The reply comes back to this activity's onSuccess, onError or
                        // onNoInternet.
                        new VolleyJsonRequest(this, "https://mobileapi.example/V3/AFCS_API/MobileAPI/LoginUser", param, true, null, 1, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The early return skips the shake below, so only a failed check reaches it.
                    return;
                }
                // Reached only from the two validation branches, after the error has been set on
                // the field.
                loginButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
                break;
        }
    }

    /** Login reply: {StatusCode, Message, Token, Data:[{UserID, Username, EmailID, MobileNo, Gender}]}. */
    @Override
    public void onSuccess(JSONObject response, String url) {
        LoginUserInfo info = new Gson().fromJson("" + response, LoginUserInfo.class);
        // A reply counts as a login only with status 200 and a non-empty Data list, because
        // resendOtp and onImeiUpdated read Data[0]. Any other reply just shows the server message.
        if (info.getStatusCode() == 200 && info.getData() != null && !info.getData().isEmpty()) {
            loginUserInfo = info;
            token = response.optString("Token");
            // The same static call serves the first send and any later one, always to the email of
            // the stored Data[0].
            resendOtp(this);
        } else {
            ToastHelper.showToast(this, info.getMessage());
        }
    }

    @Override
    public void onError(String result, String url) {
        ToastHelper.showToast(this, result);
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(this);
    }

    /** Sends (again) the email OTP of the user the server answered with. */
    public static void resendOtp(LoginActivity activity) {
        try {
            JSONObject param = new JSONObject();
            param.put("Username", "YOUR_API_USERNAME");
            param.put("Password", "YOUR_API_PASSWORD");
            param.put("EmailID", activity.loginUserInfo.getData().get(0).getEmailID());
            param.put("IsNewUser", false);
            // This reply goes to a GenerateOtpCallback built on the activity, not to the
            // activity's own onSuccess.
            new VolleyJsonRequest(activity, "https://mobileapi.example/V3/TRANSIT_API/MobileAPI/GenerateOTPAndSend", param, true, null, 1, new GenerateOtpCallback(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The device is bound to the user: store the session the logged-in screens read, then go Home. */
    public void onImeiUpdated() {
        LoginUserInfo.LoginUser user = loginUserInfo.getData().get(0);
        // commit writes synchronously, so the values are stored before Home starts and reads them.
        // The username fills both the first-name and full-name keys.
        SessionHelper.getEncryptedPrefs(this).edit()
                .putBoolean("IS_LOGIN", true)
                .putString("USERID", String.valueOf(user.getUserID()))
                .putString("Auth", token)
                .putString("USER_EMAIL", orEmpty(user.getEmailID()))
                .putString("USER_FIRSTNAME", orEmpty(user.getUsername()))
                .putString("USER_FULL_NAME", orEmpty(user.getUsername()))
                .putString("USER_MOBILE_NO", orEmpty(user.getMobileNo()))
                .putString("GENDER", orEmpty(user.getGender()))
                .commit();
        // NEW_TASK together with CLEAR_TASK removes this activity and every earlier one in the
        // task, so Back from Home does not lead back to login.
        startActivity(new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Turns null into "", so every session key gets a string even when the server leaves a user
     * field out.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}

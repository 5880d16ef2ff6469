/*
 * Screen where the user confirms a password change with a one-time code. A ten-minute countdown
 * runs while the screen is in the foreground. onPause saves the remaining time and cancels the
 * timer, onResume starts a new timer from the saved value, and the resend link appears only when
 * the countdown finishes. Resend repeats the password-change request with the number and password
 * saved in encrypted preferences, and the done button sends the entered code for checking.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.BaseLocalizedActivity;
import app.listeners.ChangePasswordOtpListener;
import app.listeners.OtpResponseListener;
import app.api.ApiClient;
import app.api.ParamMapFactory;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import com.draladex.R;

import org.json.JSONObject;

public class ChangePasswordOTPActivity extends BaseLocalizedActivity implements View.OnClickListener{
    public ImageView backButton;
    public Button doneButton;
    public TextView resendText;
    public CountDownTimer countDownTimer= null;
    public long remainingMillis;
    /**
     * 600000 ms is ten minutes. onResume restarts from this value, and onPause overwrites it with
     * the remaining time.
     */
    public long timeoutMillis= Long.valueOf(600000);
    public final long fullTimeoutMillis = timeoutMillis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_otp_new);

        backButton = findViewById(R.id.backBtn);
        doneButton = findViewById(R.id.btn_done);
        resendText = findViewById(R.id.tv_resend_code);
        resendText.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        resendText.setOnClickListener(this);
        doneButton.setOnClickListener(this);


    }

    @Override
    public void onPause() {
        super.onPause();
        // Copying remainingMillis here makes the countdown resume rather than restart: if the
        // screen is paused with 7 minutes left, the next onResume builds a timer for 420000 ms.
        timeoutMillis = remainingMillis;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        countDownTimer = createTimer(timeoutMillis);
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }

    public CountDownTimer createTimer(long millisInFuture) {
        // Ticks once a second; each tick updates remainingMillis, which is what onPause saves.
        return new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                int minutes = (int) (remainingMillis / 1000 / 60.0) % 60;
            }

            public void onFinish() {
                // The resend link stays hidden from onCreate until this point.
                resendText.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.tv_resend_code:
                // Reads the mobile number and the NEW_PASSWORD value written by
                // ChangePasswordActivity; each falls back to an empty string if missing. The reply
                // goes to OtpResponseListener rather than ChangePasswordListener.
                EncryptedPreferences encryptedPreferences = SessionHelper.getEncryptedPrefs(ChangePasswordOTPActivity.this);
                JSONObject JsonData = new JSONObject();
                try {
                    JsonData.put("lan", ParamMapFactory.getLanguageCode());
                    JsonData.put("mobileNo", encryptedPreferences.getString("USER_MOBILE_NO", ""));
                    JsonData.put("password", encryptedPreferences.getString("NEW_PASSWORD", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ApiClient apiClient = new ApiClient(ChangePasswordOTPActivity.this);
                apiClient.sendAuthorizedRequest(1, JsonData, "ChnagePassword", "https://api.example/Transistservice/ChnagePassword", new OtpResponseListener(ChangePasswordOTPActivity.this));

                break;

            case R.id.btn_done:
                EncryptedPreferences encryptedPreferences1 = SessionHelper.getEncryptedPrefs(ChangePasswordOTPActivity.this);

                // Confirming sends the language code, the mobile number and the entered code.
                JSONObject JsonData1 = new JSONObject();
                try {
                    JsonData1.put("lan", ParamMapFactory.getLanguageCode());
                    JsonData1.put("mobileNo", encryptedPreferences1.getString("USER_MOBILE_NO",""));
                    // The code is read from edt_otp at tap time, exactly as typed and untrimmed.
                    JsonData1.put("otp", ((EditText) findViewById(R.id.edt_otp)).getText().toString());

                } catch (Exception e) {
                    // A JSON error is only logged; the request is still sent.
                    e.printStackTrace();
                }
                ApiClient apiClient1 = new ApiClient(ChangePasswordOTPActivity.this);
                apiClient1.sendAuthorizedRequest(1, JsonData1, "CheckChnagePasswordOTP", "https://api.example/Transistservice/CheckChnagePasswordOTP", new ChangePasswordOtpListener(ChangePasswordOTPActivity.this));

                break;
        }

    }
}

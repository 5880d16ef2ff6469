/*
 * Checks a one-time password sent to an email address, and lets the user ask for a new one once a
 * ten-minute countdown runs out. The countdown is rebuilt on each resume from the time left at the
 * last pause, so leaving and returning does not restart it. Both buttons post to the server with
 * this activity as callback, and onSuccess tells the replies apart by URL. A validated code ends
 * the screen with RESULT_OK and isSuccess set to true.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.common.StringUtils;
import app.util.ToastHelper;
import app.api.ParamMapFactory;

import com.android.volley.Request;
import com.draladex.R;
import com.draladex.commuter.api.bean.MobileSentOtpResponse;

import java.util.HashMap;

public class OTPVerificationActivity
        extends AppCompatActivity
        implements View.OnClickListener, ApiClient.ObjectCallback {
    public String emailId;
    public Button doneButton;
    public TextView resendCodeView;
    public CountDownTimer countDownTimer = null;
    /**
     * Milliseconds left at the latest tick; copied into timeoutMillis on pause.
     */
    public long remainingTime;
    /**
     * 600000 ms is ten minutes; fullTimeoutMillis keeps this value because it is set before
     * timeoutMillis is ever changed.
     */
    public long timeoutMillis = Long.valueOf(600000);
    private final long fullTimeoutMillis = timeoutMillis;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_otpverification);
        emailId = getIntent().getStringExtra("emailid");
        doneButton = findViewById(R.id.btn_done);
        resendCodeView = findViewById(R.id.tv_resend_code);
        // Hidden until the countdown finishes.
        resendCodeView.setVisibility(View.GONE);
        doneButton.setOnClickListener(this);
        resendCodeView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        countDownTimer = createTimer(timeoutMillis);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private CountDownTimer createTimer(long millisInFuture) {
        // Ticks once a second; when it ends, the resend link appears.
        return new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millis) {
                remainingTime = millis;
                System.out.println("remainingTime : " + remainingTime);
                // Whole minutes of the remaining time: 125000 ms gives 125 / 60.0 = 2.08, cast to
                // 2, and % 60 keeps it 2.
                int minute = (int) (remainingTime / 1000 / 60.0) % 60;
            }

            public void onFinish() {
                resendCodeView.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the time left so onResume continues from it. If the screen is paused before the
        // first tick, remainingTime is still 0, and the next resume starts a zero-length timer
        // that shows the resend link at once.
        timeoutMillis = remainingTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> params;
        switch (view.getId()) {
            case R.id.btn_done:
                params = ParamMapFactory.createParams();
                params.put("emailid", emailId);
                // Both requests send the email from the Intent with otptype 0; the validation
                // request also sends the code typed into edt_otp.
                params.put("otptype", 0);
                params.put("otp", ((EditText) findViewById(R.id.edt_otp)).getText().toString());
                new ApiClient(OTPVerificationActivity.this, true).sendObjectRequest(
                        Request.Method.POST, params, "https://commuter.example/Transistservice/mobileadminvalidateotp", OTPVerificationActivity.this, MobileSentOtpResponse.class);
                break;
            case R.id.tv_resend_code:
                params = ParamMapFactory.createParams();
                params.put("emailid", emailId);
                params.put("otptype", 0);
                new ApiClient(OTPVerificationActivity.this, true).sendObjectRequest(
                        Request.Method.POST, params, "https://commuter.example/Transistservice/mobilesentotp", OTPVerificationActivity.this, MobileSentOtpResponse.class);
                break;
        }
    }

    @Override
    public void onSuccess(ApiStatus response, String url) {
        if (url.equals("https://commuter.example/Transistservice/mobileadminvalidateotp")) {
            // Only the first data entry is used: its message is shown as a toast, and status 1
            // means the code was accepted.
            if (response != null && response.isIssuccess()) {
                MobileSentOtpResponse otpResponse = (MobileSentOtpResponse) response;
                if (StringUtils.isNotEmpty(otpResponse.getMobileSentOtpData())) {
                    MobileSentOtpResponse.MobileSentOtpData otpData = otpResponse.getMobileSentOtpData().get(0);
                    ToastHelper.showToast(OTPVerificationActivity.this, otpData.getMessage());
                    if (otpData.getStatus() == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("isSuccess", true);
                        setResult(RESULT_OK, intent);
                        onBackPressed();
                    }
                }
            }
        } else if (url.equals("https://commuter.example/Transistservice/mobilesentotp")) {
            MobileSentOtpResponse otpResponse = (MobileSentOtpResponse) response;
            if (StringUtils.isNotEmpty(otpResponse.getMobileSentOtpData())) {
                MobileSentOtpResponse.MobileSentOtpData otpData = otpResponse.getMobileSentOtpData().get(0);
                ToastHelper.showToast(OTPVerificationActivity.this, otpData.getMessage());
                // A new code restarts the countdown with the full ten minutes and hides the resend
                // link again.
                if (countDownTimer != null) {
                    resendCodeView.setVisibility(View.GONE);
                    countDownTimer.cancel();
                    countDownTimer = createTimer(fullTimeoutMillis);
                    countDownTimer.start();
                }
            }
        }
    }

    @Override
    public void onError(String s, String m) {
        // Shows the first argument of the error callback as a toast.
        ToastHelper.showToast(OTPVerificationActivity.this, s);
    }
}

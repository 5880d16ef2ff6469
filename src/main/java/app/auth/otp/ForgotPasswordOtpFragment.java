/*
 * Second step of the forgot-password flow: checks the OTP the user typed for the mobile number
 * handed over by the previous screen, and lets the user ask for a new code. The done button posts
 * the number and the typed code to the validate endpoint, and the resend link posts the number to
 * the send endpoint. A ten-minute CountDownTimer runs while the fragment is resumed. It saves its
 * remaining time on each tick and pauses across onPause and onResume, and the resend link appears
 * only when it finishes. A successful validation with status 1 pops the back stack, returning to
 * the number entry screen.
 */
package app.auth.otp;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.commuter.listener.BaseLayoutFragment;
import app.common.StringUtils;
import app.util.ToastHelper;
import app.api.ParamMapFactory;

import com.draladex.R;
import com.draladex.commuter.api.bean.MobileSentOtpResponse;

import java.util.HashMap;

public class ForgotPasswordOtpFragment extends BaseLayoutFragment implements View.OnClickListener, ApiClient.ObjectCallback {
    public Button btnDone;
    public TextView tvInstruction,tvResendCode;
    /**
     * Milliseconds left on the running timer, updated on every tick; onPause copies this into
     * timerDuration so the next onResume continues the count from that point.
     */
    public long remainingTime;
    /**
     * 10 × 60 × 1000 = 600,000 ms, ten minutes; used as the starting duration and as the reset
     * value after a resend.
     */
    private static final long FULL_TIMER_DURATION = 10 * 60 * 1000L;
    /**
     * Duration of the next timer that onResume builds; it starts at the full ten minutes and is
     * replaced by remainingTime on every pause.
     */
    public long timerDuration = FULL_TIMER_DURATION;
    public CountDownTimer countDownTimer = null;
    public String mobile;

    @Override
    public void onError(String error, String apiUrl) {
        // A null or empty error string shows no toast.
        if (!TextUtils.isEmpty(error))
            ToastHelper.showToast(activity, error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password_otp_code;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        btnDone = v.findViewById(R.id.btn_done);
        tvResendCode = v.findViewById(R.id.tv_resend_code);
        // The resend link starts hidden and is shown by the timer's onFinish, so the user waits
        // out the countdown before asking for a new code.
        tvResendCode.setVisibility(View.GONE);
        tvInstruction = v.findViewById(R.id.tv_forgot_pwd_instruction);
        btnDone.setOnClickListener(this);
        tvResendCode.setOnClickListener(this);
        // Requires arguments set by the caller, as ForgotPasswordFragment does before showing this
        // fragment; getArguments returning null would make this line throw.
        mobile = getArguments().getString("args1");//Using it from last screen

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_done) {
            // The OTP is read from this fragment's edt_otp field at click time and sent with the
            // same emailid and otptype 1 keys as the send request.
            HashMap<String, Object> params = ParamMapFactory.createParams();
            params.put("emailid", mobile);
            params.put("otptype", 1);
            params.put("otp", ((EditText) getView().findViewById(R.id.edt_otp)).getText().toString());
            new ApiClient(activity, true).sendObjectRequest(1, params, "https://portal-api.example/Transistservice/mobileadminvalidateotp", this, MobileSentOtpResponse.class);
        } else if (id == R.id.tv_resend_code) {
            // Resend repeats the original send request; the timer resets only in onSuccess, after
            // the server answers with data.
            HashMap<String, Object> params = ParamMapFactory.createParams();
            params.put("emailid", mobile);
            params.put("otptype", 1);
            new ApiClient(activity, true).sendObjectRequest(1, params, "https://portal-api.example/Transistservice/mobilesentotp", this, MobileSentOtpResponse.class);
        }

    }
    //Count down timer
    @Override
    public void onPause() {
        // Saving before cancelling keeps the time left. For example, a pause with 7 min 30 s left
        // stores 450,000 ms, and the next onResume starts a fresh 450,000 ms timer.
        super.onPause();
        timerDuration = remainingTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new timer is built on every resume instead of restarting the cancelled one;
        // createTimer always returns a new object, so start always runs.
        countDownTimer = createTimer(timerDuration);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private CountDownTimer createTimer(long duration) {
        // Ticks once a second; each tick records the time left, and onFinish reveals the resend
        // link.
        return new CountDownTimer(duration, 1000) {
            //millisUntilFinished milliseconds remaining till timer stops
            @Override
            public void onFinish() {
                tvResendCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                System.out.println("remainingTime : " + remainingTime);
                // Whole minutes left, wrapped to 0..59; for example, 450,000 ms gives 450,000 /
                // 1000 / 60.0 = 7.5, which the cast turns into 7.
                int min = (int) (millisUntilFinished / 1000 / 60.0) % 60;
            }
        };
    }

    @Override
    public void onSuccess(ApiStatus result, String apiUrl) {
        // For the validation reply: when the result is non-null, successful and has data, the
        // first item's message is always toasted, and only status 1 pops back to the number entry
        // screen.
        if (apiUrl.equals("https://portal-api.example/Transistservice/mobileadminvalidateotp")) {
            if (result != null && result.isIssuccess()) {
                MobileSentOtpResponse response = (MobileSentOtpResponse) result;
                if (StringUtils.isNotEmpty(response.getMobileSentOtpData())) {
                    MobileSentOtpResponse.MobileSentOtpData datum = (MobileSentOtpResponse.MobileSentOtpData) response.getMobileSentOtpData().get(0);
                    ToastHelper.showToast(activity,datum.getMessage());
                    if(datum.getStatus()==1) {
                        FragmentManager fm = activity.getSupportFragmentManager();
                        fm.popBackStack();
                    }
                }
            }
        }
        else if (apiUrl.equals("https://portal-api.example/Transistservice/mobilesentotp")) {
            // For a resend reply, the first data item's message is toasted, then the timer
            // restarts at the full ten minutes and the resend link is hidden again.
            MobileSentOtpResponse response = (MobileSentOtpResponse) result;
            if (StringUtils.isNotEmpty(response.getMobileSentOtpData())) {
                MobileSentOtpResponse.MobileSentOtpData datum = (MobileSentOtpResponse.MobileSentOtpData) response.getMobileSentOtpData().get(0);
                ToastHelper.showToast(activity,datum.getMessage());
                // The reset runs only once a timer exists, which is after onResume has run. The
                // old timer is cancelled first so that two timers never write remainingTime at the
                // same time.
                if (countDownTimer != null) {
                    tvResendCode.setVisibility(View.GONE);
                    countDownTimer.cancel();
                    timerDuration = FULL_TIMER_DURATION;
                    remainingTime = FULL_TIMER_DURATION;
                    countDownTimer = createTimer(timerDuration);
                    countDownTimer.start();
                }
            }
        }
    }

}

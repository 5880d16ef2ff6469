/*
 * Handles the reply to an OTP request on ChangePasswordOTPActivity. The JSON is read twice: its
 * "data" array is parsed with Gson into ChangePasswordOTPInfo items, and the whole reply is parsed
 * again as a Gson JsonObject to get "message" and "issuccess". A non-empty list with issuccess
 * true restarts the resend countdown. Every path that reaches the checks shows the server's
 * message in a toast.
 */
package app.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.draladex.R;
import com.draladex.commuter.activity.ChangePasswordOTPActivity;
import com.draladex.commuter.api.bean.ChangePasswordOTPInfo;

import app.api.ApiClient;
import app.util.ToastHelper;
import common.helper.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtpResponseListener implements ApiClient.JsonCallback {
    private final ChangePasswordOTPActivity activity;

    public OtpResponseListener(ChangePasswordOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String errorMessage, String apiName) {
        // Failures log the API name and error text, and the user sees only a generic message.
        ViewUtils.printJoined("apiName : ", apiName, " errorMessage : ", errorMessage, System.out);
        ToastHelper.showToast(activity, activity.getResources().getString(R.string.problem_occured));
    }

    @Override
    public void onResponse(JSONObject response, String apiName) {
        try {
            // A missing "data" array, "message" or "issuccess" key ends the method here, with a
            // generic error toast and no timer change.
            JSONArray jsonArray = response.getJSONArray("data");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<ChangePasswordOTPInfo>>() {
            }.getType();
            ArrayList<ChangePasswordOTPInfo> changePasswordOTPInfos = gson.fromJson(jsonArray.toString(), listType);

            Gson gson1 = new Gson();
            // response + "" turns the org.json object into text so Gson can read the same reply as
            // its own JsonObject.
            JsonObject jsonObject = gson1.fromJson(response + "", JsonObject.class);
            String message = jsonObject.get("message").getAsString();
            boolean issuccess = jsonObject.get("issuccess").getAsBoolean();

            // The message toast shows on every branch; only the timer restart needs both a
            // non-empty list and issuccess.
            if (changePasswordOTPInfos != null && changePasswordOTPInfos.size() > 0) {
                if (issuccess) {
                    // Cancel comes before start so ticks from the earlier countdown are dropped,
                    // and a new timer runs again from the full length.
                    if (activity.countDownTimer != null) {
                        activity.resendText.setVisibility(View.GONE);
                        activity.countDownTimer.cancel();
                        activity.countDownTimer = activity.createTimer(activity.fullTimeoutMillis);
                        activity.countDownTimer.start();
                    }
                    ChangePasswordOTPInfo changePasswordOTPInfo = changePasswordOTPInfos.get(0);
                    // Both branches show the same message; a null getResult throws and falls to
                    // the catch's generic toast.
                    if (changePasswordOTPInfo.getResult().equalsIgnoreCase("M200")) {
                        ToastHelper.showToast(activity, message);
                    } else {
                        ToastHelper.showToast(activity, message);
                    }
                } else {
                    ToastHelper.showToast(activity, message);
                }
            } else {
                ToastHelper.showToast(activity, message);
            }

        } catch (Exception e) {
            ToastHelper.showToast(activity, activity.getResources().getString(R.string.problem_occured));
        }
    }
}

/*
 * Handles the server reply to an OTP check for a password change. The data array is parsed into
 * ChangePasswordOTPInfo beans, and the success flag is read from the top-level JSON. When
 * issuccess is true and the first entry's result is M200, the entry's own message is shown and the
 * home screen opens. An empty list or a false flag gives no feedback at all.
 */
package app.listeners;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.draladex.R;
import com.draladex.commuter.activity.ChangePasswordOTPActivity;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.api.bean.ChangePasswordOTPInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.util.ToastHelper;
import common.helper.ViewUtils;

public class ChangePasswordOtpListener implements ApiClient.JsonCallback {

    public final ChangePasswordOTPActivity activity;

    public ChangePasswordOtpListener(ChangePasswordOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String errorMessage, String apiName) {
        ViewUtils.printJoined("apiName : ", apiName, " errorMessage : ", errorMessage, System.out);
        ToastHelper.showToast(activity, activity.getResources().getString(R.string.problem_occured_try_again));
    }

    @Override
    public void onResponse(JSONObject response, String apiUrl) {
        try {
            // Parse failures, a missing data array or a missing issuccess field end in the
            // catch, which shows a generic try-again message.
            JSONArray jsonArray = response.getJSONArray("data");

            ArrayList<ChangePasswordOTPInfo> loginInfoList = new Gson().fromJson(jsonArray.toString(),
                    new TypeToken<ArrayList<ChangePasswordOTPInfo>>() {
                    }.getType());

            Gson gson = new Gson();

            JsonObject jsonObject = gson.fromJson("" + response, JsonObject.class);

            // Unlike the change-password step, the top-level message is not read; toasts use the
            // first data entry's message.
            boolean isSussess = jsonObject.get("issuccess").getAsBoolean();

            if (loginInfoList != null && loginInfoList.size() > 0) {
                // When issuccess is false, nothing is shown, even though the list has entries.
                if (isSussess) {
                    ChangePasswordOTPInfo passwordOTPInfo = loginInfoList.get(0);
                    String result = passwordOTPInfo.getResult();

                    if (result.equalsIgnoreCase("M200")) {
                        ToastHelper.showToast(activity, loginInfoList.get(0).getMessage());
                        // after verify otp request comes in home activity
                        Intent intent = new Intent(activity, HomeActivity.class);
                        // With CLEAR_TOP, an existing HomeActivity in the task is brought forward
                        // and the activities above it are closed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    } else {
                        ToastHelper.showToast(activity, loginInfoList.get(0).getMessage());
                    }

                }
            }
        } catch (Exception e) {
            // The stack trace goes to the log, and the user sees only the generic try-again
            // message.
            e.printStackTrace();
            ToastHelper.showToast(activity, activity.getResources().getString(R.string.problem_occured_try_again));
        }
    }
}

/*
 * Handles the server reply to a change-password request. The data array is parsed into
 * ChangePasswordOTPInfo beans, and the whole response is parsed again as a Gson JsonObject to read
 * message and issuccess. Only a success flag together with a first entry whose result is M200
 * opens the OTP screen. Every other outcome shows the server message in a toast, and any exception
 * shows a generic problem message.
 */
package app.listeners;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.draladex.R;
import com.draladex.commuter.activity.ChangePasswordActivity;
import com.draladex.commuter.activity.ChangePasswordOTPActivity;
import com.draladex.commuter.api.bean.ChangePasswordOTPInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.util.ToastHelper;
import common.helper.ViewUtils;

public class ChangePasswordListener implements ApiClient.JsonCallback {

    public final ChangePasswordActivity activity;

    public ChangePasswordListener(ChangePasswordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void showError(String errorMessage, String apiName) {
        ViewUtils.printJoined("apiName : ", apiName, " errorMessage : ", errorMessage, System.out);
        ToastHelper.showToast(activity, activity.getResources().getString(R.string.problem_occured));
    }

    @Override
    public void onResponse(JSONObject response, String apiUrl) {
        try {
            // A missing data array throws, and the catch below shows the generic problem message.
            JSONArray jsonArray = response.getJSONArray("data");

            // The data array is mapped to a typed list through a TypeToken so Gson keeps the
            // element type.
            ArrayList<ChangePasswordOTPInfo> loginInfoList = new Gson().fromJson(jsonArray.toString(),
                    new TypeToken<ArrayList<ChangePasswordOTPInfo>>() {
                    }.getType());

            Gson gson = new Gson();

            // The same response is parsed a second time only to read the top-level fields.
            JsonObject jsonObject = gson.fromJson("" + response, JsonObject.class);
            // message and issuccess must both be present. A missing field makes get() return null,
            // and the resulting exception is handled the same way.
            String message = jsonObject.get("message").getAsString();
            boolean isSussess = jsonObject.get("issuccess").getAsBoolean();


            //if issuccess is true and the result is M200 it will go on ChangePasswordOTPActivity
            if (loginInfoList != null && loginInfoList.size() > 0) {
                if (isSussess) {
                    ChangePasswordOTPInfo passwordOTPInfo = loginInfoList.get(0);
                    String result = passwordOTPInfo.getResult();

                    // A null result throws here and ends in the catch, so the generic message
                    // replaces the server message.
                    if (result.equalsIgnoreCase("M200")) {
                        ToastHelper.showToast(activity, message);
                        // The server message is shown first, and then the OTP activity is started
                        // on top of this screen.
                        activity.startActivity(new Intent(activity, ChangePasswordOTPActivity.class));
                    } else {
                        ToastHelper.showToast(activity, message);
                    }
                } else {
                    ToastHelper.showToast(activity, message);
                }
            } else {
                // An empty data list still shows the server message instead of the generic one.
                ToastHelper.showToast(activity, message);
            }
        } catch (Exception e) {
            // Any exception, whether from parsing, a missing field or a null result, ends here.
            ToastHelper.showToast(activity, activity.getResources().getString(R.string.problem_occured));
        }
    }
}

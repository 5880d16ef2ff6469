/*
 * Builds a JSON body with the API credentials, the email and IsNewUser true, then posts it through
 * VolleyJsonRequest. On success the callback gets the reply JSON as a string. An error reaches the
 * callback without its type or url, and with no network an alert is shown instead of calling the
 * callback.
 */
package app.api;

import android.app.Activity;

import app.util.SessionHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the sign-up OTP to an email again (IsNewUser true) and hands the raw reply to the callback.
 */
public class OtpRequester2 {
    public final Activity activity;

    public OtpRequester2(Activity activity) {
        this.activity = activity;
    }

    public void requestOtp(String email, final OtpCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("Username", "<API_USERNAME>");
            body.put("Password", "<API_PASSWORD>");
            body.put("EmailID", email);
            body.put("IsNewUser", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new VolleyJsonRequest(activity, "https://mobileapi.example/V3/TRANSIT_API/MobileAPI/GenerateOTPAndSend",
                body, true, null, 1, new VolleyJsonRequest.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject response, String url) {
                callback.onSuccess(response.toString());
            }

            @Override
            public void onError(String type, String url) {
                // The error type and url are dropped, so the caller cannot tell a timeout from a
                // server error.
                callback.onError();
            }

            @Override
            public void onNoInternet() {
                // The no-internet case never reaches the OtpCallback; the alert is the only
                // response.
                SessionHelper.showNoInternetAlert(activity);
            }
        });
    }

    public interface OtpCallback {
        void onSuccess(String response);

        void onError();
    }
}

/*
 * Handles the OTP request made during sign-up. A "StatusCode" of "200" with a "Data" value opens
 * the OTP dialog with that data, while other statuses show the response message; failures show a
 * toast or the no-internet dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.SignUpActivity;

import org.json.JSONObject;

import app.api.VolleyJsonRequest;
import common.helper.ViewUtils;
import app.util.AppUtils;

public class OtpResponseHandler implements VolleyJsonRequest.VolleyJsonCallback {

    public final SignUpActivity activity;

    public OtpResponseHandler(final SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String message, final String apiName) {
        ViewUtils.printJoined("apiUrl : ", apiName, " : ", message, System.out);
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(final JSONObject jsonRes, final String apiName) {
        System.out.println("get OTP : response received");
        try {
            // The status is compared as a string, and a missing StatusCode throws; the catch below
            // only prints the stack trace, so nothing is shown on screen.
            final String statusCode = jsonRes.getString("StatusCode");
            // Message is optional; a response without it still proceeds on status 200.
            final String message = jsonRes.optString("Message");
            if (statusCode.equals("200")) {
                // With null as the fallback, a response that lacks Data reaches the error toast
                // instead of opening the dialog.
                final String data = jsonRes.optString("Data", null);
                if (data != null) {
                    SignUpActivity.showOtpDialog(this.activity, data);
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.error_at_otp), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
            }

        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(this.activity);
    }
}

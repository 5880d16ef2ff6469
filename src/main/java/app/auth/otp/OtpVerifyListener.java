/*
 * Submit control of the login OTP dialog. It compares the text in the activity's edtOtp with the
 * OTP string returned by the generate call: an empty field shakes the button and shows a toast,
 * and a mismatch shows the not-matched message. On a match it closes the dialog and posts the
 * first logged-in user's id, the device's Android id and a token to the UpdateIMEI endpoint, using
 * the activity's access token. On status 200 it calls activity.onImeiUpdated.
 */
package app.auth.otp;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import app.util.ToastHelper;
import common.helper.ViewUtils;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.api.bean.LoginUserInfo;
import com.draladex.commuter.api.bean.UpdateIMEIModal;

import org.json.JSONObject;

public class OtpVerifyListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final String otpData;
    public final AlertDialog dialog;
    public final Button button;

    public OtpVerifyListener(LoginActivity activity, String otpData, AlertDialog dialog, Button button) {
        this.activity = activity;
        this.otpData = otpData;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Checked first so an empty field never reaches the comparison; the shake animation runs
        // on the submit button passed to the constructor.
        if (ViewUtils.isEmpty(activity.edtOtp)) {
            button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake_error));
            Toast.makeText(activity, "Please enter OTP", 0).show();
        } else if (TextUtils.equals(otpData, activity.edtOtp.getText())) {
            // The dialog closes before the network call, so a failed update leaves only a toast on
            // the login screen.
            dialog.dismiss();
            try {
                // The try is there because JSONObject.put declares the checked JSONException.
                JSONObject param = new JSONObject();
                param.put("Username", "YOUR_API_USERNAME");
                param.put("Password", "YOUR_API_PASSWORD");
                // Requires loginUserInfo to hold at least one user; only the first entry's id is
                // sent.
                param.put("UserID", ((LoginUserInfo.LoginUser) activity.loginUserInfo.getData().get(0)).getUserID());
                param.put("strIMEI", AppUtils.getAndroidId(activity));
                param.put("strFCMToken", "1216451465545455");
                new VolleyJsonRequest(activity, "https://mobile-api.example/V3/AFCS_API/MobileAPI/UpdateIMEI", param, false, activity.accessToken, 1, new VolleyJsonRequest.VolleyJsonCallback() {
                    @Override
                    public void onError(String result, String apiUrl) {
                        System.out.println("apiUrl : " + apiUrl + " : " + result);
                        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(JSONObject response, String apiUrl) {
                        // Same pattern as the generate reply: Gson parses the JSON text, and only
                        // status 200 counts as success and hands control back to the activity.
                        UpdateIMEIModal updateIMEIModal = new Gson().fromJson("" + response, UpdateIMEIModal.class);
                        int statusCode = updateIMEIModal.getStatusCode();
                        String message = updateIMEIModal.getMessage();
                        if (statusCode == 200) {
                            activity.onImeiUpdated();
                        } else {
                            ToastHelper.showToast(activity, message);
                        }
                    }

                    @Override
                    public void onNoInternet() {
                        AppUtils.showNoInternetDialogOnce(activity);
                    }
                });
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.otp_not_matched), Toast.LENGTH_SHORT).show();
        }
    }
}

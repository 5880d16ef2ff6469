/*
 * Handles the login screen's generate-OTP reply by parsing the JSON with Gson into
 * GenerateOtpModal. When the status code is 200 and the data string is non-empty, it shows a
 * non-cancellable dialog for entering that OTP. The dialog's submit, resend and cancel controls
 * get OtpVerifyListener, OtpResendListener and CancelDialogListener, which compare the typed code
 * with the returned data, request a new code, or close the dialog. Any other status code shows the
 * server message.
 */
package app.auth.otp;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import app.util.ToastHelper;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.api.bean.GenerateOtpModal;

import org.json.JSONObject;

public class GenerateOtpCallback implements VolleyJsonRequest.VolleyJsonCallback {
    public final LoginActivity activity;

    public GenerateOtpCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String result, String apiUrl) {
        System.out.println("apiUrl : " + apiUrl + " : " + result);
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject response, String apiUrl) {
        // Gson parses the JSONObject's string form, and statusCode 200 is the only success case.
        GenerateOtpModal generateOtpModal = new Gson().fromJson("" + response, GenerateOtpModal.class);
        int statusCode = generateOtpModal.getStatusCode();
        String message = generateOtpModal.getMessage();
        if (statusCode == 200) {
            // The message is toasted on success as well, before the dialog appears; if the data is
            // empty, that toast is all the user sees.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

            String otpdata = generateOtpModal.getData();
            if (!TextUtils.isEmpty(otpdata)) {
                AlertDialog.Builder builderVerify = new AlertDialog.Builder(activity);
                LayoutInflater factoryVerify = activity.getLayoutInflater();
                final View textEntryViewVerify = factoryVerify.inflate(R.layout.mobile_number_verification_alert_dailog, null);
                builderVerify.setView(textEntryViewVerify);
                // Not cancellable, so Back or a touch outside the dialog cannot close it; only the
                // cancel button, the resend button or a matching OTP dismisses it.
                builderVerify.setCancelable(false);

                // Stored on the activity so that the verify and resend listeners, which receive
                // only the activity, reach this same input view.
                activity.edtOtp = textEntryViewVerify.findViewById(R.id.edt_otp);
                Button btnSubmit = textEntryViewVerify.findViewById(R.id.submit_button_alert_dialog);
                Button btnCancel = textEntryViewVerify.findViewById(R.id.cancel_button_alert_dialog);
                TextView btnResend = textEntryViewVerify.findViewById(R.id.otp_resendBtn);

                // The dialog is created before the listeners are set so that each listener can
                // hold it and dismiss it later.
                final AlertDialog dialog = builderVerify.create();
                btnSubmit.setOnClickListener(new OtpVerifyListener(activity, otpdata, dialog, btnSubmit));
                btnResend.setOnClickListener(new OtpResendListener(activity, dialog));
                btnCancel.setOnClickListener(new CancelDialogListener(activity, dialog));

                if (!dialog.isShowing()) {
                    dialog.show();
                }

            }
        } else {
            ToastHelper.showToast(activity, message);
        }
    }

    @Override
    public void onNoInternet() {
        // A lost connection defers to the shared no-internet dialog helper.
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

/*
 * Handles the token-check response on HomeActivity. On success it compares the token in the first
 * data entry with this device's Android ID. If they differ, it shows a dialog that cannot be
 * cancelled, and the dialog's OK button runs HomeLogoutClickListener to clear the session and
 * restart the home screen. A response without success shows its message as a toast, network errors
 * are only logged, and a missing connection shows the no-internet dialog once.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import app.util.ToastHelper;
import androidx.appcompat.app.AlertDialog;
import common.helper.ViewUtils;
import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.api.bean.GetOtpModal;

import org.json.JSONObject;

public class HomeOtpApiCallback implements VolleyJsonRequest.VolleyJsonCallback {
    public final HomeActivity activity;

    public HomeOtpApiCallback(HomeActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(JSONObject result, String apiUrl) {
        GetOtpModal objs = new Gson().fromJson("" + result, GetOtpModal.class);

        boolean isissucess = objs.isIssuccess();
        String message = objs.getMessage();

        if (isissucess) {
            // Only the first data element is checked. TextUtils.equals treats two nulls as equal,
            // and when the token matches the Android ID, nothing is shown.
            if (!TextUtils.equals(((GetOtpModal.GetOtp) objs.getData().get(0)).getToken(), AppUtils.getAndroidId(activity))) {
                // Token belongs to another device: ask the user to log in again
                String alertMessage = activity.getResources().getString(R.string.login_again_and_verify_device);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = activity.getLayoutInflater().inflate(R.layout.acc_activate_dialog, null);
                builder.setView(view);
                // Because the dialog cannot be cancelled, back or an outside tap cannot close it;
                // OK is the only way out, and it logs out.
                builder.setCancelable(false);
                Button okButton = (Button) view.findViewById(R.id.dialog_btnok);
                TextView messageText = (TextView) view.findViewById(R.id.alertMsgTxt);
                AlertDialog dialog = builder.create();
                // When the string resource is empty, the layout's own text in alertMsgTxt stays.
                if (!TextUtils.isEmpty(alertMessage)) {
                    messageText.setText(alertMessage);
                }
                // The dialog is created before the listener is built so that the listener can
                // dismiss it when OK is tapped.
                okButton.setOnClickListener(new HomeLogoutClickListener(activity, dialog));
                dialog.show();
            }
        } else ToastHelper.showToast(activity, message);
    }

    @Override
    public void onError(String error, String apiUrl) {
        ViewUtils.printJoined("apiUrl : ", apiUrl, " : ", error, System.out);
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

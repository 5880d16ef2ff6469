package app.api;

import android.util.Log;

import com.draladex.commuter.activity.ForgotUpdatePasswordActivity;
import com.android.volley.Response;

/**
 * The callback is cast to ForgotUpdatePasswordActivity.ForgotPasswordResponseHandler, so any other
 * implementation throws ClassCastException.
 */
public class ForgotPasswordSuccessListener implements Response.Listener {

    public final ForgotPasswordRequester owner;
    public final ForgotPasswordRequester.ForgotPasswordCallback callback;

    public ForgotPasswordSuccessListener(ForgotPasswordRequester owner, ForgotPasswordRequester.ForgotPasswordCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object object) {
        String response = (String) object;
        Log.d("Response", response);
        // The dialog is cancelled before the response is examined.
        if (owner.progressDialog != null) {
            owner.progressDialog.cancel();
        }
        if (response != null) {
            System.out.println("ForgotPasswordApi : " + response);

            // Any exception from onResponse is turned into onFailure on the same handler.
            try {
                ((ForgotUpdatePasswordActivity.ForgotPasswordResponseHandler) callback).onResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
                ((ForgotUpdatePasswordActivity.ForgotPasswordResponseHandler) callback).onFailure();
            }
        }
    }
}

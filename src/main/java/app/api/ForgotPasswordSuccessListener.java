package app.api;

import android.util.Log;

import com.android.volley.Response;

/**
 * Hands the reply text to the callback; an exception there is reported as onError.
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

            // Any exception from onResponse is turned into onError on the same handler.
            try {
                callback.onResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError();
            }
        }
    }
}

/*
 * Volley error handler for a forgot-password request. It logs the error, closes the owner's
 * progress dialog when one exists, then calls the callback's onError. That onError takes no
 * arguments, so the error details reach only the log.
 */
package app.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ForgotPasswordErrorListener implements Response.ErrorListener {

    public final ForgotPasswordRequester owner;
    public final ForgotPasswordRequester.ForgotPasswordCallback callback;

    public ForgotPasswordErrorListener(ForgotPasswordRequester owner, ForgotPasswordRequester.ForgotPasswordCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ERROR", "error => " + error.toString());
        // Cancels the owner's dialog if there is one, then reports onError.
        if (owner.progressDialog != null) {
            owner.progressDialog.cancel();
        }
        callback.onError();
    }
}

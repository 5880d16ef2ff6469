/*
 * Volley error handler for a VolleyJsonRequest. It closes whichever progress indicator the request
 * used, sorts the VolleyError into a type string, and passes that string with the request URL to
 * the request's callback.
 */
package app.api;

import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class VolleyErrorListener implements Response.ErrorListener {
    public final VolleyJsonRequest request;

    public VolleyErrorListener(VolleyJsonRequest request) {
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed only when it exists, was requested and is still showing. In
        // every other case the progress bar, if set, is hidden instead.
        if (request.progressDialog != null && request.showProgress && request.progressDialog.isShowing()) {
            request.progressDialog.dismiss();
        } else {
            if (request.progressBar != null) {
                request.progressBar.setVisibility(View.GONE);
            }
        }

        System.out.println("Error: " + error.getMessage());
        // TimeoutError maps to Timeout, NetworkError or NoConnectionError map to NetworkError unless
        // also ServerError or AuthFailureError, and everything else stays ServerError.
        String errorType = "ServerError";

        // TimeoutError is checked first, so it yields "Timeout" regardless of the other types.
        if (error instanceof TimeoutError) {
            errorType = "Timeout";
        } else if (!(error instanceof ServerError || error instanceof AuthFailureError)
                && (error instanceof NetworkError || error instanceof NoConnectionError)) {
            errorType = "NetworkError";
        }
        // The URL, not the error message, goes as the second argument, so the caller learns which
        // request failed but not why.
        request.callback.onError(errorType, request.url);
    }
}

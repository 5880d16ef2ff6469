/*
 * Volley success handler for a VolleyJsonRequest. It casts the reply to JSONObject, closes the
 * progress indicator, and passes a non-null reply with the request URL to the callback's
 * onSuccess.
 */
package app.api;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

public class VolleySuccessListener implements Response.Listener {
    public final VolleyJsonRequest request;

    public VolleySuccessListener(VolleyJsonRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        // Unlike the error handler, this dismisses without checking isShowing. When there is no
        // dialog, or showProgress is false, the bar is hidden instead.
        if (request.progressDialog != null) {
            if (request.showProgress)
                request.progressDialog.dismiss();
            else {
                if (request.progressBar != null) {
                    request.progressBar.setVisibility(View.GONE);
                }
            }
        } else {
            if (request.progressBar != null) {
                request.progressBar.setVisibility(View.GONE);
            }
        }
        // A null reply still closes the indicator but calls no callback method.
        if (response != null) {
            request.callback.onSuccess(response, request.url);
        }
    }
}

/*
 * Sends a JSON request through Volley as soon as it is constructed; there is no separate execute
 * step. The constructor prepares a progress dialog or shows a progress bar, then queues a
 * JsonObjectRequest on the ApiClient queue. VolleySuccessListener and VolleyErrorListener read
 * this object's public fields to close the indicator and reach the callback. Without a network,
 * onNoInternet runs and nothing is queued.
 */
package app.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.draladex.R;

import org.json.JSONObject;

import app.util.SessionHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

public class VolleyJsonRequest extends BaseApiTask {

    public Context context;
    public JSONObject params;
    public String url;
    public ProgressDialog progressDialog;
    public boolean showProgress;
    public VolleyJsonCallback callback;
    public ProgressBar progressBar;
    /**
     * In Volley, 1 is Request.Method.POST; the constructor always overwrites this default with its
     * argument.
     */
    public int requestMethod = 1;

    public VolleyJsonRequest(Context context, String url, JSONObject params, boolean showProgress, ProgressBar progressBar, int requestMethod, VolleyJsonCallback callback) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.showProgress = showProgress;
        this.progressBar = progressBar;
        this.requestMethod = requestMethod;
        this.callback = callback;

        if (showProgress) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false); // Progress Dialog will stay till the result comes
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // Connectivity is checked only after the indicator has been prepared.
        if (SessionHelper.isNetworkAvailable(context)) {
            RequestQueue queue = ApiClient.requestQueue(context);

            Request volleyRequest = new JsonObjectRequest(requestMethod, url, params,
                    new VolleySuccessListener(this), new VolleyErrorListener(this));

            // This allows a 60000 ms timeout, one retry and a backoff multiplier of 1.0, so the
            // retry also waits up to 60 seconds.
            volleyRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            // Responses are never served from Volley's cache.
            volleyRequest.setShouldCache(false);
            queue.add(volleyRequest);
            if (progressDialog != null && showProgress) {
                // The dialog is shown only after the request is queued.
                progressDialog.show();
            }
        } else {
            callback.onNoInternet();
        }
    }

    public interface VolleyJsonCallback {
        void onSuccess(JSONObject response, String url);

        void onError(String type, String url);

        void onNoInternet();
    }

}

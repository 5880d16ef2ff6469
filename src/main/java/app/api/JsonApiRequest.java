/*
 * Posts the JSON body to url through the app's shared Volley queue, using the BaseApiTask timeout,
 * retry and no-cache settings. The reply goes to a FareResponseCallback tagged with apiName, so
 * one callback can tell several requests apart. With no network it reports the "no internet"
 * string and sends nothing. The optional progress bar is shown before sending and hidden on either
 * outcome.
 */
package app.api;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.draladex.R;

import org.json.JSONObject;

import app.util.SessionHelper;

/**
 * Posts a JSON body and hands the JSON reply to the callback with the api name; the progress bar
 * shows while the request runs.
 */
public class JsonApiRequest extends BaseApiTask {

    public Activity activity;
    public JSONObject body;
    public String url, apiName;
    public ProgressBar progressBar;

    public JsonApiRequest(Activity activity, JSONObject body, String url, String apiName, ProgressBar progressBar) {
        this.activity = activity;
        this.body = body;
        this.url = url;
        this.apiName = apiName;
        this.progressBar = progressBar;
    }

    /**
     * Each call builds a new request from the current public fields, so changing body or url
     * between calls changes what is sent.
     */
    public void execute(final FareResponseCallback callback) {
        if (!SessionHelper.isNetworkAvailable(activity)) {
            callback.onError(activity.getResources().getString(R.string.no_internet), apiName);
            return;
        }
        System.out.println(apiName + " params : " + body);
        // progressBar may be null, so every use of it is guarded.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                callback.onSuccess(response, apiName);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                // errorType reduces the VolleyError to "Timeout", "NetworkError" or "ServerError";
                // the callback never sees the error object.
                callback.onError(errorType(error), apiName);
            }
        });
        prepareRequest(request);
        // The queue is shared across the app and is made on first use from the application
        // context.
        ApiClient.requestQueue(activity).add(request);
    }

    public interface FareResponseCallback {
        void onSuccess(JSONObject response, String apiName);

        void onError(String message, String apiName);
    }
}

/*
 * Volley error listener for the version check: it maps each VolleyError to the short label from
 * BaseApiTask.errorType and passes that with the request url to VersionCheckCallback.onError. It
 * keeps just the callback and url, so nothing but the log ever sees a failure.
 */
package versioncheck.api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.api.BaseApiTask;
import versioncheck.VersionCheckCallback;

/**
 * A failed check only reaches the callback's log; the app carries on.
 */
public class VersionErrorListener implements Response.ErrorListener {

    public final VersionCheckCallback callback;
    public final String url;

    public VersionErrorListener(VersionCheckService service, VersionCheckCallback callback, String url, Context context) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(BaseApiTask.errorType(error), url);
    }
}

/*
 * A Volley JsonObjectRequest that sends body with the given HTTP method to url and passes the JSON
 * reply to listener or the failure to errorListener.
 */
package versioncheck.api;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Posts the app's project id, platform and version as JSON.
 */
public class VersionCheckRequest extends JsonObjectRequest {

    public VersionCheckRequest(VersionCheckService service, int method, String url, JSONObject body,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}

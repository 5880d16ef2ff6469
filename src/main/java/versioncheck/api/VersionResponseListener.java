/*
 * Success side of the version-check request: the JSONObject is turned back into text, the
 * service's Gson maps it onto type, and the result goes with url to callback.onResponse. A
 * JsonParseException becomes callback.onError with "ParseError", so each reply reaches the
 * callback through exactly one of the two calls.
 */
package versioncheck.api;

import com.android.volley.Response;
import com.draladex.commuter.api.bean.CheckVersionApiResponse;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

import versioncheck.VersionCheckCallback;

/**
 * Reads the reply into type and hands it to the callback; an unreadable reply is an error.
 */
public class VersionResponseListener implements Response.Listener<JSONObject> {

    public final VersionCheckService service;
    public final VersionCheckCallback callback;
    public final Class<CheckVersionApiResponse> type;
    public final String url;

    public VersionResponseListener(VersionCheckService service, VersionCheckCallback callback,
                                   Class<CheckVersionApiResponse> type, String url) {
        this.service = service;
        this.callback = callback;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onResponse(JSONObject response) {
        CheckVersionApiResponse result;
        try {
            // Gson reads text rather than org.json objects, hence the round trip through toString;
            // fields the reply leaves out keep their Java defaults, such as false for the update
            // flags.
            result = service.gson.fromJson(response.toString(), type);
        } catch (JsonParseException e) {
            callback.onError("ParseError", url);
            return;
        }
        callback.onResponse(result, url);
    }
}

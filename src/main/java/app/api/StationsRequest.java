package app.api;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the stations of one transport type ("1" RMTS, "3" BRTS), as a form field.
 */
public class StationsRequest extends StringRequest {

    private final String type;

    public StationsRequest(StationsApiHelper helper, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, String type) {
        super(method, url, listener, errorListener);
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("TransportID", type);
        return params;
    }
}

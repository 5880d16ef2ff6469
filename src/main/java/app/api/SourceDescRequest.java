package app.api;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the journey search fields as a form.
 */
public class SourceDescRequest extends StringRequest {

    private final HashMap<String, String> params;

    public SourceDescRequest(SourceDescTask task, int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}

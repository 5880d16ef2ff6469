/*
 * A Volley StringRequest whose form body comes from a map filled once at construction with EmailID
 * and Password. The requester argument is not stored.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the email and the new password as form fields.
 */
public class ForgotPasswordRequest extends StringRequest {

    private final Map<String, String> params = new HashMap<>();

    public ForgotPasswordRequest(ForgotPasswordRequester requester, int method, String url, Response.Listener<String> listener,
                                 Response.ErrorListener errorListener, String email, String password) {
        super(method, url, listener, errorListener);
        params.put("EmailID", email);
        params.put("Password", password);
    }

    /**
     * Volley calls getParams when it encodes a POST or PUT body, so both fields go out
     * URL-encoded.
     */
    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}

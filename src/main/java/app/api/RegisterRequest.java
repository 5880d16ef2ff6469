package app.api;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the new user's details as form fields.
 */
public class RegisterRequest extends StringRequest {

    private final Map<String, String> params = new HashMap<>();

    public RegisterRequest(LoadingHolder holder, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, String email, String mobile, String gender,
                           String fullName, String password) {
        super(method, url, listener, errorListener);
        params.put("EmailID", email);
        params.put("MobileNo", mobile);
        params.put("Gender", gender);
        params.put("FullName", fullName);
        params.put("Password", password);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}

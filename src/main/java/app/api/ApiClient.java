package app.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.MimeTypeMap;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.draladex.R;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.SessionHelper;

/**
 * The Volley client the screens post through. Object and typed requests send the params as a JSON
 * body and parse the reply with Gson; string requests send form fields; authorised requests add
 * the stored bearer token. Replies and errors come back on the main thread with the url (or tag).
 */
public class ApiClient extends BaseApiTask {

    private static RequestQueue requestQueue;

    public Context context;
    public ProgressDialog progressDialog;

    public ApiClient(Context context) {
        this(context, true);
    }

    public ApiClient(Context context, boolean showProgress) {
        this.context = context;
        if (showProgress) {
            progressDialog = newProgressDialog(context);
        }
    }

    /** Parses the reply into type and hands it to callback.onSuccess, whatever its issuccess. */
    public void sendObjectRequest(int method, Map<String, ?> params, final String url,
                                  final ObjectCallback callback, final Class<? extends ApiStatus> type) {
        if (offline(callback, url)) {
            return;
        }
        send(new JsonObjectRequest(method, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                ApiStatus status;
                try {
                    status = new Gson().fromJson(response.toString(), type);
                } catch (RuntimeException e) {
                    callback.onError("ParseError", url);
                    return;
                }
                callback.onSuccess(status, url);
            }
        }, errorListener(callback, url)));
    }

    /** The reply's "data" is parsed as a list of type when it is an array, else as one type; a refusal goes to onError with its message. */
    public <T> void sendTypedRequest(int method, Map<String, ?> params, final String url,
                                     final TypedCallback<T> callback, final Class<?> type) {
        if (offline(callback, url)) {
            return;
        }
        send(new JsonObjectRequest(method, url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                GenericApiResponse<T> result;
                try {
                    JsonElement data = JsonParser.parseString(response.toString()).getAsJsonObject().get("data");
                    Type dataType = data != null && data.isJsonArray()
                            ? TypeToken.getParameterized(List.class, type).getType() : type;
                    result = new Gson().fromJson(response.toString(),
                            TypeToken.getParameterized(GenericApiResponse.class, dataType).getType());
                } catch (RuntimeException e) {
                    callback.onError("ParseError", url);
                    return;
                }
                if (!result.isIssuccess()) {
                    callback.onError(result.getMessage(), url);
                    return;
                }
                callback.onSuccess(result, url);
            }
        }, errorListener(callback, url)));
    }

    /** Posts params as form fields; the raw reply text goes to callback with the tag. */
    public void sendStringRequest(final Map<String, String> params, String url, final String tag, final StringCallback callback) {
        if (offline(callback, tag)) {
            return;
        }
        send(new StringRequest(Request.Method.POST, url, new ApiResponseListener(this, callback, tag),
                errorListener(callback, tag)) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }

    /** Posts body as JSON with "Authorization: Bearer" and the stored Auth token. */
    public void sendAuthorizedRequest(int method, JSONObject body, final String tag, String url, final JsonCallback callback) {
        if (!SessionHelper.isNetworkAvailable(context)) {
            callback.showError(noInternet(), tag);
            return;
        }
        send(new JsonObjectRequest(method, url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                callback.onResponse(response, tag);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                callback.showError(errorType(error), tag);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + SessionHelper.getEncryptedPrefs(context).getString("Auth", ""));
                return headers;
            }
        });
    }

    public static byte[] readFileBytes(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytes;
    }

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void send(Request<?> request) {
        System.out.println("apiUrl : " + request.getUrl());
        prepareRequest(request);
        requestQueue(context).add(request);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /** The one request queue of the app, made on first use with the application context. */
    public static synchronized RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    private String noInternet() {
        return context.getResources().getString(R.string.no_internet);
    }

    /** Without a network, callback hears "no internet" with key (the url or tag) and true is returned. */
    private boolean offline(ErrorCallback callback, String key) {
        if (SessionHelper.isNetworkAvailable(context)) {
            return false;
        }
        callback.onError(noInternet(), key);
        return true;
    }

    /** Hides the progress and hands the failure's type to callback with key (the url or tag). */
    private Response.ErrorListener errorListener(final ErrorCallback callback, final String key) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                callback.onError(errorType(error), key);
            }
        };
    }

    /** What the callbacks of the object, typed and string requests share. */
    public interface ErrorCallback {
        void onError(String message, String urlOrTag);
    }

    public interface ObjectCallback extends ErrorCallback {
        void onSuccess(ApiStatus response, String url);
    }

    public interface TypedCallback<T> extends ErrorCallback {
        void onSuccess(GenericApiResponse<T> response, String url);
    }

    public interface StringCallback extends ErrorCallback {
        void onSuccess(String response, String tag);
    }

    public interface JsonCallback {
        void onResponse(JSONObject response, String tag);

        void showError(String message, String tag);
    }
}

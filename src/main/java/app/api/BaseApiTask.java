package app.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.draladex.R;

/**
 * Shared by the request helpers: every request gets a 60 s timeout, one retry and no cache.
 */
public class BaseApiTask {

    public void prepareRequest(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        request.setShouldCache(false);
    }

    /** A "please wait" dialog that stays until the reply cancels it. */
    public static ProgressDialog newProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getResources().getString(R.string.please_wait));
        dialog.setCancelable(false);
        return dialog;
    }

    /** The error names VolleyErrorListener reports: Timeout, NetworkError or ServerError. */
    public static String errorType(VolleyError error) {
        if (error instanceof TimeoutError) {
            return "Timeout";
        } else if (!(error instanceof ServerError || error instanceof AuthFailureError)
                && (error instanceof NetworkError || error instanceof NoConnectionError)) {
            return "NetworkError";
        }
        return "ServerError";
    }
}

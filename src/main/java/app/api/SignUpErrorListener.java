package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.ToastHelper;

/**
 * Closes the holder's dialog and shows the error kind.
 */
public class SignUpErrorListener implements Response.ErrorListener {

    public final LoadingHolder holder;

    public SignUpErrorListener(LoadingHolder holder, LoadingHolder.SimpleCallback callback) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.progressDialog.cancel();
        ToastHelper.showToast(holder.context, BaseApiTask.errorType(error));
    }
}

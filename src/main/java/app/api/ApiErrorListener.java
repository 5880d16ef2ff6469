/*
 * On a Volley failure, dismisses the ApiClient's progress dialog if it is showing and toasts the
 * error kind from BaseApiTask.errorType, such as "Timeout", on the client's context. No callback
 * learns of the failure.
 */
package app.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.ToastHelper;

/**
 * Closes the client's dialog and shows the error kind.
 */
public class ApiErrorListener implements Response.ErrorListener {

    public final ApiClient apiClient;

    public ApiErrorListener(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        apiClient.hideProgress();
        ToastHelper.showToast(apiClient.context, BaseApiTask.errorType(error));
    }
}

/*
 * Handles the stop-code API reply by showing an info dialog with its message, or a toast with the
 * error text.
 */
package app.listeners;

import com.draladex.commuter.activity.StopCodeActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.util.AppUtils;
import app.util.ToastHelper;

public class StopCodeCallback implements ApiClient.TypedCallback<GenericApiResponse<ApiStatus>> {

    public final StopCodeActivity activity;

    public StopCodeCallback(StopCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String apiUrl) {
        ToastHelper.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(GenericApiResponse<GenericApiResponse<ApiStatus>> response, String apiUrl) {
        // Only the top-level message is used, and the data payload is not read.
        AppUtils.showInfoDialog(activity, response.getMessage());
    }
}

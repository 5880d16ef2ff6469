package app.api;

import com.android.volley.Response;

/**
 * Closes the client's dialog and hands the reply text to the callback with the tag.
 */
public class ApiResponseListener implements Response.Listener<String> {

    public final ApiClient apiClient;
    public final ApiClient.StringCallback callback;
    public final String tag;

    public ApiResponseListener(ApiClient apiClient, ApiClient.StringCallback callback, String tag) {
        this.apiClient = apiClient;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onResponse(String response) {
        apiClient.hideProgress();
        System.out.println("response : " + response);
        callback.onSuccess(response, tag);
    }
}

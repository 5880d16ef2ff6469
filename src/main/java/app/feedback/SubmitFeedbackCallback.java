/*
 * Receives the feedback submission reply. Gson parses the response text into FeedbackResponse.
 * Status 200 shows the returned data text and finishes the feedback activity, while any other
 * status shows the server message. Transport errors and replies that fail to parse both show the
 * invalid-server-response toast.
 */
package app.feedback;

import android.widget.Toast;

import app.api.JsonPostTask;
import app.util.ToastHelper;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.grievance.SubmitFeedbackActivity;
import com.draladex.commuter.api.bean.FeedbackResponse;

public class SubmitFeedbackCallback implements JsonPostTask.JsonPostCallback {
    public final SubmitFeedbackActivity activity;

    public SubmitFeedbackCallback(SubmitFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String apiName) {
        Toast.makeText(activity, activity.getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response , String apiName) {
        System.out.println("apiName : " + apiName + " response : " + response);
        // A null response does nothing: no toast appears and the activity stays open.
        if (response != null) {
            try {
                FeedbackResponse feedbackResponse = new Gson().fromJson(response, FeedbackResponse.class);
                int statusCode = feedbackResponse.getStatusCode();
                String msg = feedbackResponse.getMessage();
                if (statusCode == 200) {
                    String data = feedbackResponse.getData();
                    ToastHelper.showToast(activity, data);
                    activity.finish();
                }
                else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Reads the reply to a feedback submission for FeedbackActivity and reports the outcome in a
 * toast. The body is checked as JSON, parsed as an array and scanned for a "Status" value. "1"
 * closes the activity; any other status, an invalid body or a parse failure shows an error
 * message.
 */
package app.listeners;

import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.FeedbackActivity;

import app.api.ApiClient;
import app.common.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackApiListener implements ApiClient.StringCallback {
    private final FeedbackActivity activity;

    public FeedbackApiListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String apiUrl, String errorMesage) {
        Toast.makeText(activity, activity.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response, String apiUrl) {
        try {
            if (StringUtils.isJsonValid(response)) {
                // A valid JSON object that is not an array throws here and falls to the catch,
                // which reports an invalid response.
                JSONArray jsonArray = new JSONArray(response);
                String status = "";
                // A later non-null Status overwrites an earlier one, so the last one found
                // decides. If none is found, status stays empty and the reply is treated as a
                // server error.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("Status") && !jsonObject.isNull("Status")) {
                        status = jsonObject.getString("Status");
                    }
                }

                if (status.equalsIgnoreCase("1")) {
                    Toast.makeText(activity, "Feedback submitted successfully.", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
        }
    }
}

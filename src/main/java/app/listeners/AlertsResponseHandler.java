/*
 * Turns an alerts API response into the alerts screen's state. onResponse reads the "data" array
 * and parses it with Gson into alert items, then either fills the activity's list with a new
 * adapter or shows the empty-state text. showError logs the failure and shows that same
 * empty-state text, and onResponse falls back to showError on any exception.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draladex.commuter.activity.AlertsActivity;
import com.draladex.commuter.api.bean.AlertsList;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.AlertsAdapter;
import app.api.ApiClient;
import common.helper.ViewUtils;

public class AlertsResponseHandler implements ApiClient.JsonCallback {
    
    public final AlertsActivity activity;
    
    public AlertsResponseHandler(final AlertsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void showError(final String message, final String apiUrl) {
        ViewUtils.printJoined("apiName : ", apiUrl, " errorMessage : ", message, System.out);
        // Errors and empty results leave the screen in the same state, with the message visible
        // and the list hidden.
        this.activity.noNotificationText.setVisibility(View.VISIBLE);
        this.activity.alertsList.setVisibility(View.GONE);
    }
    
    @Override
    public void onResponse(final JSONObject payload, final String requestName) {
        // Any exception, including a missing or non-array "data", is handled like a request
        // error.
        try {
            final JSONArray data = payload.getJSONArray("data");
            final Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds an
            // ArrayList<AlertsList> rather than a list of raw maps.
            final Type listType = new TypeToken<ArrayList<AlertsList>>() {
            }.getType();
            final ArrayList<AlertsList> alertsLists = gson.fromJson(data.toString(), listType);
            if (alertsLists != null && alertsLists.size() > 0) {
                this.activity.alertsList.setVisibility(View.VISIBLE);
                this.activity.noNotificationText.setVisibility(View.GONE);
                final AlertsAdapter alertsAdapter = new AlertsAdapter(alertsLists);
                this.activity.alertsList.setAdapter(alertsAdapter);
                // A new adapter, layout manager and animator are attached on each response,
                // replacing whatever an earlier response set.
                final LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this.activity);
                this.activity.alertsList.setLayoutManager(verticalLayoutManager);
                this.activity.alertsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                alertsAdapter.notifyDataSetChanged();
            } else {
                this.activity.noNotificationText.setVisibility(View.VISIBLE);
                this.activity.alertsList.setVisibility(View.GONE);
            }
        } catch (final Exception ex) {
            // String.valueOf turns a null exception message into the text "null"; requestName is
            // passed where showError expects the API URL.
            this.showError(String.valueOf(ex.getMessage()), requestName);
        }
    }
}

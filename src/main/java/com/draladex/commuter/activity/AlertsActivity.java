/*
 * Screen for alerts fetched from the service. It hides both the list and the empty message, then
 * posts one authorized request whose reply goes to AlertsResponseHandler, which is given this
 * activity. The back button is wired to AlertsCloseListener.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.listeners.AlertsCloseListener;
import app.listeners.AlertsResponseHandler;

import com.draladex.R;

import org.json.JSONObject;

public class AlertsActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView toolbarTitle;
    public RecyclerView alertsList;
    public TextView noNotificationText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);

        backButton = findViewById(R.id.img_back);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);

        toolbarTitle.setText(R.string.alerts);
        alertsList = findViewById(R.id.rv_AlertsActivity_AlertList);
        noNotificationText = findViewById(R.id.txtNonotificationAvailable);


        // Both views start hidden, and nothing in this class makes either visible again.
        alertsList.setVisibility(View.GONE);
        noNotificationText.setVisibility(View.GONE);


        // The request body is an empty JSON object, sent with request type 1 like the other
        // screens.
        JSONObject JsonData = new JSONObject();
        ApiClient apiClient = new ApiClient(this);
        apiClient.sendAuthorizedRequest(1, JsonData, "GetAllAlertDetails_Pilot", "https://api.example/Transistservice/GetAllAlertDetails_Pilot", new AlertsResponseHandler(this));

        backButton.setOnClickListener(new AlertsCloseListener(this));
    }

}

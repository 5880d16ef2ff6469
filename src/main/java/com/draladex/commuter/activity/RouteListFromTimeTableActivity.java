/*
 * Shows the routes that pass through one stop. onCreate reads StopName and StopId from the intent
 * extras and finishes when either is unusable. It titles the toolbar with the stop name, hides the
 * no-data text, and sends a request for that stop. RouteListFromTimeTableListener handles the
 * reply and is given this activity, so it can reach routesList and noDataText.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.VolleyJsonRequest;
import app.listeners.BaseLocalizedActivity;
import app.listeners.RouteListFromTimeTableListener;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.draladex.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RouteListFromTimeTableActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public int stopId;
    public String stopName = "";
    public ImageView backButton;
    public TextView titleText, noDataText;
    public RecyclerView routesList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list_from_time_table);

        stopName = getIntent().getExtras().getString("StopName");
        stopId = getIntent().getExtras().getInt("StopId", DEFAULT_VALUE);

        // A missing StopId is read as DEFAULT_VALUE 0 and fails the stopId <= 0 test. An empty
        // name fails the check as well.
        if (TextUtils.isEmpty(stopName) || stopId <= 0) {
            finish();
        }

        backButton = findViewById(R.id.iv_Toolbar_BackBtn);
        titleText = findViewById(R.id.tv_Toolbar_Title);

        titleText.setText(AppUtils.emptyToZero(stopName));
        routesList = findViewById(R.id.rv_RecyclerView);
        noDataText = findViewById(R.id.tv_DataNotFound);
        // The no-data message starts hidden, before the reply arrives.
        noDataText.setVisibility(View.GONE);

        backButton.setOnClickListener(this);

        // Gson turns the map into the request body. For example, stopId 7 becomes {"stopId":7}.
        Map<String, Integer> params = new HashMap<>();
        params.put("stopId", stopId);

        String jsonRequest = new Gson().toJson(params);

        try {

            new VolleyJsonRequest(this, "https://routesapi.transit.example/api/apiCity/GetRouteListByStops",
                    new JSONObject(jsonRequest),
                    true, null, 1,
                    new RouteListFromTimeTableListener(RouteListFromTimeTableActivity.this));

        } catch (Exception e) {

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Toolbar_BackBtn:
                this.finish();
                break;
        }
    }
}

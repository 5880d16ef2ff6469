/*
 * Shows the bus route list with a search box and fetches the list from a routes service each time
 * the screen comes to the foreground. onCreate binds the views, sets the title and hint, and
 * attaches a text watcher that is given this activity. onResume builds an empty JSON body and
 * hands the request to VolleyJsonRequest. The RouteListApiCallback it creates also receives this
 * activity and handles the reply.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RouteListAdapter;
import app.api.VolleyJsonRequest;
import app.listeners.BaseLocalizedActivity;
import app.listeners.RouteListApiCallback;
import app.listeners.RouteSearchTextWatcher;

import com.draladex.R;

import org.json.JSONObject;

public class RouteListActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public ImageView backButton;
    public TextView titleText;
    public RecyclerView routesList;
    public RouteListAdapter routeAdapter;
    public EditText searchInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list);

        backButton = findViewById(R.id.iv_Toolbar_BackBtn);
        titleText = findViewById(R.id.tv_Toolbar_Title);

        titleText.setText(getResources().getString(R.string.bus_routes));

        searchInput = findViewById(R.id.et_Search);
        searchInput.setHint(getResources().getString(R.string.search_by_route_name));
        routesList = findViewById(R.id.rv_RouteListActivity_List);


        searchInput.addTextChangedListener(new RouteSearchTextWatcher(this));
        backButton.setOnClickListener(this);

    }

    /**
     * Fetching here rather than in onCreate reloads the list after the user returns from another
     * screen, not only on first launch.
     */
    @Override
    public void onResume() {
        super.onResume();


        // The route list request takes no parameters, so the body is an empty JSON object.
        JSONObject requestBody = new JSONObject();
        try {

            new VolleyJsonRequest(this, "https://routesapi.transit.example/api/apiCity/GetRouteList", requestBody,
                    true, null, 0,
                    new RouteListApiCallback(RouteListActivity.this));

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

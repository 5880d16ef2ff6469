/*
 * Lists pickup stops fetched with one GET request to the stops service when the screen is created;
 * PickupPointsCallback handles the reply. Text typed in the search box goes to
 * PickupPointsSearchWatcher, and the not-found message starts hidden.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PickupLocationAdapter;
import app.api.VolleyJsonRequest;
import app.listeners.BaseLocalizedActivity;
import app.listeners.PickupPointsCallback;
import app.listeners.PickupPointsSearchWatcher;

import com.android.volley.Request;
import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import java.util.ArrayList;

import org.json.JSONObject;

public class PickupPointsActivity
        extends BaseLocalizedActivity
        implements View.OnClickListener {
    /**
     * Starts empty; this class itself never adds to it.
     */
    public ArrayList<RMTSStopsModal.RMTSStops> stops = new ArrayList<>();
    public PickupLocationAdapter stopsAdapter;
    public ImageView backButton;
    public TextView titleView;
    public EditText searchView;
    public RecyclerView stopsList;
    public TextView notFoundView;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_pickup_points);
        backButton = findViewById(R.id.iv_Toolbar_BackBtn);
        titleView = findViewById(R.id.tv_Toolbar_Title);
        titleView.setText(getString(R.string.pickup_points));
        searchView = findViewById(R.id.et_Search);
        searchView.setHint(getString(R.string.search_pickup_points));
        stopsList = findViewById(R.id.rv_RecyclerView);
        notFoundView = findViewById(R.id.tv_DataNotFound);
        notFoundView.setVisibility(View.GONE);
        backButton.setOnClickListener(PickupPointsActivity.this);
        searchView.addTextChangedListener(new PickupPointsSearchWatcher(PickupPointsActivity.this));
        // The request is sent with an empty JSON object and this activity as context. An exception
        // while building it is ignored, so the list stays empty and the not-found text stays
        // hidden.
        try {
            new VolleyJsonRequest(
                    this,
                    "https://stops.example/api/apiRMC/SearchGetAllStopList",
                    new JSONObject(),
                    true,
                    null,
                    Request.Method.GET,
                    new PickupPointsCallback(PickupPointsActivity.this));
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back icon is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.iv_Toolbar_BackBtn:
                this.finish();
                break;
        }
    }
}

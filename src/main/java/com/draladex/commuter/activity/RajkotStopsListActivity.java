/*
 * Shows a filterable list of stops for one transport type and loads them from a stations service
 * when the screen opens. onCreate binds the views and maps the Type intent extra to an API type
 * code. It then wires the back, clear and text-filter controls. Finally it either sends a stations
 * request through a shared request queue or shows a no-internet dialog. The success and error
 * listeners built here share one StationsApiHelper and one StopsNotFoundCallback tied to this
 * activity.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.android.volley.RequestQueue;

import app.adapter.StopsFilterAdapter;
import app.api.ApiClient;
import app.api.StationsApiHelper;
import app.api.StationsErrorListener;
import app.api.StationsListener;
import app.api.StationsRequest;
import app.listeners.BaseLocalizedActivity;
import app.listeners.StopsNotFoundCallback;
import app.listeners.StopsSearchWatcher;
import app.util.SessionHelper;

import com.draladex.R;

public class RajkotStopsListActivity extends BaseLocalizedActivity implements View.OnClickListener{

    public RecyclerView stopsList;
    public ProgressBar loadingBar;
    public TextView titleText;
    public EditText filterInput;
    public ImageView backButton, clearButton;
    public StopsFilterAdapter stopsAdapter;

    /**
     * Raw Type extra from the launching intent. apiType holds the code derived from it and stays
     * empty for any value other than brts or rmts.
     */
    public String intentType = "";
    public String apiType = "";

    public View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public StopsFilterAdapter.StopSelectListener stopSelectListener = new StopsFilterAdapter.StopSelectListener() {

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rajkot_stops_list);

        getIntent().getStringExtra("from");

        stopsList = findViewById(R.id.stopsListView);
        titleText = findViewById(R.id.titalTxt);

        backButton = findViewById(R.id.backBtn);
        clearButton = findViewById(R.id.iv_FilterStopsFromListActivity_CloseBtn);
        filterInput = findViewById(R.id.et_FilterStopsFromListActivity_FilterETxt);
        loadingBar = findViewById(R.id.pb_FilterStopsFromListActivity);
        // Starts hidden. The request path below shows it again through the helper's progressBar
        // before the request is queued.
        loadingBar.setVisibility(View.GONE);


        // The Type extra must be present, since equals is called on it directly. Example: Type
        // brts gives apiType 3, and rmts gives 1.
        intentType = getIntent().getStringExtra("Type");
        if (intentType.equals("brts")) {
            apiType = "3";
        } else if (intentType.equals("rmts")) {
            apiType = "1";
        }

        backButton.setOnClickListener(finishListener);
        clearButton.setOnClickListener(this);
        // Each change to the filter text goes to StopsSearchWatcher, which is handed this
        // activity.
        filterInput.addTextChangedListener(new StopsSearchWatcher(this));


        // The helper carries the context and the progress bar. The request and both listeners take
        // it, so they all act on the same loading state.
        StationsApiHelper stationsApiHelper = new StationsApiHelper(this, loadingBar);
        String type = apiType;
        StopsNotFoundCallback callback = new StopsNotFoundCallback(this);
        // The spinner is shown and the request queued only when a network connection exists.
        // Otherwise nothing is sent and the user gets the no-internet dialog.
        if (SessionHelper.isNetworkAvailable(this)) {
            ProgressBar progressBar = stationsApiHelper.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            RequestQueue requestQueue = ApiClient.requestQueue(stationsApiHelper.context);
            // POST request for the stations of the selected transport type
            StationsRequest request = new StationsRequest(stationsApiHelper, 1,
                    "https://mobileapi.transit.example/V3/CITYAFCS_API/MobileAPI/GetStations",
                    new StationsListener(stationsApiHelper, callback),
                    new StationsErrorListener(stationsApiHelper, callback), type);
            // prepareRequest runs on the request before it enters the queue, and adding it to the
            // queue is what starts the network call.
            stationsApiHelper.prepareRequest(request);
            requestQueue.add(request);
        } else {
            SessionHelper.showNoInternetDialog(stationsApiHelper.context);
        }
    }

    @Override
    public void onClick(View v) {
        // setText notifies attached TextWatchers, so clearing the field also passes the empty text
        // to the filter watcher.
        if (v.getId() == R.id.iv_FilterStopsFromListActivity_CloseBtn) {
            filterInput.setText("");
        }
    }
}

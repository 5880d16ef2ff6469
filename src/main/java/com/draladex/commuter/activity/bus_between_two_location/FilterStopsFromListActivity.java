/*
 * Shows a filterable list of stations that can be refreshed by swiping. onCreate hooks up a
 * StopFilterTextWatcher and a StopListRefreshListener, both bound to this activity, and then
 * starts StopsLoaderTask. That task's background step only posts a StationListLoader back to the
 * UI thread. Station responses arrive through onSuccess, which hands a copy of the list to a
 * StopListUpdater on the UI thread.
 */
package com.draladex.commuter.activity.bus_between_two_location;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.listeners.BaseLocalizedActivity;
import app.route.between.stations.StationListLoader;
import app.route.between.stations.StopFilterTextWatcher;
import app.route.between.stations.StopListRefreshListener;
import app.route.between.stations.StopListUpdater;
import app.bus.adapter.StopsFilterAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.StationsList;
import com.draladex.commuter.api.bean.StationsListResponse;

import java.util.ArrayList;
import java.util.List;

public class FilterStopsFromListActivity extends BaseLocalizedActivity implements View.OnClickListener, ApiClient.ObjectCallback {

    public ImageView homeBtn, closeBtn;
    public RecyclerView stopsList;
    public EditText filterEditText;
    public TextView toolbarTitle;
    public SwipeRefreshLayout swipeRefresh;
    public StopsFilterAdapter adapter;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the "from" extra, which the caller sets to "from" or "to" depending on which stop is
     * being picked.
     */
    public String dir = "";
    public Handler handler = new Handler();
    public TextView noDataText;

    public StopsFilterAdapter.StopSelectListener adapterListener = new StopsFilterAdapter.StopSelectListener() {

    };
    public ProgressBar progressBar;

    @Override
    public void onSuccess(ApiStatus response, String message) {
        // A null, failed or empty response leaves the list as it is.
        if (response != null) {
            if (response.isIssuccess()) {
                StationsListResponse responseObj = (StationsListResponse) response;
                final List<StationsList> dataList = responseObj.getStationsList();
                if (dataList != null && !dataList.isEmpty()) {
                    // The list is copied into a new ArrayList before it is posted, so the updater
                    // gets its own list instead of the response's.
                    final ArrayList<StationsList> tempList = new ArrayList<>(dataList);
                    runOnUiThread(new StopListUpdater(this, tempList));
                }
            }
        }
    }

    @Override
    public void onError(String errorCode, String errorDesc) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_FilterStopsFromListActivity_HomeBtn:
                this.finish();
                break;
            case R.id.iv_FilterStopsFromListActivity_CloseBtn:
                // The close button only empties the filter text. Any list change then comes from
                // the text watcher.
                filterEditText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_stops_from_list);
        dir = getIntent().getStringExtra("from");
        getIntent().getStringExtra("to");
        swipeRefresh = findViewById(R.id.rv_FilterStopsFromListActivity_SwipeRefreshLayout);
        swipeRefresh.setColorSchemeResources(R.color.black);
        homeBtn = findViewById(R.id.iv_FilterStopsFromListActivity_HomeBtn);
        closeBtn = findViewById(R.id.iv_FilterStopsFromListActivity_CloseBtn);
        stopsList = findViewById(R.id.rv_FilterStopsFromListActivity_StopLists);
        filterEditText = findViewById(R.id.et_FilterStopsFromListActivity_FilterETxt);
        progressBar = findViewById(R.id.pb_FilterStopsFromListActivity);
        toolbarTitle = findViewById(R.id.txt_toolbar_title_filter);
        noDataText = findViewById(R.id.tv_no_data_found);
        progressBar.setVisibility(View.GONE);

        homeBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);

        filterEditText.addTextChangedListener(new StopFilterTextWatcher(this));
        swipeRefresh.setOnRefreshListener(new StopListRefreshListener(this));

        new StopsLoaderTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class StopsLoaderTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... voids) {
            // The loading work itself runs on the UI thread, because the background step does
            // nothing but post the loader.
            runOnUiThread(new StationListLoader(FilterStopsFromListActivity.this));
            return null;
        }

        @Override
        public void onPostExecute(Void dummy) {
            super.onPostExecute(dummy);

        }
    }

}

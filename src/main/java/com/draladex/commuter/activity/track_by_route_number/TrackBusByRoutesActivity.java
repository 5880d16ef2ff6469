/*
 * Lists every route and lets the user filter them by typing in a search box. onCreate binds the
 * layout with this activity as click handler and attaches RouteSearchWatcher to the search box. It
 * then shows the progress bar and sends the GetRoutes request, whose response AllRouteCallback
 * handles, and attaches the adapter over routeList. updateEmptyState switches between the list and
 * the no-data text, and the close and home buttons clear the search or leave the screen.
 */
package com.draladex.commuter.activity.track_by_route_number;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.ParamMapFactory;
import app.adapter.RouteAdapter;
import app.ui.binding.FilterStopsListBinding;
import app.api.ApiClient;
import app.listeners.BaseLocalizedActivity;
import app.track.route.AllRouteCallback;
import app.track.route.RouteSearchWatcher;

import com.draladex.R;
import com.draladex.commuter.api.bean.AllRouteData;

import java.util.ArrayList;
import java.util.HashMap;

public class TrackBusByRoutesActivity extends BaseLocalizedActivity implements RouteAdapter.RouteCallback, View.OnClickListener {

    public FilterStopsListBinding binding;
    /**
     * Starts empty and is handed to the adapter; it is public so helpers that receive the whole
     * activity can reach it.
     */
    public ArrayList<AllRouteData> routeList = new ArrayList<>();
    public RouteAdapter adapter;
    public Handler handler = new Handler();

    public static void updateEmptyState(TrackBusByRoutesActivity activity) {
        // A null list keeps the list visible and the no-data text hidden. Only an empty list shows
        // the no-data text.
        if (activity.routeList != null && activity.routeList.isEmpty()) {
            activity.binding.routesList.setVisibility(View.GONE);
            activity.binding.noDataText.setVisibility(View.VISIBLE);
        } else {
            activity.binding.routesList.setVisibility(View.VISIBLE);
            activity.binding.noDataText.setVisibility(View.GONE);
        }
    }

    /**
     * The first call builds the adapter over routeList and attaches it; any later call only
     * notifies the existing adapter.
     */
    public final void setupAdapter() {
        if (adapter == null) {
            adapter = new RouteAdapter(routeList, this);
            binding.routesList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_by_route);
        binding.setClickHandler(this);
        binding.routeEditText.addTextChangedListener(new RouteSearchWatcher(this));
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = ParamMapFactory.createParams();

        // Here the request is sent before setupAdapter attaches the adapter.
        new ApiClient(this, false).sendTypedRequest(1, params, "https://api.example/Transistservice/GetRoutes", new AllRouteCallback(this), AllRouteData.class);
        setupAdapter();

        // Each touch re-enables focus on the search box. Returning false leaves the event
        // unconsumed, so the EditText still handles it normally.
        binding.routeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.routeEditText.setFocusable(true);
                binding.routeEditText.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The home button goes back. The close button empties the search, which fires
        // RouteSearchWatcher, and hides clearButton with INVISIBLE so it keeps its layout space.
        // Other ids are ignored.
        int i = view.getId();
        if (i != R.id.iv_FilterStopsFromListActivity_CloseBtn) {
            if (i == R.id.iv_FilterStopsFromListActivity_HomeBtn) {
                onBackPressed();
                return;
            }
            return;
        }
        binding.routeEditText.setText("");
        binding.clearButton.setVisibility(View.INVISIBLE);
    }
}

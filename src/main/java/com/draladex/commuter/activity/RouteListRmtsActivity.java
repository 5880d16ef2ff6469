/*
 * Shows the RMTS route list through data binding and reloads it from the routes service each time
 * the screen resumes. onCreate inflates the layout with DataBindingUtil and keeps the bound
 * recycler view in routesList. onResume sends an empty JSON body through VolleyJsonRequest, and
 * RouteListRmtsListener, given this activity, handles the reply.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RmtsRouteAdapter;
import app.api.VolleyJsonRequest;
import app.listeners.BaseLocalizedActivity;
import app.listeners.RouteListRmtsListener;
import app.ui.binding.AbstractRouteListBinding;

import com.draladex.R;

import org.json.JSONObject;

public class RouteListRmtsActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public AbstractRouteListBinding binding;
    public RecyclerView routesList;
    public RmtsRouteAdapter routeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_route_list_rmts);
        setContentView(binding.getRoot());
        routesList = binding.routeList;

    }

    @Override
    public void onResume() {
        // Loading in onResume refreshes the routes whenever the user comes back to this screen,
        // not only on first launch.
        super.onResume();


        JSONObject requestBody = new JSONObject();
        try {

            new VolleyJsonRequest(this, "https://routesapi.transit.example/api/apiCity/GetRouteList", requestBody,
                    true, null, 0,
                    new RouteListRmtsListener(RouteListRmtsActivity.this));

        } catch (Exception e) {

        }


    }

    @Override
    public void onClick(View v) {
        // For the toolbar back icon id, onBackPressed is used instead of calling finish directly.
        switch (v.getId()) {
            case R.id.iv_Toolbar_BackBtn:
                onBackPressed();
                break;
        }
    }
}

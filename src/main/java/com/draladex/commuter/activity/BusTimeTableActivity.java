/*
 * Requests one route's timetable when the screen is created, using the route id taken from the
 * intent. The grid and the no-data text both start hidden, and BusTimeTableListener chooses
 * between them. The toolbar shows the routeNo extra, which is blank when that extra is absent.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.api.bean.BuTimeTableList;

import java.util.HashMap;

import app.api.ApiClient;
import app.api.ParamMapFactory;
import app.listeners.BaseLocalizedActivity;
import app.listeners.BusTimeTableBackListener;
import app.listeners.BusTimeTableListener;

/**
 * Departure times at the source of one route ("routeid", titled with "routeNo"), shown as a grid.
 */
public class BusTimeTableActivity extends BaseLocalizedActivity {

    public GridView mGridview;
    public TextView mTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_time_table);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getIntent().getStringExtra("routeNo"));
        findViewById(R.id.img_back).setOnClickListener(new BusTimeTableBackListener(this));
        mGridview = findViewById(R.id.gv_BusTimeTableActivity_Timings);
        mTextView = findViewById(R.id.tv_BusTimeTableActivity_NoData);
        // Neither view shows until the listener has a reply.
        mGridview.setVisibility(View.GONE);
        mTextView.setVisibility(View.GONE);
        // The shared base parameters plus the route id. A missing extra is put in as null.
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("routeid", getIntent().getStringExtra("routeid"));
        new ApiClient(this).sendTypedRequest(1, params, "https://api.example/Transistservice/GetBusTimeTable",
                new BusTimeTableListener(this), BuTimeTableList.class);
    }
}

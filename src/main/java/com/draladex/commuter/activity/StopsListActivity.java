/*
 * Lets the user pick a source or destination stop on the current route and returns the chosen
 * TripInfo to the caller under the extra "city_name". The route comes from the RouteManager
 * singleton: its stops list is copied into routeStations, and its trips list feeds the visible
 * adapter and the click handler. A launch key of "fromSource" selects source mode, in which any
 * tapped stop is returned. Any other key selects destination mode, which reads the source from
 * "fromstationid" and accepts only a stop that comes later in trips than that source.
 */
package com.draladex.commuter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.TripInfoAdapter;
import app.api.RouteManager;
import app.listeners.BaseLocalizedActivity;
import app.util.ToastHelper;

import com.draladex.R;
import com.draladex.commuter.api.bean.RouteWiseStationList;
import com.draladex.commuter.api.bean.TripInfo;

import java.util.ArrayList;

public class StopsListActivity extends BaseLocalizedActivity {
    public ListView stopsListView;
    public TripInfoAdapter stopsAdapter;
    public TextView titleText;
    public ImageView backButton;
    /**
     * Empty means source mode: clicks are returned without any ordering check.
     */
    public String fromStationId = "";
    /**
     * Built from RouteManager stops in onCreate; the adapter is given trips, not this list.
     */
    public ArrayList<RouteWiseStationList> routeStations;
    /**
     * Taken from the "key" extra; only "fromSource" selects source mode, and any other value,
     * including null, selects destination mode.
     */
    public String launchKey;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes RouteManager trips, the same list handed to the adapter, so the
            // tapped row and the trip match.
            TripInfo cityName = RouteManager.getInstance().trips.get(position);
            if (!fromStationId.equalsIgnoreCase("")) {
                // Tapping the source stop itself is rejected with the same message as a stop that
                // comes before the source.
                if (!fromStationId.equalsIgnoreCase(cityName.getStationid())) {
                    StopsListActivity stopsListActivity = StopsListActivity.this;
                    String stationId = cityName.getStationid();
                    // destination must come after the source on the route
                    boolean validDestination = false;
                    // Both positions start at 0 and keep the last index whose id matches; for trip
                    // ids A, B, C with source B (index 1), tapping C (index 2) passes 1 < 2, while
                    // tapping A (index 0) fails.
                    int fromSelectedPosition = 0;
                    int toSelectedPosition = 0;
                    if (RouteManager.getInstance().trips.size() > 0) {
                        new ArrayList<>();
                        for (int j = 0; j < RouteManager.getInstance().trips.size(); ++j) {
                            if (stopsListActivity.fromStationId.equalsIgnoreCase(RouteManager.getInstance().trips.get(j).getStationid()))
                                fromSelectedPosition = j;
                            if (stationId.equalsIgnoreCase(RouteManager.getInstance().trips.get(j).getStationid()))
                                toSelectedPosition = j;
                        }
                        if (fromSelectedPosition < toSelectedPosition) {
                            validDestination = true;
                        }
                    }
                    if (validDestination) {
                        Intent returnIntent = new Intent();
                        // putExtra takes the TripInfo object directly, which compiles only because
                        // TripInfo is Serializable or Parcelable; the caller reads it back from
                        // "city_name".
                        returnIntent.putExtra("city_name", cityName);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else {
                        ToastHelper.showToast(StopsListActivity.this, "" + getResources().getString(R.string.plsselproperdest));
                    }
                } else {
                    ToastHelper.showToast(StopsListActivity.this, "" + getResources().getString(R.string.plsselproperdest));
                }
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("city_name", cityName);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stops_list);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.launchKey = extras.getString("key");
            System.out.println("getKey : " + this.launchKey);
        }
        // TextUtils.equals handles a null launchKey, so a launch without extras falls through to
        // destination mode.
        if (TextUtils.equals(this.launchKey, "fromSource")) {
            this.fromStationId = "";
            this.routeStations = new ArrayList();
            // Source mode needs more than one stop, since a source that is the last stop leaves no
            // destination.
            if (RouteManager.getInstance().stops.size() > 1) {
                for (int i = 0; i < RouteManager.getInstance().stops.size(); ++i) {
                    System.out.println("stops Status : " + RouteManager.getInstance().stops.get(i).getIscovered()
                            + "stops Name : " + RouteManager.getInstance().stops.get(i).getStopname()
                            + " station Id : " + RouteManager.getInstance().stops.get(i).getStationid());
                    RouteWiseStationList stationList = new RouteWiseStationList();
                    // The id is the stop's index in RouteManager stops.
                    stationList.setId(i);
                    stationList.setStationName(RouteManager.getInstance().stops.get(i).getStopname());
                    stationList.setStationId(RouteManager.getInstance().stops.get(i).getStationid());
                    stationList.setPreviousSelected(false);
                    this.routeStations.add(stationList);
                }
                RouteManager.getInstance();
            } else {
                // Duration 0 is Toast.LENGTH_SHORT; finish() does not return from onCreate, so the
                // views below are still set up before the activity closes.
                Toast.makeText(this, "Bus reached to last stop.You can't book ticket.", 0).show();
                finish();
            }
        } else {
            // Destination mode takes the source id used by the ordering check and passed to the
            // adapter.
            this.fromStationId = extras.getString("fromstationid");
            this.routeStations = new ArrayList();
            int i = 0;
            while (i < RouteManager.getInstance().stops.size()) {
                RouteWiseStationList stationList = new RouteWiseStationList();
                stationList.setId(i);
                stationList.setStationName(RouteManager.getInstance().stops.get(i).getStopname());
                stationList.setStationId(RouteManager.getInstance().stops.get(i).getStationid());
                stationList.setPreviousSelected(false);
                this.routeStations.add(stationList);
                ++i;
            }
            // routeStations was just created, so this branch depends only on whether stops was
            // empty; an empty route shows the message and closes.
            if (this.routeStations != null && this.routeStations.size() > 0) {
                RouteManager.getInstance();
            } else {
                Toast.makeText(this, "From station can't be last stop.", 0).show();
                finish();
            }
        }
        this.stopsListView = (ListView) this.findViewById(R.id.stopsListView);
        this.titleText = (TextView) this.findViewById(R.id.titalTxt);
        this.backButton = (ImageView) this.findViewById(R.id.backBtn);
        if (TextUtils.equals(this.launchKey, "fromSource")) {
            this.titleText.setText(this.getResources().getString(R.string.selsource));
        } else {
            this.titleText.setText(this.getResources().getString(R.string.seldestination));
        }
        this.stopsListView.setOnItemClickListener(this.itemClickListener);
        this.backButton.setOnClickListener(this.backClickListener);
        // The cast requires trips to be an ArrayList at runtime.
        ArrayList<TripInfo> list = (ArrayList<TripInfo>) RouteManager.getInstance().trips;
        // The adapter also receives fromStationId, which is empty in source mode.
        this.stopsAdapter = new TripInfoAdapter(this, list, this.fromStationId);
        this.stopsListView.setAdapter(this.stopsAdapter);
    }
}

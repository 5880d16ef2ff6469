/*
 * Loads the BRTS station list when the screen is created and passes it to BrtsStopsCallback, which
 * is given this activity for the two spinners. The public fields hold the stations, the chosen
 * pair and the ids that loadRoute reads. loadRoute sends the two station ids and either shows the
 * stops between them through BrtsFareAdapter or hides the list with a not-found message.
 * fromStationId and toStationId must be set before loadRoute is called, since it sends them as
 * they stand.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.BRTSStopsModal;
import com.draladex.commuter.api.bean.BrtsStopList;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.BrtsFareAdapter;
import app.api.VolleyJsonRequest;
import app.listeners.BaseLocalizedActivity;
import app.listeners.BrtsRouteAdapterCallback;
import app.listeners.BrtsStopsCallback;
import app.util.AppUtils;
import app.util.ToastHelper;
import common.helper.ViewUtils;

/**
 * BRTS route between two stations: both spinners list the BRTS stations (BrtsStopsCallback), and
 * once two different ones are picked the stops between them are shown with fare and distance.
 */
public class BrtsBusRouteActivity extends BaseLocalizedActivity {

    public Spinner fromStopSpinner, toStopSpinner;
    public RecyclerView resultView;
    /**
     * Stations for the spinners. onCreate never creates this list, so it stays null until
     * something assigns it.
     */
    public ArrayList<BrtsStopList> stopList;
    public BrtsStopList selectedFromStation, selectedToStation;
    /**
     * Ids sent by loadRoute. Both start at 0.
     */
    public int fromStationId, toStationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brts_bus_route);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.routes);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fromStopSpinner = findViewById(R.id.sp_BrtsBusRouteActivity_From);
        toStopSpinner = findViewById(R.id.sp_BrtsBusRouteActivity_To);
        resultView = findViewById(R.id.rv_BrtsBusRouteActivity_Stops);
        // Hidden until a route with at least one stop arrives.
        resultView.setVisibility(View.GONE);
        ViewUtils.applyLinearLayout(1, false, resultView);
        // JSONObject.put can throw, so building the request is wrapped. On failure the stack trace
        // is printed, no request is sent and the spinners get no stations.
        try {
            // TransportID "3" is BRTS, as for the ticket stop list.
            new VolleyJsonRequest(this, "https://mobileapi.transit.example/V3/CITYAFCS_API/MobileAPI/GetStations",
                    new JSONObject().put("TransportID", "3"), true, null, 1, new BrtsStopsCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stops from the chosen station to the other, each with fare and km: {StatusCode, Data:[{intStationID, strStationName, Fare, KM}]}. */
    public void loadRoute() {
        try {
            // Uses the same TransportID 3 as the station list, with both ids sent as numbers.
            JSONObject body = new JSONObject().put("TransportID", "3")
                    .put("FromStationID", fromStationId).put("ToStationID", toStationId);
            new VolleyJsonRequest(this, "https://mobileapi.transit.example/V3/CITYAFCS_API/MobileAPI/GetBRTSRouteFare",
                    body, true, null, 1, new VolleyJsonRequest.VolleyJsonCallback() {
                        @Override
                        public void onSuccess(JSONObject response, String url) {
                            // Gson parses a string, so the JSONObject is turned back into its text
                            // form first.
                            BRTSStopsModal modal = new Gson().fromJson("" + response, BRTSStopsModal.class);
                            // A 200 status with an empty stop list is treated like any other
                            // failure.
                            if (modal.getStatusCode() == 200 && !modal.getData().isEmpty()) {
                                resultView.setAdapter(new BrtsFareAdapter(BrtsBusRouteActivity.this, modal.getData(),
                                        new BrtsRouteAdapterCallback(BrtsBusRouteActivity.this)));
                                resultView.setVisibility(View.VISIBLE);
                            } else {
                                // Hiding the list here stops an earlier route's stops from staying
                                // on screen beside the not-found message.
                                resultView.setVisibility(View.GONE);
                                ToastHelper.showToast(BrtsBusRouteActivity.this, getString(R.string.data_not_found));
                            }
                        }

                        @Override
                        public void onError(String error, String url) {
                            // The error text is shown exactly as received.
                            Toast.makeText(BrtsBusRouteActivity.this, error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNoInternet() {
                            // Having no connection is reported through AppUtils' no-internet
                            // dialog rather than a toast.
                            AppUtils.showNoInternetDialogOnce(BrtsBusRouteActivity.this);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

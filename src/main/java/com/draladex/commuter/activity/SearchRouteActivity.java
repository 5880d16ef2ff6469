/*
 * Lets the user choose an origin and a destination stop in two autocomplete fields and search for
 * routes between them. onCreate posts an empty body to fetch every stop, and
 * SearchRouteStopsCallback receives this activity to handle that reply. Picking an item in either
 * field goes to a separate origin or destination listener, which also receives the activity. The
 * search button checks fromStop and toStop, then posts their ids and passes the reply to
 * RouteListCallback.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.VolleyJsonRequest;
import app.listeners.BaseLocalizedActivity;
import app.listeners.RouteListCallback;
import app.listeners.SearchRouteDestItemListener;
import app.listeners.SearchRouteOriginItemListener;
import app.listeners.SearchRouteStopsCallback;
import app.util.ToastHelper;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SearchRouteActivity extends BaseLocalizedActivity implements View.OnClickListener {
    public AppCompatAutoCompleteTextView fromET, toET;
    public Button searchButton;
    public RecyclerView rv_RecyclerView;
    /**
     * Created empty so that it is non-null before the stop request returns.
     */
    public ArrayList<RMTSStopsModal.RMTSStops> stopList = new ArrayList<>();
    /**
     * Null until a stop is chosen. The search button refuses to send while either stop is null.
     */
    public RMTSStopsModal.RMTSStops fromStop;
    public RMTSStopsModal.RMTSStops toStop;

    public ImageView backButton;
    public TextView titleText;
    public TextView noDataText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_route);

        backButton = findViewById(R.id.iv_Toolbar_BackBtn);
        titleText = findViewById(R.id.tv_Toolbar_Title);
        titleText.setText(getResources().getString(R.string.searchroutes));

        fromET = findViewById(R.id.et_SearchRouteActivity_From);
        toET = findViewById(R.id.et_SearchRouteActivity_To);
        searchButton = findViewById(R.id.et_SearchRouteActivity_SearchBtn);
        rv_RecyclerView = findViewById(R.id.rv_RecyclerView);

        noDataText = findViewById(R.id.tv_DataNotFound);
        // The no-data text starts hidden.
        noDataText.setVisibility(View.GONE);


        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        fromET.setOnItemClickListener(new SearchRouteOriginItemListener(this));
        toET.setOnItemClickListener(new SearchRouteDestItemListener(this));

        try {
            // The all-stops endpoint receives an empty JSON object {}.
            JSONObject body = new JSONObject();
            new VolleyJsonRequest(
                    SearchRouteActivity.this,
                    "https://transit-api.example/api/apiTransit/SearchGetAllStopList",
                    body,
                    true,
                    null,
                    0,
                    new SearchRouteStopsCallback(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Toolbar_BackBtn:
                finish();
                break;
            case R.id.et_SearchRouteActivity_SearchBtn:

                boolean isValid = true;

                // The checks run in order (origin, destination, then sameness), and only the first
                // failing check shows its toast.
                if (fromStop == null) {
                    isValid = false;
                    ToastHelper.showToast(this, "Select From");
                } else if (toStop == null) {
                    isValid = false;
                    ToastHelper.showToast(this, "Select To");
                } else if (fromStop.getStopid() == toStop.getStopid()) {
                    isValid = false;
                    ToastHelper.showToast(this, "Select different stops");
                }


                if (isValid) {
                    int fromStopId = fromStop.getStopid();
                    int toStopId = toStop.getStopid();

                    Map<String, Object> jsonParams = new HashMap<>();
                    // Example: stops 7 and 12 give the body {"fromStationId":7,"toStationId":12}.
                    jsonParams.put("fromStationId", fromStopId);
                    jsonParams.put("toStationId", toStopId);

                    String strParam = new Gson().toJson(jsonParams);

                    JSONObject body = null;

                    try {
                        body = new JSONObject(strParam);

                        new VolleyJsonRequest(
                                SearchRouteActivity.this,
                                "https://transit-api.example/api/apiTransit/SearchGetRouteListByStation",
                                body,
                                true,
                                null,
                                1,
                                new RouteListCallback(this));

                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }
}

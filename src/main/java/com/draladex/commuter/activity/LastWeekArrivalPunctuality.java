/*
 * Shows last week's arrival punctuality for one trip. onCreate reads route id, trip id, route
 * number and end-station names from the intent and fills the header. It starts with the "no
 * record" view shown and the list hidden, then sends one request with routeid and tripid, whose
 * response goes to a LastWeekPunctualityListener built around this activity. onSuccess, from
 * ApiClient.ObjectCallback, fills punctualityList from a successful response. It creates the
 * PunctualityAdapter on the first non-empty result and only notifies it afterwards; onError shows
 * the message as a toast. Several fields are public, so code outside this class can read or fill
 * them.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import app.adapter.PunctualityAdapter;
import app.listeners.LastWeekPunctualityListener;
import app.api.ApiClient;
import app.api.ApiStatus;
import com.draladex.commuter.api.bean.GetAllStationsFromScheduleNoResponse;
import com.draladex.commuter.api.bean.LaseWeekPunctualityInfoResponse;
import com.draladex.commuter.api.bean.LastWeekPunctualityInfo;
import com.draladex.commuter.api.bean.StationsInfo;
import app.util.ToastHelper;
import app.api.ParamMapFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class LastWeekArrivalPunctuality extends AppCompatActivity implements ApiClient.ObjectCallback
{

    PunctualityAdapter punctualityAdapter;
    ImageView backButton;
    public RecyclerView listView;
    /**
     * Default for the routeId and tripId extras when the intent lacks them.
     */
    private static final int EMPTY_INT = 0;
    /**
     * The adapter keeps a reference to this list, so onSuccess changes its contents in place
     * rather than replacing it.
     */
    ArrayList<LastWeekPunctualityInfo> punctualityList = new ArrayList<LastWeekPunctualityInfo>();
    public ArrayList<Integer> stopIds = new ArrayList<>();
    public ArrayList<String> stationNames = new ArrayList<>();
    private  TextView titleView;
    public TextView noRecordView,serviceNoView,routeNameView;

    private String routeNo="";
    private String fromStationName = "";
    private String toStationName = "";

    private int routeId;
    public int tripId;

    public Spinner stationSpinner;
    public ArrayList<StationsInfo> stationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_week_arrival_punctuality);



        backButton=(ImageView)findViewById(R.id.img_back);
        noRecordView=findViewById(R.id.tvnorecord);
        titleView=(TextView)findViewById(R.id.tv_toolbar_title);
        listView=(RecyclerView)findViewById(R.id.lvLastWeek);

        serviceNoView=findViewById(R.id.txtServiceNo);
        routeNameView=findViewById(R.id.fromtoStationName);
       stationSpinner = (Spinner)findViewById(R.id.sp_stopName);

       titleView.setText(getString(R.string.last_week_arrival_punctuality_single_line));

        backButton.setOnClickListener(backClickListener);
         // Replaced before any response can arrive, so the adapter created later shares this
         // instance.
         punctualityList = new ArrayList<>();
         stationList = new ArrayList<>();


        // Starting state until a successful, non-empty response arrives.
        listView.setVisibility(View.GONE);
        noRecordView.setVisibility(View.VISIBLE);


        // A missing extra gives 0, and that 0 is then sent in the request.
        routeId = getIntent().getIntExtra("routeId",  EMPTY_INT);
        tripId = getIntent().getIntExtra("tripId",  EMPTY_INT);
        String scheduleNo = getIntent().getStringExtra("scheduleNo");
         routeNo = getIntent().getStringExtra("routeNo");
         fromStationName = getIntent().getStringExtra("fromStationname");
         toStationName = getIntent().getStringExtra("toStationname");
        // StringBuilder appends a null String as the text "null", so a missing routeNo shows
        // "null".
        serviceNoView.setText(new StringBuilder().append("").append(routeNo).toString());

        // For example, "A" and "B" are shown as "A-B".
        routeNameView.setText(new StringBuilder().append("").append(fromStationName).append("-").append(toStationName).toString());


        ApiClient apiClient = new ApiClient(LastWeekArrivalPunctuality.this);

        // The factory supplies the base parameters; route and trip ids are added to them.
        HashMap<String,Object> params = ParamMapFactory.createParams();
        params.put("routeid",routeId);
        params.put("tripid",tripId);


        // Request type 1; the response is parsed as GetAllStationsFromScheduleNoResponse and
        // handed to the listener, not directly to this activity.
        apiClient.sendObjectRequest(1, params, "https://api.transit.example/Transistservice/GetAllStationsFromScheduleNo_Pilot", new LastWeekPunctualityListener(this), GetAllStationsFromScheduleNoResponse.class);
    }

    @Override
    public void onSuccess(ApiStatus apiStatus, String type) {
        // A null or unsuccessful status leaves every view as it was.
        if (apiStatus != null) {
            if (apiStatus.isIssuccess()) {

                // clear plus addAll keeps the same list object the adapter holds, which is why
                // notifyDataSetChanged below is enough.
                ArrayList<LastWeekPunctualityInfo> dataList = ((LaseWeekPunctualityInfoResponse) apiStatus).getDataList();
                punctualityList.clear();
                punctualityList.addAll(dataList);

                // The list is shown first, then hidden again below if the response held no rows.
                listView.setVisibility(View.VISIBLE);
                noRecordView.setVisibility(View.GONE);

                if ((punctualityList != null) && (!punctualityList.isEmpty())) {

                    // The first non-empty result creates the adapter and layout manager; later
                    // results reuse them.
                    if (punctualityAdapter == null) {
                        punctualityAdapter = new PunctualityAdapter(punctualityList, LastWeekArrivalPunctuality.this,adapterListener);
                        listView.setLayoutManager(new LinearLayoutManager(this));
                        listView.setAdapter(punctualityAdapter);
                    }
                    else {
                        punctualityAdapter.notifyDataSetChanged();
                    }
                }
                else {
                    noRecordView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            }
        }

    }


    @Override
    public void onError(String message, String errorType) {
        // Every error only shows its message; the views keep their current state.
        ToastHelper.showToast(this,message);
    }





    /*
     * A click listener for the back button of the toolbar.
     * */
    private View.OnClickListener backClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Passed to every adapter this screen creates; it overrides no methods.
     */
    PunctualityAdapter.PunctualityClickListener adapterListener = new PunctualityAdapter.PunctualityClickListener() {
    };



}

/*
 * Lists scheduled and running vehicles by service number. onCreate binds the views, attaches the
 * back, journey-planner, stop and search-text listeners, and sends a string request tagged
 * "GetListOfScheduleandRunningVehicle". ResponseHandler receives this activity and fills
 * mServiceNumberList, mServiceAdapter and the visibility of list_item and tvnorecord.
 * ServiceNumberSearchWatcher also receives the activity and reacts to text typed into the search
 * box.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.ServiceNumberAdapter;
import app.api.ApiClient;
import app.listeners.PlanJourneyClickListener;
import app.listeners.ServiceNumberSearchWatcher;
import app.listeners.StopActivityClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.draladex.R;
import com.draladex.commuter.api.bean.ServiceNumberInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchByServiceNumber extends AppCompatActivity{

    public EditText searchEdittext;
    public ListView list_item;
    public ServiceNumberAdapter mServiceAdapter;
    public TextView tvnorecord;
    public LinearLayout searchLayout,stopLayout;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_service_number);

        searchEdittext= findViewById(R.id.edtsearchServiceNumber);
        list_item= findViewById(R.id.serviceList);
        tvnorecord=findViewById(R.id.tvnorecord);
        searchLayout = findViewById(R.id.lnsearch);
        stopLayout = findViewById(R.id.lnstop);
        LinearLayout mapLayout=findViewById(R.id.lnroutes);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(backClickListener);
        searchLayout.setOnClickListener(new PlanJourneyClickListener(this));
        stopLayout.setOnClickListener(new StopActivityClickListener(this));
        searchEdittext.addTextChangedListener(new ServiceNumberSearchWatcher(this));
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("", "");
        // The tag passed here must equal the one ResponseHandler checks, or the reply is ignored
        // and the list stays empty.
        new ApiClient(this).sendStringRequest(parameter,
                "https://schedule-api.example/Transistservice/GetListOfScheduleandRunningVehicle",
                "GetListOfScheduleandRunningVehicle",
                responseListener);
    }

    /**
     * Field initialisers run when the activity is constructed, before onCreate, so
     * responseListener and backClickListener already exist when onCreate passes them on.
     */
    public ApiClient.StringCallback responseListener = new ResponseHandler(this);
    public View.OnClickListener backClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    /**
     * Null until the first handled response. ResponseHandler replaces it with a new list on each
     * response.
     */
    public ArrayList<ServiceNumberInfo> mServiceNumberList;
}

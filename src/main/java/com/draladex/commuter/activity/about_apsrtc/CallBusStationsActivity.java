/*
 * Shows a searchable list of bus station contacts. onCreate finds the views and sends the back and
 * clear buttons to this class's onClick. It attaches a BusStationSearchWatcher to the search box
 * and posts a "ContactUs" request with id "11" through ApiClient. The response goes to a
 * BusStationContactsCallback, which receives this activity. contacts starts empty and adapter
 * starts null, and this class never assigns either of them. setListVisible switches between the
 * list and the "no contacts" text.
 */
package com.draladex.commuter.activity.about_apsrtc;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ContactListAdapter;
import app.api.ApiClient;
import app.listeners.about.BusStationContactsCallback;
import app.listeners.about.BusStationSearchWatcher;

import com.draladex.R;
import com.draladex.commuter.api.bean.BusStationContactListResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class CallBusStationsActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView busStationsList;
    public ArrayList<BusStationContactListResponse> contacts = new ArrayList<>();
    public ContactListAdapter adapter;
    public TextView noContactsText, toolbarTitle;
    public ImageView backButton, clearButton;
    public EditText searchInput;
    public LinearLayout categoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_bus_stations);

        busStationsList = (RecyclerView)findViewById(R.id.rv_CallBusStationsActivity);
        noContactsText = (TextView)findViewById(R.id.tvnocontactsAvailable);
        toolbarTitle = (TextView)findViewById(R.id.tv_toolbar_title);
        clearButton = (ImageView)findViewById(R.id.iv_CallBusStationsActivity_CloseBtn);
        searchInput = (EditText)findViewById(R.id.et_contactName);
        categoryList = (LinearLayout)findViewById(R.id.ll_categoryList);
        backButton = (ImageView)findViewById(R.id.img_back);

        toolbarTitle.setText("RTC Contacts");
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Taps on categoryList reach onClick, which has no case for its id, so they do nothing.
        categoryList.setOnClickListener(this);
        searchInput.addTextChangedListener(new BusStationSearchWatcher(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("id","11");

        ApiClient apiClient = new ApiClient(this);
        // This class does not handle the result itself. It receives the response only through the
        // callback, which is given this activity.
        apiClient.sendStringRequest(params,"https://api.example/Transistservice/ContactUs","ContactUs",new BusStationContactsCallback(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.iv_CallBusStationsActivity_CloseBtn:
                // Setting the text to "" fires the search box's TextWatcher callbacks, so the
                // search watcher also receives the cleared query.
                searchInput.setText("");
                break;

        }

    }

    /**
     * Keeps exactly one of the list and the empty-message view visible: true shows the list, and
     * false shows the "no contacts" text.
     */
    public static void setListVisible(CallBusStationsActivity context, boolean type) {

        if (type) {
            context.busStationsList.setVisibility(View.VISIBLE);
            context.noContactsText.setVisibility(View.GONE);
        } else {
            context.busStationsList.setVisibility(View.GONE);
            context.noContactsText.setVisibility(View.VISIBLE);
        }

    }

}

/*
 * Lets the user pick several service types and returns the picks to the caller. The starting picks
 * come from the "selectedServices" extra. loadServiceTypes fetches every service type, marks those
 * already picked as checked, and either builds the adapter or refreshes it. Rows are drawn by
 * BusServiceAdapter with a ServiceTypeListCallback bound to this activity. Done returns
 * selectedServices as "selectedServiceType" with RESULT_OK.
 */
package com.draladex.commuter.activity.bus_between_two_location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ParamMapFactory;
import app.api.ApiClient;
import app.api.ApiStatus;
import app.listeners.BaseLocalizedActivity;
import app.route.between.stations.ServiceTypeListCallback;
import app.bus.adapter.BusServiceAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.AllServiceTypeResponse;
import com.draladex.commuter.api.bean.ServiceListModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeListActivity extends BaseLocalizedActivity implements View.OnClickListener {
    public ImageView backBtn;
    public RecyclerView serviceList;
    public LinearLayout cancelBtn, doneBtn, resetBtn, parentLayout;
    public TextView noDataText;
    public ProgressBar progressBar;
    public BusServiceAdapter adapter;
    /**
     * Seeded from the caller's extra, cleared by Reset, and sent back on Done.
     */
    public ArrayList<ServiceListModel> selectedServices = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ServiceTypeListActivity_BackBtn:
                finish();
                break;
            case R.id.ll_ServiceTypeListActivity_CancelBtn:
                // An empty pick is reported as RESULT_OK, so the caller clears its filter.
                // Otherwise the screen finishes without setting a result.
                if (selectedServices.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedServiceType", selectedServices);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.ll_ServiceTypeListActivity_DoneBtn:
                Intent intent = new Intent();
                intent.putExtra("selectedServiceType", selectedServices);
                setResult(Activity.RESULT_OK, intent);
                // The result is set before onBackPressed, so it is in place when the activity
                // finishes.
                onBackPressed();
                break;
            case R.id.ll_ServiceTypeListActivity_ResetBtn:
                // With the picks cleared, the reload marks no row from the selection.
                selectedServices.clear();
                loadServiceTypes();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_type_list);
        backBtn = findViewById(R.id.iv_ServiceTypeListActivity_BackBtn);
        serviceList = findViewById(R.id.rv_ServiceTypeListActivity_ServicesList);
        cancelBtn = findViewById(R.id.ll_ServiceTypeListActivity_CancelBtn);
        doneBtn = findViewById(R.id.ll_ServiceTypeListActivity_DoneBtn);
        resetBtn = findViewById(R.id.ll_ServiceTypeListActivity_ResetBtn);
        parentLayout = findViewById(R.id.ll_service_type_parent);
        progressBar = findViewById(R.id.pb_ServiceTypeListActivity);
        noDataText = findViewById(R.id.tv_no_data_found);

        progressBar.setVisibility(View.GONE);
        backBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        doneBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);

        // A null or empty extra leaves selectedServices empty, so no row starts checked.
        ArrayList<ServiceListModel> list = (ArrayList<ServiceListModel>) getIntent().getSerializableExtra("selectedServices");
        if (list != null && !list.isEmpty()) {
            selectedServices.addAll(list);
        }
        loadServiceTypes();

    }

    public final void loadServiceTypes() {
        new ApiClient(this, true).sendObjectRequest(1, ParamMapFactory.createParams(),
                "https://transit.example/Transistservice/GetAllServiceType",
                new ApiClient.ObjectCallback() {
                    @Override
                    public void onSuccess(ApiStatus response, String message) {
                        // A failed response or an empty list leaves the screen unchanged, and the
                        // list and no-data views keep their current visibility.
                        if (response != null && response.isIssuccess()) {
                            AllServiceTypeResponse allServiceTypeResponse = (AllServiceTypeResponse) response;
                            List<ServiceListModel> serviceListModels = allServiceTypeResponse.getServiceList();
                            if (serviceListModels != null && !serviceListModels.isEmpty()) {
                                final ArrayList<ServiceListModel> tempList = new ArrayList<>(serviceListModels);
                                // Mark the services that were already selected
                                for (int i = 0; i < selectedServices.size(); i++) {
                                    // indexOf matches through ServiceListModel's equals, so
                                    // marking depends on how that type defines equality. Picks
                                    // that are not in the fetched list are skipped.
                                    int index = tempList.indexOf(selectedServices.get(i));
                                    if (index >= 0) {
                                        tempList.get(index).setChecked(true);
                                    }
                                }
                                // The adapter and layout manager are created on the first load
                                // only. A Reset reload swaps in the new list and calls
                                // notifyDataSetChanged.
                                if (adapter == null) {
                                    adapter = new BusServiceAdapter(ServiceTypeListActivity.this, tempList, new ServiceTypeListCallback(ServiceTypeListActivity.this));
                                    serviceList.setLayoutManager(new LinearLayoutManager(ServiceTypeListActivity.this, LinearLayoutManager.VERTICAL, false));
                                    serviceList.setAdapter(adapter);
                                } else {
                                    adapter.services = tempList;
                                    adapter.notifyDataSetChanged();
                                }
                                parentLayout.setVisibility(View.VISIBLE);
                                noDataText.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorDesc) {
                        // Any request error shows the not-found toast and leaves the list as it
                        // was.
                        Toast.makeText(ServiceTypeListActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }, AllServiceTypeResponse.class);
    }
}

/*
 * Lists the signed-in user's raised grievance tickets. onCreate binds the layout and starts
 * loadTickets, which posts the user id to the ticket endpoint. The callback replaces ticketList
 * with the returned data. It then either attaches an expandable adapter, with this activity as
 * grievance, ticket and attachment host, or shows the empty-state title. onClick handles only the
 * back icon.
 */
package com.draladex.commuter.activity.grievance;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.listeners.BaseLocalizedActivity;
import app.adapter.GrievanceExpandableAdapter;
import app.api.ApiClient;
import app.api.ApiStatus;
import app.ui.binding.RecyclerToolbarBaseBinding;
import app.util.SessionHelper;
import app.util.ToastHelper;
import app.api.ParamMapFactory;

import com.draladex.R;
import com.draladex.commuter.api.bean.GetRaiseTicketResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGrievanceActivity extends BaseLocalizedActivity implements View.OnClickListener, GrievanceExpandableAdapter.GrievanceHost, GrievanceExpandableAdapter.TicketHost, GrievanceExpandableAdapter.AttachmentHost {

    public static final int DEFAULT_CODE = 0;
    public RecyclerToolbarBaseBinding binding;
    public ArrayList<GetRaiseTicketResponse.RaiseTicketData> ticketList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RecyclerToolbarBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_grievance);
        loadTickets();
        binding.setClickHandler(this);
        binding.toolbarBinding.titleView.setText(getString(R.string.my_grievance));
    }

    /**
     * The request runs asynchronously, and onCreate assigns the binding before calling this, so
     * the callback can use it.
     */
    public final void loadTickets() {
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("userid", SessionHelper.getUserId(this));
        ApiClient apiClient = new ApiClient(this, true);
        apiClient.sendObjectRequest(1, params, "https://transitapi.example/Transistservice/GetRaiseTicket", new ApiClient.ObjectCallback() {
            @Override
            public void onError(String message, String errorResponse) {
                // Errors show ApiClient's message, and any list from an earlier load stays on
                // screen.
                ToastHelper.showToast(MyGrievanceActivity.this, message);
            }

            @Override
            public void onSuccess(ApiStatus response, String successString) {
                // A missing or unsuccessful response returns without a message, leaving the list
                // and views as they were.
                if (response == null || !response.isIssuccess()) {
                    return;
                }
                GetRaiseTicketResponse response1 = (GetRaiseTicketResponse) response;
                List<GetRaiseTicketResponse.RaiseTicketData> list = response1.getData();
                // Clearing before adding makes a repeated load replace the tickets rather than
                // append, e.g. 3 old and 2 new tickets leave 2.
                ticketList.clear();
                ticketList.addAll(list);
                // The title acts as the empty-state text: it is hidden first and shown again only
                // when no tickets came back.
                binding.titleView.setVisibility(View.GONE);
                if (!ticketList.isEmpty()) {
                    // Each load builds a new adapter over the shared ticketList, with this
                    // activity in all three host roles.
                    GrievanceExpandableAdapter adapter = new GrievanceExpandableAdapter(ticketList, MyGrievanceActivity.this, MyGrievanceActivity.this, MyGrievanceActivity.this);
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    binding.titleView.setVisibility(View.VISIBLE);
                }
            }
        }, GetRaiseTicketResponse.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
}

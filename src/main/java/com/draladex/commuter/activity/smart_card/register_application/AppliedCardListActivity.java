/*
 * Lists the smart card applications the signed-in user has submitted and lets them start a new
 * one. onCreate binds the layout and attaches an adapter built over responseList. onStart then
 * asks the server for the list each time the screen becomes visible and hands the response to
 * AppliedCardListCallback along with this activity. updateListVisibility switches between the list
 * with its header and the llRrcButtons group.
 */
package com.draladex.commuter.activity.smart_card.register_application;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.ParamMapFactory;

import com.draladex.R;
import app.listeners.BaseLocalizedActivity;
import app.api.ApiClient;
import com.draladex.commuter.api.bean.smart_card_recharge.AppliedCardListResponse;
import app.ui.binding.ApplySmartCardBindingImpl;
import app.util.SessionHelper;
import smartcard.recharge.list.AppliedCardAdapter;
import smartcard.recharge.list.AppliedCardListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppliedCardListActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public ApplySmartCardBindingImpl binding;
    public AppliedCardAdapter adapter;
    /**
     * Given to AppliedCardAdapter when the adapter is first built. setupRecyclerView later only
     * notifies the adapter and never hands it another list, so this field should not be
     * reassigned.
     */
    public List<AppliedCardListResponse> responseList = new ArrayList<>();

    // Shows the card list when there is data, else the empty view
    public static void updateListVisibility(AppliedCardListActivity activity, boolean hasData) {
        // The method is static and takes the activity, so any code holding the activity can switch
        // the views. binding must already be set in onCreate.
        if (!hasData) {
            activity.binding.llRrcButtons.setVisibility(View.VISIBLE);
            activity.binding.listHeaderLayout.setVisibility(View.GONE);
            activity.binding.rvRrcList.setVisibility(View.GONE);
        } else {
            activity.binding.llRrcButtons.setVisibility(View.GONE);
            activity.binding.listHeaderLayout.setVisibility(View.VISIBLE);
            activity.binding.rvRrcList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_applied_smart_card_list);
        binding.setClickListener(this);

        // Adapter for list of applied smart cards
        setupRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart, not onCreate, so the list is fetched again whenever the screen
        // returns, for example after leaving NewSmartCardRegistrationActivity.
        getAllSmartCards();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.btn_new_application:
            // Both buttons open the same registration form.
            case R.id.btn_fresh_application:
                startActivity(new Intent(this, NewSmartCardRegistrationActivity.class));
                break;
        }
    }

    public final void setupRecyclerView() {
        // The adapter is created only once, over responseList. Later calls just report that the
        // data changed.
        if (adapter == null) {
            adapter = new AppliedCardAdapter(responseList);
            binding.rvRrcList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * API call
     */
    private void getAllSmartCards() {
        HashMap<String, Object> params = ParamMapFactory.createParams();
        // The mobile number comes from encrypted preferences and is sent as an empty string when
        // none is stored.
        params.put("strMobileNo", SessionHelper.getEncryptedPrefs(this).
                getString("USER_MOBILE_NO", ""));
        params.put("intRequestedByUserID", SessionHelper.getUserId(this));
        // The reply is parsed as AppliedCardListResponse and delivered to AppliedCardListCallback,
        // which is given this activity.
        new ApiClient(AppliedCardListActivity.this)
                .sendTypedRequest(1, params,
                        "https://mobileapi.example/Transit_MobileAPI//api/SmartCard/GetAppliedNewSmartCardRequests",
                        new AppliedCardListCallback(this),
                        AppliedCardListResponse.class);
    }

}

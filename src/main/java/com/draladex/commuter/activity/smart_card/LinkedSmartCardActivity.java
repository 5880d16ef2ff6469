/*
 * Looks up smart cards by mobile number or by card number, lists the results, and opens the tapped
 * card in the screen for the action in the "card_action" extra. onCreate reads that action once
 * into the action field. onClick validates the chosen search and posts it, and onSuccess fills the
 * RecyclerView with a LinkedCardAdapter. openCard uses the same action field to pick the next
 * screen.
 */
package com.draladex.commuter.activity.smart_card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.block_card.BlockCardDetailActivity;
import com.draladex.commuter.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;

import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import app.api.ParamMapFactory;
import app.smartcard.recharge.ui.LinkedCardAdapter;
import app.common.CommonConstants;
import app.listeners.BaseLocalizedActivity;
import app.ui.binding.LinkCardBindingImpl;
import app.util.ToastHelper;
import common.helper.ViewUtils;

/**
 * Finds the smart cards of a mobile number or a card number, then opens the chosen card in the
 * screen of the action asked for ("card_action": block, replace, none = recharge).
 */
public class LinkedSmartCardActivity extends BaseLocalizedActivity implements View.OnClickListener, ApiClient.TypedCallback<List<CardDetailsResponse>> {

    public LinkCardBindingImpl binding;
    public RecyclerView cardList;
    /**
     * Null when the extra is absent. Every check compares only against BLOCK_CARD and
     * REPLACE_CARD, so null or any other value means recharge.
     */
    public CommonConstants.CardAction action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_linked_smart_card);
        action = (CommonConstants.CardAction) getIntent().getSerializableExtra("card_action");
        // The first binding pass clears the listeners, so it runs before they are set.
        binding.executePendingBindings();
        // The same three-way choice as in openCard, so the title and the target screen must be
        // kept in step.
        if (action == CommonConstants.CardAction.BLOCK_CARD) {
            binding.toolbarLayout.setTitle(getString(R.string.block_card));
        } else if (action == CommonConstants.CardAction.REPLACE_CARD) {
            binding.toolbarLayout.setTitle(getString(R.string.replace_card));
        } else {
            binding.toolbarLayout.setTitle(getString(R.string.smart_card_recharge));
        }
        binding.toolbarLayout.setClickListener(this);
        binding.firstImage.setOnClickListener(this);
        binding.secondImage.setOnClickListener(this);
        cardList = findViewById(R.id.rv_linked_card);
        ViewUtils.applyLinearLayout(1, false, cardList);
        // Starts hidden and is shown only when a search returns no cards.
        binding.secondLabel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Both fields are read on every click, before the view id is known; each search branch
        // then clears the field it does not use.
        String mobile = ViewUtils.getText((EditText) findViewById(R.id.tie_mobile_number));
        String cardNo = ViewUtils.getText((EditText) findViewById(R.id.tie_smart_card_number));
        // A search by mobile number sends no card number, and a search by card number no mobile.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                return;
            case R.id.iv_find_by_mobile:
                // The mobile must be exactly 10 characters; an empty field fails as well, and no
                // request is sent.
                if (mobile.length() != 10) {
                    binding.firstLayout.setError(getString(R.string.enter_valid_mobile_number));
                    return;
                }
                cardNo = "";
                break;
            case R.id.iv_find_by_card:
                if (cardNo.isEmpty()) {
                    binding.secondLayout.setError(getString(R.string.smart_card_number));
                    return;
                }
                mobile = "";
                break;
            // Any other view returns without sending a request.
            default:
                return;
        }
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("intClientID", 1);
        params.put("strMobileNo", mobile);
        params.put("strCardNo", cardNo);
        // The reply is parsed as a list of CardDetailsResponse and comes back to this activity's
        // onSuccess or onError.
        new ApiClient(this).sendTypedRequest(1, params,
                "https://mobileapi.example/Transit_MobileAPI//api/SmartCard/GetCardDetails", this, CardDetailsResponse.class);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<CardDetailsResponse>> response, String url) {
        List<CardDetailsResponse> cards = response.getData();
        // A null or empty list removes the adapter, so cards from an earlier search don't stay on
        // screen, and the empty label is shown.
        if (cards == null || cards.isEmpty()) {
            binding.secondLabel.setVisibility(View.VISIBLE);
            cardList.setAdapter(null);
        } else {
            binding.secondLabel.setVisibility(View.GONE);
            cardList.setAdapter(new LinkedCardAdapter(cards, this));
        }
    }

    @Override
    public void onError(String message, String url) {
        ToastHelper.showToast(this, message);
    }

    public void openCard(CardDetailsResponse card) {
        Intent intent;
        if (action == CommonConstants.CardAction.BLOCK_CARD) {
            intent = new Intent(this, BlockCardDetailActivity.class);
        } else if (action == CommonConstants.CardAction.REPLACE_CARD) {
            intent = new Intent(this, ReplaceCardDetailActivity.class);
        } else {
            intent = new Intent(this, SmartCardRechargeActivity.class);
        }
        // The card is passed as an extra, so CardDetailsResponse must be Serializable or
        // Parcelable for putExtra to accept it.
        intent.putExtra("card_details", card);
        startActivity(intent);
    }
}

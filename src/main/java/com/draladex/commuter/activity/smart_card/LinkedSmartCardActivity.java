package com.draladex.commuter.activity.smart_card;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import app.common.CommonConstants;
import app.listeners.BaseLocalizedActivity;
import app.ui.binding.CardNumberLabelBinding;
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
    public CommonConstants.CardAction action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_linked_smart_card);
        action = (CommonConstants.CardAction) getIntent().getSerializableExtra("card_action");
        // The first binding pass clears the listeners, so it runs before they are set.
        binding.executePendingBindings();
        binding.toolbarLayout.setTitle(getString(action == CommonConstants.CardAction.BLOCK_CARD ? R.string.block_card
                : action == CommonConstants.CardAction.REPLACE_CARD ? R.string.replace_card : R.string.smart_card_recharge));
        binding.toolbarLayout.setClickListener(this);
        binding.firstImage.setOnClickListener(this);
        binding.secondImage.setOnClickListener(this);
        cardList = findViewById(R.id.rv_linked_card);
        ViewUtils.applyLinearLayout(1, false, cardList);
        binding.secondLabel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.toolbarLayout.backIcon) {
            finish();
            return;
        }
        String mobile = ViewUtils.getText((EditText) findViewById(R.id.tie_mobile_number));
        String cardNo = ViewUtils.getText((EditText) findViewById(R.id.tie_smart_card_number));
        if (v == binding.firstImage && mobile.length() != 10) {
            binding.firstLayout.setError(getString(R.string.enter_valid_mobile_number));
        } else if (v == binding.secondImage && cardNo.isEmpty()) {
            binding.secondLayout.setError(getString(R.string.smart_card_number));
        } else if (v == binding.firstImage || v == binding.secondImage) {
            HashMap<String, Object> params = ParamMapFactory.createParams();
            params.put("intClientID", 1);
            params.put("strMobileNo", v == binding.firstImage ? mobile : "");
            params.put("strCardNo", v == binding.secondImage ? cardNo : "");
            new ApiClient(this).sendTypedRequest(1, params,
                    "https://mobileapi.example/Transit_MobileAPI//api/SmartCard/GetCardDetails", this, CardDetailsResponse.class);
        }
    }

    @Override
    public void onSuccess(GenericApiResponse<List<CardDetailsResponse>> response, String url) {
        final List<CardDetailsResponse> cards = response.getData();
        boolean none = cards == null || cards.isEmpty();
        binding.secondLabel.setVisibility(none ? View.VISIBLE : View.GONE);
        cardList.setAdapter(none ? null : new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                CardNumberLabelBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_linked_smart_card, parent, false);
                row.executePendingBindings();
                return new RecyclerView.ViewHolder(row.getRoot()) { };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                CardNumberLabelBinding row = DataBindingUtil.getBinding(holder.itemView);
                row.labelView.setText(cards.get(position).getStrCardNo());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCard(cards.get(holder.getAdapterPosition()));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return cards.size();
            }
        });
    }

    @Override
    public void onError(String message, String url) {
        ToastHelper.showToast(this, message);
    }

    public void openCard(CardDetailsResponse card) {
        Class<?> screen = action == CommonConstants.CardAction.BLOCK_CARD ? BlockCardDetailActivity.class
                : action == CommonConstants.CardAction.REPLACE_CARD ? ReplaceCardDetailActivity.class : SmartCardRechargeActivity.class;
        startActivity(new Intent(this, screen).putExtra("card_details", card));
    }
}

/*
 * Lets the user top up a smart card. It shows the card passed in, fetches the top-up options for
 * the card's category, checks the chosen amount and validity, and posts a top-up transaction to
 * InsertOnlineSmartCardTopupTxn, whose reply goes to RechargeTransactionCallback. topUpInfo and
 * validity are not set in this file, and Recharge only proceeds once both hold values. The history
 * button opens ViewAllTransactionActivity for the same card.
 */
package com.draladex.commuter.activity.smart_card.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.ApiClient;
import app.listeners.BaseLocalizedActivity;
import app.smartcard.recharge.ui.RechargeOptionsCallback;
import app.smartcard.recharge.ui.RechargeTransactionCallback;
import app.ui.binding.BaseCardDetailsBinding;
import app.util.SessionHelper;

import app.api.ParamMapFactory;
import app.api.SmartCardApi;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.InsertOnlineSmartCardTopupTxnResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmartCardRechargeActivity
extends BaseLocalizedActivity
implements View.OnClickListener {
    public BaseCardDetailsBinding binding;
    public CardDetailsResponse cardDetails;
    /**
     * New card validity sent as dteCardValidityNew; a null or empty value blocks the recharge.
     */
    public String validity;
    /**
     * Chosen top-up option; while it is null the recharge is blocked.
     */
    public SmartCardTopUpInfo topUpInfo;
    public List<SmartCardTopUpInfo> topUpList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tie_enter_amount: {
                // Options are fetched again on every tap, filtered by the card's category ID.
                SmartCardApi.fetchTopUpList(this, this.cardDetails.getIntCardCategoryID(), new RechargeOptionsCallback(this));
                return;
            }
            case R.id.btn_transaction: {
                CardDetailsResponse cardDetails = this.cardDetails;
                Intent intent = new Intent(this, ViewAllTransactionActivity.class);
                intent.putExtra("card_details", cardDetails);
                this.startActivity(intent);
                return;
            }
            case R.id.img_back: {
                this.onBackPressed();
                return;
            }
            case R.id.btn_recharge: {
                boolean valid = true;
                // Checks run in order, and validity is only checked once an amount is chosen, so
                // at most one error shows per tap.
                if (this.topUpInfo == null) {
                    this.binding.cardNumberLayout.setError(this.getString(R.string.top_up_amount_validation));
                    valid = false;
                } else {
                    String validity = this.validity;
                    if (validity == null || validity.isEmpty()) {
                        this.binding.pinLayout.setError(this.getString(R.string.card_extended_validity_msg));
                        valid = false;
                    }
                }
                if (!valid) return;
                HashMap<String, Object> map = ParamMapFactory.createParams();
                map.put("intClientID", 1);
                map.put("intRequestPlatformID", 7);
                map.put("intUserID", SessionHelper.getUserId(this));
                map.put("intCardID", this.cardDetails.getIntCardID());
                map.put("strCardUID", this.cardDetails.getStrCardUID());
                map.put("intPrevCardBalance", this.cardDetails.getCurrentBalance());
                // The base top-up amount and the final amount to add are sent separately, and only
                // the final amount goes into the new balance.
                map.put("intTopupAmount", this.topUpInfo.getIntTopUpAmount());
                map.put("intAmountToBeAdded", this.topUpInfo.getIntFinalTopUpAmount());
                int currentBalance = this.cardDetails.getCurrentBalance();
                // For example, a current balance of 50 and a final top-up of 220 give a new
                // balance of 270.
                map.put("intNewCardBalance", this.topUpInfo.getIntFinalTopUpAmount() + currentBalance);
                map.put("dteCardValidityOld", this.cardDetails.getDteCardSoftValidity());
                map.put("dteCardValidityNew", this.validity);
                // Channel and payment gateway IDs are fixed and sent as strings, unlike the
                // integer IDs above.
                map.put("intTopUpChannnelID", "1");
                map.put("intPaymentGatewayID", "1");
                new ApiClient(this).sendTypedRequest(1, map, "https://mobileapi.example/Transit_MobileAPI//api/SmartCard/InsertOnlineSmartCardTopupTxn", new RechargeTransactionCallback(this), InsertOnlineSmartCardTopupTxnResponse.class);
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_card_recharge);
        this.binding.setClickListener(this);
        this.cardDetails = (CardDetailsResponse)this.getIntent().getParcelableExtra("card_details");
        this.binding.setCardDetails(this.cardDetails);
    }

}

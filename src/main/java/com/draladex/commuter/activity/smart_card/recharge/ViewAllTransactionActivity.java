/*
 * Lists a card's combined ticket and top-up history. onCreate reads the card from the
 * "card_details" extra and at once requests GetCardTicketAndTopUpHistoryCombineData for its card
 * number, leaving the reply to ViewAllTransactionCallback. The back arrow is the only click it
 * handles.
 */
package com.draladex.commuter.activity.smart_card.recharge;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.ApiClient;
import app.listeners.BaseLocalizedActivity;
import app.smartcard.recharge.ui.ViewAllTransactionCallback;
import app.ui.binding.RecyclerTextBaseBinding;

import app.api.ParamMapFactory;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.ViewAllTransactionHistory;

import java.util.HashMap;

public class ViewAllTransactionActivity
extends BaseLocalizedActivity
implements View.OnClickListener {
    public RecyclerTextBaseBinding binding;
    public CardDetailsResponse cardDetails;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_view_all_transaction_history);
        this.binding.setClickHandler(this);
        // The card must be present before the request is built, since its card number is read
        // right after.
        this.cardDetails = (CardDetailsResponse)this.getIntent().getParcelableExtra("card_details");
        HashMap<String, Object> map = ParamMapFactory.createParams();
        // Both date fields are sent as empty strings with client ID 1, and the card number is the
        // only card field in the request.
        map.put("dteFromDate", "");
        map.put("dteToDate", "");
        map.put("intClientID", 1);
        map.put("strCardNo", this.cardDetails.getStrCardNo());
        new ApiClient(this).sendTypedRequest(1, map, "https://mobileapi.example/Transit_MobileAPI//api/SmartCard/GetCardTicketAndTopUpHistoryCombineData", new ViewAllTransactionCallback(this), ViewAllTransactionHistory.class);
    }
}

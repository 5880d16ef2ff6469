/*
 * Shows one smart card's details, read from the "card_details" extra, with the action button
 * labelled for replacement. Tapping btn_replace_card opens ReplaceCardActivity and passes the same
 * card object under the "card_no_arg" key, which that activity reads in onCreate.
 */
package com.draladex.commuter.activity.smart_card.replace_card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.draladex.R;
import app.listeners.BaseLocalizedActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import app.ui.binding.CardDetailsBinding;

public class ReplaceCardDetailActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public CardDetailsBinding binding;
    public CardDetailsResponse cardDetails;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_replace_card_details);
        binding.setTitle(getString(R.string.replace_card));
        binding.actionButton.setText(R.string.replace_card);
        // set click listener
        binding.setClickListener(this);
        // The layout binds directly to this card object, which must arrive as a Parcelable extra.
        cardDetails = getIntent().getParcelableExtra("card_details");
        binding.setCardDetails(cardDetails);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getOnBackPressedDispatcher().onBackPressed();
                break;

            case R.id.btn_replace_card:
                Intent intent1 = new Intent(this, ReplaceCardActivity.class);
                // This key must match the one ReplaceCardActivity reads; if it does not, that
                // activity gets no card.
                intent1.putExtra("card_no_arg", cardDetails);
                startActivity(intent1);
                break;

        }
    }
}

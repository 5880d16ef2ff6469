/*
 * Shows a card's details on the replace-card details layout, relabelled for blocking, and passes
 * the card on to BlockSmartCardActivity when the action button is tapped.
 */
package com.draladex.commuter.activity.smart_card.block_card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.listeners.BaseLocalizedActivity;
import app.ui.binding.CardDetailsBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;

public class BlockCardDetailActivity
extends BaseLocalizedActivity
implements View.OnClickListener {
    public CardDetailsBinding binding;
    public CardDetailsResponse cardDetails;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The button keeps the replace-card ID from the shared layout. The card is passed
            // under "card_no_arg_1", the key that BlockSmartCardActivity reads.
            case R.id.btn_replace_card: {
                CardDetailsResponse cardDetails = this.cardDetails;
                Intent intent = new Intent(this, BlockSmartCardActivity.class);
                intent.putExtra("card_no_arg_1", cardDetails);
                this.startActivity(intent);
                break;
            }
            case R.id.img_back: {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_replace_card_details);
        this.binding.setClickListener(this);
        this.binding.actionButton.setText(R.string.block_card);
        this.binding.setTitle(this.getString(R.string.block_card));
        // The card is read from the "card_details" extra and bound to the layout unchanged.
        this.cardDetails = (CardDetailsResponse)this.getIntent().getParcelableExtra("card_details");
        this.binding.setCardDetails(this.cardDetails);
    }
}

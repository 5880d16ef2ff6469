package com.draladex.commuter.activity.smart_card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.register_application.AppliedCardListActivity;

import app.common.CommonConstants;
import app.listeners.BaseLocalizedActivity;
import app.ui.binding.CardOptionsBinding;

/**
 * Smart card home: recharge, apply for a card, block or replace one. Recharge, block and replace
 * first look the card up (LinkedSmartCardActivity); applying lists the user's applications.
 */
public class SmartCardRechargeModuleActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public CardOptionsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_card_recharge_module);
        // The first binding pass clears the listeners, so it runs before they are set.
        binding.executePendingBindings();
        binding.toolbarBinding.setClickListener(this);
        binding.firstCard.setOnClickListener(this);
        binding.secondCard.setOnClickListener(this);
        binding.thirdCard.setOnClickListener(this);
        binding.fourthCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.toolbarBinding.backIcon) {
            finish();
        } else if (v == binding.secondCard) {
            startActivity(new Intent(this, AppliedCardListActivity.class));
        } else if (v == binding.firstCard || v == binding.thirdCard || v == binding.fourthCard) {
            // No action extra means recharge.
            Intent intent = new Intent(this, LinkedSmartCardActivity.class);
            if (v == binding.thirdCard) {
                intent.putExtra("card_action", CommonConstants.CardAction.BLOCK_CARD);
            } else if (v == binding.fourthCard) {
                intent.putExtra("card_action", CommonConstants.CardAction.REPLACE_CARD);
            }
            startActivity(intent);
        }
    }
}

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.cv_recharge_card:
                // No action extra means recharge.
                startActivity(new Intent(this, LinkedSmartCardActivity.class));
                break;
            case R.id.cv_apply_card:
                startActivity(new Intent(this, AppliedCardListActivity.class));
                break;
            case R.id.cv_block_card:
                Intent blockIntent = new Intent(this, LinkedSmartCardActivity.class);
                blockIntent.putExtra("card_action", CommonConstants.CardAction.BLOCK_CARD);
                startActivity(blockIntent);
                break;
            case R.id.cv_replace_card:
                Intent replaceIntent = new Intent(this, LinkedSmartCardActivity.class);
                replaceIntent.putExtra("card_action", CommonConstants.CardAction.REPLACE_CARD);
                startActivity(replaceIntent);
                break;
        }
    }
}

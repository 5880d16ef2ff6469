/*
 * Collects the reason for blocking a card and then requests an OTP for the card's phone number.
 * The card arrives under "card_no_arg_1". Reasons are fetched when the reason field is tapped
 * while the reasons list is empty, and they are shown in a bottom sheet. The picked reason is held
 * in the reason field until Send OTP checks it. BlockCardOtpCallback and BlockCardListCallback
 * handle the two server replies.
 */
package com.draladex.commuter.activity.smart_card.block_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.common.CommonConstants;
import app.listeners.BaseLocalizedActivity;
import app.smartcard.blockcard.callback.BlockCardListCallback;
import app.smartcard.blockcard.callback.BlockCardOtpCallback;
import smartcard.replace.flow.ReplaceCardReasonAdapter;
import app.ui.binding.AddCardFormBinding;
import app.ui.binding.TypeFilterBinding;

import app.api.SmartCardApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.ReplaceCardReason;

import java.util.ArrayList;

public class BlockSmartCardActivity
extends BaseLocalizedActivity
implements View.OnClickListener {
    public AddCardFormBinding binding;
    public CardDetailsResponse cardDetails;
    public ReplaceCardReason reason;
    /**
     * Cache of block reasons. While it is empty, a tap on the reason field fetches reasons from
     * the server instead of opening the sheet.
     */
    public ArrayList<ReplaceCardReason> reasons = new ArrayList<>();

    /**
     * Shows the given reasons in a bottom sheet built from the category list layout, with its
     * search row hidden (8 is View.GONE). Picking a reason closes the sheet, stores the reason and
     * writes its name into the reason text field.
     */
    public final void showReasonSheet(ArrayList<ReplaceCardReason> arrayList) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        TypeFilterBinding typeFilterBinding = (TypeFilterBinding)DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.category_bottomsheet, null, false));
        bottomSheetDialog.setContentView(typeFilterBinding.getRoot());
        typeFilterBinding.noDataText.setText(this.getString(R.string.reason_to_replace));
        typeFilterBinding.searchVisibilityLayout.setVisibility(8);
        typeFilterBinding.typeList.addItemDecoration(new DividerItemDecoration(this, 1));
        typeFilterBinding.typeList.setAdapter(new ReplaceCardReasonAdapter(arrayList, new ReplaceCardReasonAdapter.ReplaceCardReasonSelectListener(){

            @Override
            public void select(ReplaceCardReason replaceCardReason) {
                bottomSheetDialog.dismiss();
                BlockSmartCardActivity.this.reason = replaceCardReason;
                BlockSmartCardActivity.this.binding.emailEdit.setText(String.valueOf(replaceCardReason.getStrReasonName()));
            }
        }));
        bottomSheetDialog.show();
    }

    @Override
    public void onClick(View view) {
        int n;
        switch (view.getId()) {
            case R.id.btn_send_otp: {
                n = 1;
                // Sending is refused until a reason has been picked from the sheet. The error
                // appears on the reason field's layout.
                if (this.reason == null) {
                    this.binding.numberLayout.setError(this.getString(R.string.reason_validation));
                    n = 0;
                }
                if (n == 0) break;
                CardDetailsResponse cardDetails = this.cardDetails;
                // The OTP goes to the phone number on file for the card, tagged as BLOCK_CARD.
                SmartCardApi.sendOtp(this, cardDetails, cardDetails.getStrPhoneNo(), CommonConstants.CardAction.BLOCK_CARD, new BlockCardOtpCallback(this));
                break;
            }
            case R.id.tie_reason: {
                // A non-empty cache skips the network call; otherwise BlockCardListCallback
                // receives the fetched list.
                if (!this.reasons.isEmpty()) {
                    this.showReasonSheet(this.reasons);
                    break;
                }
                SmartCardApi.fetchReasons(this, new BlockCardListCallback(this));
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
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_card_block);
        this.binding.setTitle(this.getString(R.string.block_card));
        // The shared form's fields are relabelled here: numberLayout holds the reason, with an
        // asterisk marking it as required, and nameEdit shows the card number.
        this.binding.numberLayout.setHint(this.getString(R.string.reason_to_block) + "*");
        this.binding.setClickListener(this);
        this.cardDetails = (CardDetailsResponse)this.getIntent().getParcelableExtra("card_no_arg_1");
        this.binding.nameEdit.setText(this.cardDetails.getStrCardNo());
    }

}

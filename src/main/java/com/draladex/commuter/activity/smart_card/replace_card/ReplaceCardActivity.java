/*
 * Collects a replacement reason and a CSP center for one smart card, then asks the server to send
 * an OTP for the replacement. The card arrives in the "card_no_arg" extra. Reasons and CSP centers
 * are fetched through SmartCardApi on the first tap of each field; later taps show the cached
 * lists in bottom sheets. Picking a row fills a text field and stores the selection, and the
 * send-OTP button checks both selections before calling SmartCardApi.sendOtp. The card setting
 * request is repeated on every resume.
 */
package com.draladex.commuter.activity.smart_card.replace_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.api.SmartCardApi;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.draladex.R;
import app.listeners.BaseLocalizedActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.ReplaceCardReason;
import app.common.CommonConstants;
import app.ui.binding.AddCardFormBinding;
import smartcard.replace.flow.CardSettingCallback;
import smartcard.replace.flow.CspCenterAdapter;
import smartcard.replace.flow.ReplaceCardOtpCallback;
import smartcard.replace.flow.ReplaceCardReasonAdapter;
import smartcard.replace.flow.ReplaceCardReasonsCallback;
import smartcard.replace.flow.ReplaceCardTypesCallback;
import app.ui.binding.TypeFilterBinding;

import java.util.ArrayList;
import java.util.List;

public class ReplaceCardActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public AddCardFormBinding binding;
    public CardDetailsResponse cardDetails;
    /**
     * While this list is empty, each tap on the reason field sends a new request instead of
     * opening the sheet.
     */
    public ArrayList<ReplaceCardReason> reasonList = new ArrayList<>();
    public ArrayList<CSPCenterResponse> cspCenterList = new ArrayList<>();
    /**
     * Null until a reason is picked in the sheet; the send-OTP button is refused while it is null.
     */
    public ReplaceCardReason selectedReason;
    public CSPCenterResponse selectedCspCenter;
    public String savedText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_block);
        binding.setTitle(getString(R.string.replace_card));

        // The hints go on numberLayout and nameLayout, and onClick shows the validation errors on
        // these same two layouts.
        binding.numberLayout.setHint(getString(R.string.reason_to_replace) + "*");
        binding.nameLayout.setVisibility(View.VISIBLE);
        binding.nameLayout.setHint(getString(R.string.select_csp_center_hint) + "*");

        binding.setClickListener(this);
        // The card object must be in the "card_no_arg" extra; ReplaceCardDetailActivity puts it
        // there.
        cardDetails = getIntent().getParcelableExtra("card_no_arg");
        binding.nameEdit.setText(cardDetails.getStrCardNo());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.tie_reason:
                if (reasonList.isEmpty()) {
                    // A request goes out only while the cached list is empty. Once the list has
                    // entries, taps open the sheet without contacting the server.
                    SmartCardApi.fetchReasons(this, new ReplaceCardTypesCallback(this));
                } else {
                    showReasonSheet(reasonList);
                }
                break;
            case R.id.tie_csp_center:
                if (cspCenterList.isEmpty()) {
                    SmartCardApi.fetchCspCenters(this, new ReplaceCardReasonsCallback(this));
                } else {
                    showCspCenterSheet(cspCenterList);
                }
                break;
            case R.id.btn_send_otp:
                // The reason is checked before the CSP center, so when both are missing only the
                // reason error appears.
                if (selectedReason == null) {
                    binding.numberLayout.setError(getString(R.string.reason_validation));
                } else if (selectedCspCenter == null) {
                    binding.nameLayout.setError(getString(R.string.val_select_csp_center));
                } else {
                    // The OTP is requested for the phone number stored on the card details and
                    // tagged with the REPLACE_CARD action.
                    SmartCardApi.sendOtp(this, cardDetails, cardDetails.getStrPhoneNo(),
                            CommonConstants.CardAction.REPLACE_CARD,
                            new ReplaceCardOtpCallback(this));
                }
                break;


        }
    }

    public final void showReasonSheet(List<ReplaceCardReason> list) {
        // A new dialog and binding are built on every call, and nothing is kept between sheets.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // initialize binding
        final TypeFilterBinding dialogBinding =
                DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.category_bottomsheet,
                        null, false));
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.noDataText.setText(getString(R.string.reason_to_replace));
        // Hide search bar
        dialogBinding.searchVisibilityLayout.setVisibility(View.GONE);
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between rows
        // stacked vertically.
        dialogBinding.typeList.addItemDecoration(new DividerItemDecoration(this, 1));
        dialogBinding.typeList.setAdapter(new ReplaceCardReasonAdapter(list,
                new ReplaceCardReasonAdapter.ReplaceCardReasonSelectListener() {
                    @Override
                    public void select(ReplaceCardReason reason) {
                        // The sheet closes first, and then the field and the selection are
                        // updated.
                        dialog.dismiss();
                        // The reason name is shown in emailEdit, while selectedReason is the value
                        // the send-OTP check reads.
                        binding.emailEdit.setText(String.valueOf(reason.getStrReasonName()));
                        selectedReason = reason;
                    }
                }));
        dialog.show();
    }

    public final void showCspCenterSheet(List<CSPCenterResponse> list) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // initialize binding
        final TypeFilterBinding dialogBinding =
                DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.category_bottomsheet,
                        null, false));
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.noDataText.setText(getString(R.string.select_csp_center_hint));
        // Hide search bar
        dialogBinding.searchVisibilityLayout.setVisibility(View.GONE);
        dialogBinding.typeList.addItemDecoration(new DividerItemDecoration(this, 1));
        dialogBinding.typeList.setAdapter(new CspCenterAdapter(list,
                new CspCenterAdapter.CspCenterSelectListener() {
                    @Override
                    public void select(CSPCenterResponse reason) {
                        dialog.dismiss();
                        // The center name is shown in numberEdit, and selectedCspCenter is what
                        // clears the CSP center check in onClick.
                        binding.numberEdit.setText(String.valueOf(reason.getStrCSPCenterName()));
                        selectedCspCenter = reason;
                    }
                }));
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so the card setting
        // is requested again each time the screen returns.
        SmartCardApi.fetchCardSetting(ReplaceCardActivity.this, 8,
                new CardSettingCallback(this));
    }

}

package app.smartcard.registration;

import app.adapter.SmartCardTopUpAdapter;

import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stores the picked top-up and derives the total payable from it.
 */
public class TopUpInfoCallback implements SmartCardTopUpAdapter.TopUpSelectListener {

    public final CardRegistrationStepFourFragment fragment;
    public final BottomSheetDialog dialog;

    public TopUpInfoCallback(CardRegistrationStepFourFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onTopUpSelected(SmartCardTopUpInfo topUpInfo) {
        dialog.dismiss();
        fragment.selectedTopUpInfo = topUpInfo;
        fragment.issuanceBinding.topUpInput.setText(String
                .valueOf(fragment.selectedTopUpInfo.getIntTopUpAmount()));
        int topUpAmt = fragment.selectedTopUpInfo.getIntTopUpAmount();
        // issuanceFeeInput, the issuance fee, must hold a plain integer. Blank or non-numeric text makes
        // parseInt throw NumberFormatException.
        int cardIssuanceFees = Integer
                .parseInt(fragment.issuanceBinding.issuanceFeeInput.getText().toString());
        // The total is the top-up plus the fee. For example, a top-up of 200 and a fee of 50 give
        // 250, shown in amountPaidInput.
        int totalAmt = topUpAmt + cardIssuanceFees;
        fragment.issuanceBinding.amountPaidInput.setText(String.valueOf(totalAmt));
    }
}

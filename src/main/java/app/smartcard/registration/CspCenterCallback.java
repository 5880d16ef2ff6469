package app.smartcard.registration;

import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import smartcard.replace.flow.CspCenterAdapter;

/**
 * Handles the pick of a CSP center from its bottom sheet.
 */
public class CspCenterCallback implements CspCenterAdapter.CspCenterSelectListener {

    public final CardRegistrationStepFourFragment fragment;
    public final BottomSheetDialog dialog;

    public CspCenterCallback(CardRegistrationStepFourFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void select(CSPCenterResponse item) {
        dialog.dismiss();
        // cspCenterInput is the CSP center field. The text and selectedCspCenter are set together, so
        // btn_apply's blank-text check also covers the missing selection.
        fragment.issuanceBinding.cspCenterInput.setText(String.valueOf(item.getStrCSPCenterName()));

        fragment.selectedCspCenter = item;
    }
}

/*
 * Handles a tap in the ID proof type bottom sheet: it closes the sheet, shows the type's name in
 * the ID proof input and stores the item as the fragment's selectedIdProof, whose ID Next later
 * writes into the request.
 */
package app.smartcard.registration;

import smartcard.recharge.list.OnItemSelectedListener;

import com.draladex.commuter.api.bean.smart_card_recharge.IdProofTypesResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class IdProofSelectListener implements OnItemSelectedListener {

    public final CardRegistrationStepThreeFragment fragment;
    public final BottomSheetDialog dialog;

    public IdProofSelectListener(CardRegistrationStepThreeFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void select(Object object) {
        IdProofTypesResponse proof = (IdProofTypesResponse) object;
        dialog.dismiss();
        fragment.idProofBinding.idNumberInput.setText(proof.getStrIDProofType());
        fragment.selectedIdProof = proof;
    }
}

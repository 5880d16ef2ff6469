/*
 * Applies a card type picked in the bottom sheet. It closes the sheet, and when a different type
 * replaces an earlier one, it clears the category, top-up and total through resetSelection mode 0,
 * because categories are fetched per type.
 */
package app.smartcard.registration;

import com.draladex.commuter.api.bean.smart_card_recharge.CardIssuanceType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import smartcard.recharge.list.OnItemSelectedListener;

public class CardIssuanceTypeCallback implements OnItemSelectedListener {

    public final CardRegistrationStepFourFragment fragment;
    public final BottomSheetDialog dialog;

    public CardIssuanceTypeCallback(CardRegistrationStepFourFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void select(Object object) {

        CardIssuanceType item = (CardIssuanceType) object;
        dialog.dismiss();
        // With no earlier type there is nothing to clear. Picking the same type again keeps the
        // category and top-up already chosen.
        if (fragment.selectedCardType != null) {
            if (fragment.selectedCardType.getIntCardIssuanceTypeID() != item.getIntCardIssuanceTypeID()) {
                CardRegistrationStepFourFragment.resetSelection(fragment, 0);
            }
        }
        fragment.selectedCardType = item;
        // cardTypeInput displays the card type name.
        fragment.issuanceBinding.cardTypeInput.setText(item.getStrCardIssuanceType());

    }
}

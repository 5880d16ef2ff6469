/*
 * Applies a category picked in the bottom sheet. It closes the sheet, then clears the top-up and
 * total fields when the new category differs from the earlier pick. Last, it stores the category
 * and shows its name.
 */
package app.smartcard.registration;

import com.draladex.commuter.api.bean.smart_card_recharge.CardCategoryByTypeResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import smartcard.recharge.list.OnItemSelectedListener;

public class CardCategoryCallback implements OnItemSelectedListener {

    public final CardRegistrationStepFourFragment fragment;
    public final BottomSheetDialog dialog;

    public CardCategoryCallback(CardRegistrationStepFourFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void select(Object object) {
        CardCategoryByTypeResponse item = (CardCategoryByTypeResponse) object;
        dialog.dismiss();
        // On the first pick there is nothing to clear. Picking the same category ID again keeps
        // the chosen top-up; only a different ID resets it.
        if (fragment.selectedCardCategory != null) {
            if (fragment.selectedCardCategory.getCardCategoryID() != item.getCardCategoryID()) {
                CardRegistrationStepFourFragment.resetSelection(fragment, 1);
            }
        }
        fragment.selectedCardCategory = item;
        // cardCategoryInput displays the category name.
        fragment.issuanceBinding.cardCategoryInput.setText(String.valueOf(item.getCardCategory()));
    }
}

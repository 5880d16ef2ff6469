/*
 * Writes the setting value from a non-null reply into the fee field, and toasts the error text on
 * failure.
 */
package app.smartcard.registration;

import com.draladex.commuter.api.bean.smart_card_recharge.CardSettingResponse;

import app.api.ResultCallback;
import app.util.ToastHelper;

/**
 * Fills issuanceFeeInput, which holds the card issuance fee. TopUpInfoCallback parses this field and
 * btn_apply submits it.
 */
public class CardSettingCallback implements ResultCallback {

    public final CardRegistrationStepFourFragment fragment;

    public CardSettingCallback(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String errorData, String errorCode) {
        ToastHelper.showToast(fragment.activity, errorData);
    }

    @Override
    public void onSuccess(Object object) {
        CardSettingResponse response = (CardSettingResponse) object;
        // A null reply leaves the fee field as it was, and apply then rejects the field if it is
        // blank.
        if (response != null)
            fragment.issuanceBinding.issuanceFeeInput.setText(response.getStrSettingValue());
    }
}

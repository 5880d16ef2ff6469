/*
 * Handles the send-OTP response in the card replacement flow. An error, or a result that does not
 * continue, is shown as a toast. A continuing result opens SmartCardOtpVerificationActivity with
 * the details gathered on ReplaceCardActivity.
 */
package smartcard.replace.flow;

import app.api.ResultCallback;
import app.common.CommonConstants;
import app.util.ToastHelper;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardSendOtpResponse;

public class ReplaceCardOtpCallback implements ResultCallback {

    public final ReplaceCardActivity activity;

    public ReplaceCardOtpCallback(ReplaceCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {
        ToastHelper.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(Object data) {
        SmartCardSendOtpResponse result = (SmartCardSendOtpResponse) data;
        // only result ordinal 1 continues to OTP verification; any other result shows the message
        if (result.getResult().ordinal() != 1) {
            ToastHelper.showToast(activity, result.getMessage());
        } else {
            // Forwards the card details, the REPLACE_CARD action, and the chosen reason and CSP
            // center. It also sends the address text as it reads at this moment, whatever
            // CardSettingCallback last stored in savedText, and this response's OTP prefix.
            activity.startActivity(SmartCardOtpVerificationActivity.newIntent(activity, activity.cardDetails, CommonConstants.CardAction.REPLACE_CARD,
                    activity.selectedReason, activity.selectedCspCenter, activity.binding.addressEdit.getText().toString(),
                    activity.savedText, result.getOtpPrefix()));
        }
    }
}

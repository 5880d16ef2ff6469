/*
 * Handles the response to a block-card OTP request. On success it opens the OTP verification
 * screen for the BLOCK_CARD action, passing the card details, the chosen reason, the address text
 * and the OTP prefix. Otherwise it shows the message as a toast. The activity's cardDetails,
 * reason and address field are read when the response arrives, not when the request was sent.
 */
package app.smartcard.blockcard.callback;

import app.api.ResultCallback;
import app.common.CommonConstants;
import app.util.ToastHelper;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.activity.smart_card.block_card.BlockSmartCardActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardSendOtpResponse;

public class BlockCardOtpCallback implements ResultCallback {

    public final BlockSmartCardActivity activity;

    public BlockCardOtpCallback(BlockSmartCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastHelper.showToast(activity, error);
    }

    @Override
    public void onSuccess(Object result) {
        SmartCardSendOtpResponse response = (SmartCardSendOtpResponse) result;
        // Only the result constant at ordinal 1 counts as success; any other result shows the
        // server message and stays on this screen.
        if (response.getResult().ordinal() != 1) {
            ToastHelper.showToast(activity, response.getMessage());
        } else {
            String otpPrefix = response.getOtpPrefix();
            activity.startActivity(
                    SmartCardOtpVerificationActivity.newIntent(activity, activity.cardDetails, CommonConstants.CardAction.BLOCK_CARD,
                            activity.reason, null, activity.binding.addressEdit.getText().toString(), null, otpPrefix));
        }
    }
}

/*
 * Handles a card-setting lookup for ReplaceCardActivity. An error becomes a toast, and a success
 * stores the setting value in the activity's savedText.
 */
package smartcard.replace.flow;

import app.api.ResultCallback;
import app.util.ToastHelper;

import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.CardSettingResponse;

public class CardSettingCallback implements ResultCallback {

    public final ReplaceCardActivity activity;

    public CardSettingCallback(ReplaceCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {
        ToastHelper.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes a CardSettingResponse. A null result leaves savedText as it was.
        // ReplaceCardOtpCallback later forwards savedText to the OTP screen.
        CardSettingResponse cardSettingResponse = (CardSettingResponse) data;
        if (cardSettingResponse != null) {
            activity.savedText = cardSettingResponse.getStrSettingValue();
        }
    }
}

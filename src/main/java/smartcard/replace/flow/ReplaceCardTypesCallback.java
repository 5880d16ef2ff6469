/*
 * Loads replacement reasons into ReplaceCardActivity. On success the returned list replaces
 * reasonList and the reason picker sheet opens with it. On error the message is shown as a toast.
 */
package smartcard.replace.flow;

import app.api.ResultCallback;
import app.util.ToastHelper;

import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.ReplaceCardReason;

import java.util.List;

public class ReplaceCardTypesCallback implements ResultCallback {

    public final ReplaceCardActivity activity;

    public ReplaceCardTypesCallback(ReplaceCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {
        ToastHelper.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(Object data) {
        List<ReplaceCardReason> replaceCardReasons = (List<ReplaceCardReason>) data;
        // Clearing before addAll keeps a repeated request from duplicating reasons, and the sheet
        // receives the activity's reasonList rather than the response list itself.
        activity.reasonList.clear();
        activity.reasonList.addAll(replaceCardReasons);
        activity.showReasonSheet(activity.reasonList);
    }
}

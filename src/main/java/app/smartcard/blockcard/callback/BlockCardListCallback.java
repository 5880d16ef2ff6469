/*
 * Receives the list of block-card reasons from an async request, copies it into the activity's
 * reasons list and opens the reason sheet with that list. On error it only shows the error text as
 * a toast.
 */
package app.smartcard.blockcard.callback;

import app.api.ResultCallback;
import app.util.ToastHelper;

import com.draladex.commuter.activity.smart_card.block_card.BlockSmartCardActivity;

import java.util.List;

public class BlockCardListCallback implements ResultCallback {

    public final BlockSmartCardActivity activity;

    public BlockCardListCallback(BlockSmartCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastHelper.showToast(activity, error);
    }

    @Override
    public void onSuccess(Object result) {
        List reasonList = (List) result;
        // Clearing before adding means a repeated fetch replaces the entries instead of appending
        // duplicates to the list the sheet shows.
        activity.reasons.clear();
        activity.reasons.addAll(reasonList);
        activity.showReasonSheet(activity.reasons);
    }
}

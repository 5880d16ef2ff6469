/*
 * Loads CSP centers into ReplaceCardActivity. On success the returned list replaces cspCenterList
 * and the center picker sheet opens with it. On error a toast is shown.
 */
package smartcard.replace.flow;

import app.api.ResultCallback;
import app.util.ToastHelper;

import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;

import java.util.List;

public class ReplaceCardReasonsCallback implements ResultCallback {

    public final ReplaceCardActivity activity;

    public ReplaceCardReasonsCallback(ReplaceCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorCode) {
        ToastHelper.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(Object data) {
        List<CSPCenterResponse> cspCenters = (List<CSPCenterResponse>) data;
        // Clearing first drops the previous results, and the sheet gets the activity's own list
        // rather than the raw response, so later selections read from cspCenterList.
        activity.cspCenterList.clear();
        activity.cspCenterList.addAll(cspCenters);
        activity.showCspCenterSheet(activity.cspCenterList);
    }
}

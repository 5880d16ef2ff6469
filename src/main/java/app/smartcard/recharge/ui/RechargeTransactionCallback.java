/*
 * Handles the response to creating an online top-up transaction. It takes the first returned
 * record and appends its transaction id to the referral URL. It then opens TransactionWebActivity
 * with that URL and the selected top-up amount, and finishes the recharge screen. Errors show a
 * toast.
 */
package app.smartcard.recharge.ui;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.ToastHelper;

import com.draladex.commuter.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.draladex.commuter.activity.smart_card.recharge.TransactionWebActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.InsertOnlineSmartCardTopupTxnResponse;

import java.util.List;

public class RechargeTransactionCallback implements ApiClient.TypedCallback<List<InsertOnlineSmartCardTopupTxnResponse>> {

    public final SmartCardRechargeActivity activity;

    public RechargeTransactionCallback(SmartCardRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastHelper.showToast(activity, error);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<InsertOnlineSmartCardTopupTxnResponse>> response, String apiName) {
        List<InsertOnlineSmartCardTopupTxnResponse> data = response.getData();
        // Only the first record is read; any further records are ignored.
        InsertOnlineSmartCardTopupTxnResponse txnResponse = data.get(0);
        // The amount comes from activity.topUpInfo, which TopUpSelectionListener sets when the
        // user picks an option.
        activity.startActivity(TransactionWebActivity.newIntent(
                activity,
                AppUtils.appendIdParam(txnResponse.getStrRefferalURLPlain(), String.valueOf(txnResponse.getIntTransactionID())),
                activity.topUpInfo.getIntTopUpAmount()
        ));
        // Finishing after starting the web screen takes the recharge form off the back stack, so
        // leaving the payment page does not return to it.
        activity.finish();
    }
}

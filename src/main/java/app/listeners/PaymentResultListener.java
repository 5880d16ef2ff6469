/*
 * Reads the "paymentStatus" extra from a returned result Intent and, when it is non-empty, shows a
 * PaymentDialog whose confirm handler carries that same status.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;

import com.draladex.commuter.activity.RMTSPaymentActivity;

import app.payment.PaymentDialog;
import app.util.result.IntentResultDispatcher;

public class PaymentResultListener implements IntentResultDispatcher.ActivityResultCallback {
    public final RMTSPaymentActivity activity;
    
    public PaymentResultListener(final RMTSPaymentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(final Intent data) {
        // A missing extra gives null, which TextUtils.isEmpty treats like an empty string, so no
        // dialog appears.
        final String selectedFromStopInfo = data.getStringExtra("paymentStatus");
        System.out.println("selectedFromStopInfo : " + selectedFromStopInfo);
        if (!TextUtils.isEmpty(selectedFromStopInfo)) {
            new PaymentDialog(activity, selectedFromStopInfo, new PaymentDialogHandler(activity, selectedFromStopInfo)).show();
        }
    }
}

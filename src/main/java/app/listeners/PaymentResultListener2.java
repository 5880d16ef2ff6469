/*
 * Receives a result Intent through IntentResultDispatcher. When the Intent carries a non-empty
 * paymentStatus extra, it shows a PaymentDialog wired to a PaymentConfirmListener for that status.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;

import com.draladex.commuter.activity.PaymentActivity;

import app.payment.PaymentDialog;
import app.util.result.IntentResultDispatcher;

public class PaymentResultListener2 implements IntentResultDispatcher.ActivityResultCallback {

    private final PaymentActivity activity;

    public PaymentResultListener2(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult( Intent intent) {
        // A missing or empty extra shows no dialog.
        String paymentStatus = intent.getStringExtra("paymentStatus");
        System.out.println("selectedFromStopInfo : " + paymentStatus);
        if (!TextUtils.isEmpty(paymentStatus)) {
            new PaymentDialog(activity, paymentStatus, new PaymentConfirmListener(activity, paymentStatus)).show();

        }

    }
}

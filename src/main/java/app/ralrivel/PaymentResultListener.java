/*
 * Reads the paymentStatus extra from the returned intent and, when it is non-empty, shows a
 * PaymentDialog for it. Confirming that dialog closes it, and finishes the activity only when the
 * status is "success".
 */
package app.ralrivel;

import android.content.Intent;
import android.text.TextUtils;

import app.payment.PaymentDialog;
import app.util.result.IntentResultDispatcher;

import com.draladex.commuter.activity.digital_pass.ApplyOneDayPassActivity;

/**
 * Results after payment.
 */
public class PaymentResultListener implements IntentResultDispatcher.ActivityResultCallback {

    public final ApplyOneDayPassActivity activity;

    public PaymentResultListener(ApplyOneDayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent data) {
        String status = data.getStringExtra("paymentStatus");
        System.out.println("selectedFromStopInfo : " + status);
        // A missing or empty status shows no dialog, so the screen stays as it was.
        if (!TextUtils.isEmpty(status)) {
            new PaymentDialog(activity,
                    status,
                    new PaymentDialogDismissListener(activity, status)).show();
        }
    }
}

/*
 * Runs when the user confirms the payment result dialog. For a "success" status it opens
 * ShowFirstTimeQrActivity with the fare, the station names, and the QR codes and transaction time
 * of the first QR result, all taken from PaymentActivity, and then finishes that activity. Every
 * status dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.draladex.commuter.activity.PaymentActivity;
import com.draladex.commuter.activity.ShowFirstTimeQrActivity;

import app.payment.PaymentDialog;

public class PaymentConfirmListener implements PaymentDialog.PaymentDialogCallback {

    private final PaymentActivity activity;
    private final String paymentStatus;

    public PaymentConfirmListener(PaymentActivity activity, String paymentStatus) {
        this.activity = activity;
        this.paymentStatus = paymentStatus;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        if (!TextUtils.isEmpty(paymentStatus)) {
            if (TextUtils.equals(paymentStatus, "success")) {
                // This reads fromStation, toStation and qrResults entry 0, so all three must be
                // set and qrResults must be non-empty before a success is confirmed.
                activity.startActivity(new Intent(activity, ShowFirstTimeQrActivity.class)
                        .putExtra("TotalFare", activity.totalFare)
                        .putExtra("FromStationName", activity.fromStation.getStationName())
                        .putExtra("ToStationName", activity.toStation.getStationName())
                        .putExtra("AllQr", activity.qrResults.get(0).getLstQR())
                        .putExtra("TransactionDate", activity.qrResults.get(0).getTransactionTime()));
                activity.finish();
            }
        }
        dialog.dismiss();
    }
}

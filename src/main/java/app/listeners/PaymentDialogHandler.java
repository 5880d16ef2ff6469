/*
 * Acts on confirmation of the payment result dialog. A "success" status opens the first-time QR
 * screen with the fare, the station names, and the QR list and time from the first purchase
 * response, then finishes the payment activity. Any other status only closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.activity.ShowFirstTimeQrActivity;

import app.payment.PaymentDialog;

public class PaymentDialogHandler implements PaymentDialog.PaymentDialogCallback {
    public final RMTSPaymentActivity activity;
    public final String status;
    
    public PaymentDialogHandler(final RMTSPaymentActivity activity, final String status) {
        this.activity = activity;
        this.status = status;
    }
    
    @Override
    public void onConfirm(final Dialog dialog) {
        if (!TextUtils.isEmpty(this.status)) {
            if (TextUtils.equals(this.status, "success")) {
                // This path requires non-null from and to stations and at least one entry in
                // purchaseResponses; get(0) throws on an empty list.
                final Intent intent = new Intent(this.activity, ShowFirstTimeQrActivity.class);
                intent.putExtra("TotalFare", this.activity.totalFare);
                intent.putExtra("FromStationName", this.activity.fromStation.getStationName());
                intent.putExtra("ToStationName", this.activity.toStation.getStationName());
                intent.putExtra("AllQr", activity.purchaseResponses.get(0).getLstQR());
                intent.putExtra("TransactionDate", this.activity.purchaseResponses.get(0).getTransactionTime());
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        }
        dialog.dismiss();
    }
}

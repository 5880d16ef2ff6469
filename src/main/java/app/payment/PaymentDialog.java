package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.draladex.R;

/**
 * Tells the user how a payment ended: "success" or anything else as a failure. Its one button
 * hands the dialog to the callback, which decides what follows.
 */
public class PaymentDialog extends AlertDialog {

    public PaymentDialog(Activity activity, String paymentStatus, final PaymentDialogCallback callback) {
        super(activity);
        setTitle(R.string.payment);
        setMessage(activity.getString(TextUtils.equals(paymentStatus, "success")
                ? R.string.payment_success_msg : R.string.transaction_failed_message));
        setCancelable(false);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.okay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm(PaymentDialog.this);
            }
        });
    }

    public interface PaymentDialogCallback {
        void onConfirm(Dialog dialog);
    }
}

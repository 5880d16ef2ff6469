/*
 * Closes the payment result dialog and, when the status is exactly "success", also finishes the
 * pass activity first. Any other status, such as "failure", only dismisses the dialog and leaves
 * the form open.
 */
package app.ralrivel;

import android.app.Dialog;
import android.text.TextUtils;

import app.payment.PaymentDialog;

import com.draladex.commuter.activity.digital_pass.ApplyOneDayPassActivity;

public class PaymentDialogDismissListener implements PaymentDialog.PaymentDialogCallback {

    public final String status;
    public final ApplyOneDayPassActivity activity;

    public PaymentDialogDismissListener(ApplyOneDayPassActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        if (!TextUtils.isEmpty(status) && TextUtils.equals(status, "success"))
            ((ApplyOneDayPassActivity) activity).finish();
        dialog.dismiss();
    }
}

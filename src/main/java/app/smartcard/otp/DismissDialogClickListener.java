/*
 * Dismisses whichever dialog calls it back and ignores the button index. The activity passed to
 * the constructor is neither stored nor used.
 */
package app.smartcard.otp;

import android.content.DialogInterface;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(SmartCardOtpVerificationActivity smartCardOtpVerificationActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

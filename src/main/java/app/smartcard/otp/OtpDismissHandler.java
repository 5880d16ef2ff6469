/*
 * Reacts to an OTP dialog closing according to the activity's current card action.
 */
package app.smartcard.otp;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;

public class OtpDismissHandler implements DialogInterface.OnDismissListener {
    @NonNull
    public final SmartCardOtpVerificationActivity activity;

    public OtpDismissHandler(@NonNull SmartCardOtpVerificationActivity smartCardOtpVerificationActivity) {
        this.activity = smartCardOtpVerificationActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Branches on the enum's ordinal rather than its constant, so reordering CardAction
        // changes which action goes back (ordinal 0) and which opens the replace-card detail
        // (ordinal 2). Any other ordinal does nothing.
        switch (this.activity.otpType.ordinal()) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 2:
                SmartCardOtpVerificationActivity.openReplaceCardDetail(this.activity);
                return;
            default:
                return;
        }
    }
}

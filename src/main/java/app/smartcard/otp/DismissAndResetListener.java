/*
 * Attached to the right icon of the block-card confirmation dialog: it dismisses that dialog
 * without sending a block request and opens the replace-card detail screen through the activity's
 * static helper.
 */
package app.smartcard.otp;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;

public class DismissAndResetListener implements View.OnClickListener {
    public final SmartCardOtpVerificationActivity activity;
    public final Dialog dialog;

    public DismissAndResetListener(final SmartCardOtpVerificationActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        SmartCardOtpVerificationActivity.openReplaceCardDetail(this.activity);
    }
}

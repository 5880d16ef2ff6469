/*
 * Closes the replace-card success dialog from its cancel image and returns to the replace-card
 * detail screen without opening the payment page.
 */
package app.smartcard.otp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardDetailActivity;

public class OpenReplaceCardDetailListener implements View.OnClickListener {
    public final SmartCardOtpVerificationActivity activity;
    public final Dialog dialog;

    public OpenReplaceCardDetailListener(final SmartCardOtpVerificationActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, ReplaceCardDetailActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing detail screen in the task is
        // brought back and the screens above it are cleared, rather than a new one being stacked.
        intent.addFlags(67108864);
        this.activity.startActivity(intent);
    }
}

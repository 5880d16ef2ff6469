/*
 * Confirms the new-card success dialog. It dismisses the dialog, appends the reference number to
 * the referral URL, and opens the applied-card list followed by the transaction web page for the
 * total amount.
 */
package app.smartcard.otp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.activity.smart_card.recharge.TransactionWebActivity;
import com.draladex.commuter.activity.smart_card.register_application.AppliedCardListActivity;

public class OpenAppliedCardsClickListener implements View.OnClickListener {
    public final SmartCardOtpVerificationActivity activity;
    public final Dialog dialog;
    public final String url;
    public final String referenceNo;

    public OpenAppliedCardsClickListener(final SmartCardOtpVerificationActivity activity, final Dialog dialog, final String url, final String referenceNo) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
        this.referenceNo = referenceNo;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Activity activity = this.activity;
        String appendIdParam = AppUtils.appendIdParam(this.url, this.referenceNo);
        // The total must parse as a plain integer: "250" gives 250, while "250.00" or an empty
        // string throws before any screen opens.
        int parseInt = Integer.parseInt(this.activity.newSmartCard.getIntTotalAmountToBePaid());
        Intent intent = new Intent(activity, AppliedCardListActivity.class);
        // The value is FLAG_ACTIVITY_CLEAR_TOP. The payment page is started second, so it sits
        // above the list.
        intent.addFlags(67108864);
        activity.startActivity(intent);
        activity.startActivity(TransactionWebActivity.newIntent(activity, appendIdParam, parseInt));
    }
}

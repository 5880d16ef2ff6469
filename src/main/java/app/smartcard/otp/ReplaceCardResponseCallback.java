/*
 * Handles the reply to the card-replacement request, checking only the first list item. Without a
 * non-empty reference number, the server message goes to the activity's message dialog. Otherwise
 * a success dialog appears: its OK button goes on to payment through
 * OpenReplaceCardDetailSuccessListener, and its cancel image returns to the replace-card detail
 * screen. Transport errors are toasted.
 */
package app.smartcard.otp;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.api.ApiClient;
import app.ui.binding.BaseReplaceCardDialogBinding;
import app.util.AppUtils;
import app.util.ToastHelper;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.ReplaceCardResponse;

import java.util.List;

public class ReplaceCardResponseCallback implements ApiClient.TypedCallback<List<ReplaceCardResponse>> {
    @NonNull
    public final SmartCardOtpVerificationActivity activity;

    public ReplaceCardResponseCallback(@NonNull SmartCardOtpVerificationActivity smartCardOtpVerificationActivityylist) {
        this.activity = smartCardOtpVerificationActivityylist;
    }

    @Override
    public void onError(String message, @NonNull String urlOrTag) {
        ToastHelper.showToast(this.activity, message);
    }

    @Override
    public void onSuccess(@NonNull GenericApiResponse<List<ReplaceCardResponse>> genericApiResponse, @NonNull String url) {
        List<ReplaceCardResponse> data = genericApiResponse.getData();
        // An empty list becomes null, so the check below sends it to the message dialog rather
        // than calling get(0).
        ReplaceCardResponse replaceCardResponse = data.isEmpty() ? null : data.get(0);
        if (replaceCardResponse == null || AppUtils.isNullOrEmptyString(replaceCardResponse.getStrReferenceNo())) {
            SmartCardOtpVerificationActivity.showMessageDialog(this.activity, genericApiResponse.getMessage());
        } else {
            SmartCardOtpVerificationActivity activity = this.activity;
            String strRefferalURLPlain = replaceCardResponse.getStrRefferalURLPlain();
            String strReferenceNo = replaceCardResponse.getStrReferenceNo();
            Dialog dialog = new Dialog(activity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            BaseReplaceCardDialogBinding binding = (BaseReplaceCardDialogBinding) DataBindingUtil.bind(LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_replace_card_success, null, false));
            dialog.setContentView(binding.getRoot());
            // The binding's card-number slot receives the activity's replacement fee string.
            binding.setCardNumber(activity.getReplaceFees());
            // Outside touches cannot close the dialog, so it is left through one of the two
            // listeners below or the back key.
            dialog.setCanceledOnTouchOutside(false);
            binding.okButton.setOnClickListener(
                    new OpenReplaceCardDetailSuccessListener(activity, dialog, strRefferalURLPlain, strReferenceNo));
            dialog.show();
            // The cancel image only dismisses the dialog and returns to the detail screen; it
            // skips the payment page.
            binding.cancelImage.setOnClickListener(new OpenReplaceCardDetailListener(activity, dialog));
        }
    }
}

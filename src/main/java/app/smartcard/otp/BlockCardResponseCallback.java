/*
 * Handles the reply to the card-block request. When the first item reports intResult 1, it shows a
 * success dialog whose button dismisses it and opens the replace-card detail screen through
 * BlockSuccessDismissListener. An empty list or any other result shows the server message as a
 * toast, and transport errors are toasted too.
 */
package app.smartcard.otp;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.api.ApiClient;
import app.ui.binding.BaseCardInfoBinding;
import app.util.ToastHelper;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.ReplaceCardResponse;

import java.util.List;

public class BlockCardResponseCallback implements ApiClient.TypedCallback<List<ReplaceCardResponse>> {
    @NonNull
    public final SmartCardOtpVerificationActivity activity;

    public BlockCardResponseCallback(@NonNull SmartCardOtpVerificationActivity smartCardOtpVerificationActivity) {
        this.activity = smartCardOtpVerificationActivity;
    }

    @Override
    public void onError(String message, @NonNull String urlOrTag) {
        ToastHelper.showToast(this.activity, message);
    }

    @Override
    public void onSuccess(@NonNull GenericApiResponse<List<ReplaceCardResponse>> genericApiResponse, @NonNull String url) {
        List<ReplaceCardResponse> data = genericApiResponse.getData();
        // The empty check runs first, so get(0) is never reached on an empty list. Only the first
        // item is examined and any further items are ignored.
        if (!data.isEmpty() && data.get(0).getIntResult() == 1) {
            SmartCardOtpVerificationActivity activity = this.activity;
            Dialog dialog = new Dialog(activity);
            // A color value of 0 is fully transparent, so only the inflated layout's own
            // background shows around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            BaseCardInfoBinding binding = (BaseCardInfoBinding) DataBindingUtil.bind(LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_success, null, false));
            dialog.setContentView(binding.getRoot());
            binding.setHeader(activity.getString(R.string.card_block));
            binding.setBody(activity.getString(R.string.card_block_success_msg));
            binding.setFooter(activity.getString(R.string.okay));
            binding.actionButton.setOnClickListener(new BlockSuccessDismissListener(activity, dialog));
            dialog.show();
        } else {
            ToastHelper.showToast(this.activity, genericApiResponse.getMessage());
        }
    }
}

/*
 * Handles the reply to the OTP send and starts the follow-up for the activity's current card
 * action. A result whose ordinal is not 1 is toasted, and handling stops there. Replacement posts
 * a typed request to AddCardReplacementRequest, which ReplaceCardResponseCallback answers.
 * Blocking first shows a confirmation dialog whose left icon sends the block request.
 * Registration, when the network is available, queues a multipart NewCardIssuanceRequest behind a
 * progress dialog.
 */
package app.smartcard.otp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.api.ApiClient;
import app.common.CommonConstants.CardAction;
import app.ui.binding.SmartCardHeaderBinding;
import app.util.SessionHelper;
import app.util.ToastHelper;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.ReplaceCardResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.HashMap;

public class OtpSendResponseCallback implements ApiClient.TypedCallback<SmartCardSendOtpResponse> {
    @NonNull
    public final SmartCardOtpVerificationActivity activity;

    public OtpSendResponseCallback(@NonNull SmartCardOtpVerificationActivity smartCardOtpVerificationActivity) {
        this.activity = smartCardOtpVerificationActivity;
    }

    @Override
    public void onError(String message, @NonNull String urlOrTag) {
        ToastHelper.showToast(this.activity, message);
    }

    @Override
    public void onSuccess(@NonNull GenericApiResponse<SmartCardSendOtpResponse> genericApiResponse, @NonNull String url) {
        SmartCardSendOtpResponse data = genericApiResponse.getData();
        // This depends on the result enum's declaration order: only the constant at ordinal 1 lets
        // handling continue.
        if (data.getResult().ordinal() != 1) {
            ToastHelper.showToast(this.activity, data.getMessage());
            return;
        }
        CardAction otpType = this.activity.otpType;
        if (otpType == CardAction.REPLACE_CARD) {
            HashMap<String, Object> buildOtpParams = this.activity.buildOtpParams();
            // The replacement request adds the cspCenter id and the replacement fee to the shared
            // OTP fields. A key already in the map is overwritten.
            buildOtpParams.put("intCSPCenterID", this.activity.cspCenter.getIntCSPCenterID());
            buildOtpParams.put("intReplacementAmount", this.activity.getReplaceFees());
            buildOtpParams.put("intRequestPlatformID", Integer.valueOf(7));
            new ApiClient(this.activity).sendTypedRequest(1, buildOtpParams,
                    "https://transit-api.example/Service//api/SmartCard/AddCardReplacementRequest",
                    new ReplaceCardResponseCallback(this.activity), ReplaceCardResponse.class);
        } else if (otpType == CardAction.BLOCK_CARD) {
            Dialog dialog = new Dialog(this.activity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            SmartCardHeaderBinding binding = (SmartCardHeaderBinding) DataBindingUtil.bind(LayoutInflater.from(this.activity)
                    .inflate(R.layout.dialog_block_card_confirmation, null, false));
            dialog.setContentView(binding.getRoot());
            // The left icon confirms and sends the block request. The right icon closes the dialog
            // and goes to the replace-card detail screen instead.
            binding.iconLeft.setOnClickListener(new BlockCardClickListener(this.activity));
            binding.iconRight.setOnClickListener(new DismissAndResetListener(this.activity, dialog));
            dialog.show();
        } else if (otpType == CardAction.REGISTRATION_CARD && SessionHelper.isNetworkAvailable
                (this.activity)) {
            ProgressDialog progressDialog = new ProgressDialog(this.activity);
            progressDialog.setMessage(this.activity.getString(R.string.please_wait));
            RequestQueue requestQueue = ApiClient.requestQueue(this.activity);
            Request request = new NewCardIssuanceRequest(this.activity, 1,
                    "https://transit-api.example/Service//api/SmartCard/AddNewCardIssuanceRequest",
                    new NewCardIssuanceSuccessListener(this.activity, progressDialog),
                    new NewCardIssuanceErrorListener(this.activity, progressDialog));
            // The dialog is shown before the request is queued, so it is already on screen when
            // either listener later checks isShowing to close it.
            progressDialog.show();
            // Caching is turned off, so the response is neither stored in nor served from Volley's
            // cache.
            request.setShouldCache(false);
            requestQueue.add(request);
        }
    }
}

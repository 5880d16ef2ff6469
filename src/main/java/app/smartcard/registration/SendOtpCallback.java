/*
 * Handles the reply to the OTP request sent by the apply button. A failed send only shows the
 * server's message. On success, the shared registration request, the REGISTRATION_CARD action and
 * the OTP prefix from the reply are passed as extras to the verification screen, which is started
 * from the fragment.
 */
package app.smartcard.registration;

import android.content.Intent;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardSendOtpResponse;

import app.api.ResultCallback;
import app.common.CommonConstants;
import app.util.ToastHelper;

public class SendOtpCallback implements ResultCallback {

    public final CardRegistrationStepFourFragment fragment;

    public SendOtpCallback(CardRegistrationStepFourFragment cardRegistrationStepFourFragment) {
        this.fragment = cardRegistrationStepFourFragment;
    }

    @Override
    public void onError(String errorData, String errorCode) {
        // An error reply is only toasted. Nothing on the step changes, so apply can be tapped
        // again.
        ToastHelper.showToast(fragment.activity, errorData);
    }

    @Override
    public void onSuccess(Object object) {
        SmartCardSendOtpResponse response = (SmartCardSendOtpResponse) object;
        // result ordinal 1 marks a successfully sent OTP
        if (response.getResult().ordinal() != 1) {
            ToastHelper.showToast(fragment.activity, response.getMessage());
        } else {
            String otpPrefix = response.getOtpPrefix();
            NewSmartCardRequest request = ((NewSmartCardRegistrationActivity) fragment.activity).request;
            CommonConstants.CardAction otpType = CommonConstants.CardAction.REGISTRATION_CARD;
            Intent otpActivityIntent = new Intent(fragment.activity, SmartCardOtpVerificationActivity.class);
            // The extra keys here must match the keys the verification screen reads. The request
            // can only be passed this way because putExtra accepts its type.
            otpActivityIntent.putExtra("new_smart_card", request);
            otpActivityIntent.putExtra("otp_type", otpType);
            otpActivityIntent.putExtra("otpPrefix", otpPrefix);
            fragment.startActivity(otpActivityIntent);
        }
    }
}

/*
 * Sends the card-block request when its view is clicked. It takes the OTP parameter map from the
 * verification activity, adds the block fields, and posts the map to the AddCardBlockRequest
 * endpoint. BlockCardResponseCallback receives the typed list reply.
 */
package app.smartcard.otp;

import android.view.View;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.api.bean.ReplaceCardResponse;

import java.util.HashMap;

import app.api.ApiClient;

public class BlockCardClickListener implements View.OnClickListener {
    public final SmartCardOtpVerificationActivity activity;

    public BlockCardClickListener(final SmartCardOtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SmartCardOtpVerificationActivity smartCardOtpVerificationActivity = this.activity;
        HashMap<String, Object> buildOtpParams = smartCardOtpVerificationActivity.buildOtpParams();
        // These three keys are put after the shared OTP fields, so any key of the same name from
        // buildOtpParams is overwritten.
        buildOtpParams.put("intBlockedByUserID", Integer.valueOf(0));
        buildOtpParams.put("bBlocked", "FALSE");
        buildOtpParams.put("intRequestPlatformID", Integer.valueOf(7));
        new ApiClient(smartCardOtpVerificationActivity).sendTypedRequest(1, buildOtpParams, "https://transit-api.example/Service//api/SmartCard/AddCardBlockRequest", new BlockCardResponseCallback(smartCardOtpVerificationActivity), ReplaceCardResponse.class);
    }
}

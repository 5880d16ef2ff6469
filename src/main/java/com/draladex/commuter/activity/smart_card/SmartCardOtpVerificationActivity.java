/*
 * Runs the OTP step shared by the replace-card, block-card and new-card flows. It reads the card
 * action and that action's data from the launching Intent, labels the screen for the action, and
 * posts the typed code to the VerifyOTP endpoint. newIntent builds the extras that onCreate reads
 * back, and onCreate must run before any click so that otpType and the card fields are set. The
 * resend link picks a phone number by action and calls resendOtp, which may replace otpPrefix; the
 * Done button then sends whatever prefix is current at that moment.
 */
package com.draladex.commuter.activity.smart_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.api.ApiClient;
import app.common.CommonConstants;
import app.listeners.BaseLocalizedActivity;
import app.smartcard.otp.DismissDialogClickListener;
import app.smartcard.otp.OtpDismissHandler;
import app.smartcard.otp.OtpSendResponseCallback;
import app.ui.binding.AbstractSmartCardFormBinding;
import app.util.SessionHelper;
import app.util.ToastHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.api.ParamMapFactory;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.draladex.commuter.api.bean.smart_card_recharge.ReplaceCardReason;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardSendOtpResponse;

import java.util.HashMap;

public class SmartCardOtpVerificationActivity
extends BaseLocalizedActivity
implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;
    public AbstractSmartCardFormBinding binding;
    public CardDetailsResponse cardDetails;
    /**
     * Card action from the "otp_type" extra; its ordinal decides which extras onCreate reads, the
     * title and button text, and which phone number a resend uses.
     */
    public CommonConstants.CardAction otpType;
    public ReplaceCardReason reason;
    public String remarks;
    public NewSmartCardRequest newSmartCard;
    public CSPCenterResponse cspCenter;
    /**
     * Prefix sent with the typed code to VerifyOTP. It is first read from the Intent, and a
     * successful resend can replace it later.
     */
    public String otpPrefix;

    /**
     * newIntent only stores this extra for REPLACE_CARD, so for any other action launched through
     * newIntent this returns null.
     */
    public final String getReplaceFees() {
        return this.getIntent().getStringExtra("replace_fees");
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if ReplaceCardDetailActivity is already in the task's
     * back stack, the activities above it are finished and it comes to the front instead of a
     * second copy being stacked.
     */
    public static void openReplaceCardDetail(SmartCardOtpVerificationActivity smartCardOtpVerificationActivity) {
        Intent intent = new Intent(smartCardOtpVerificationActivity, ReplaceCardDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        smartCardOtpVerificationActivity.startActivity(intent);
    }

    /**
     * Builds the request map for a replace-card request once the code is verified. It dereferences
     * cardDetails and reason, so it needs the extras that onCreate reads for ordinals 0 and 1.
     * Client ID is fixed at 1, the verified flag goes as the string "TRUE", and the requester is
     * the signed-in user from SessionHelper.
     */
    public final HashMap<String, Object> buildOtpParams() {
        HashMap<String, Object> hashMap = ParamMapFactory.createParams();
        hashMap.put("intCardID", this.cardDetails.getIntCardID());
        hashMap.put("intClientID", 1);
        hashMap.put("strMobileNo", this.cardDetails.getStrPhoneNo());
        hashMap.put("bOTPVerified", "TRUE");
        hashMap.put("strRemarks", this.remarks);
        hashMap.put("intReasonID", this.reason.getIntReasonReplacementID());
        hashMap.put("strReason", this.reason.getStrReasonName());
        hashMap.put("intRequestedByUserID", SessionHelper.getUserId(this));
        return hashMap;
    }

    /**
     * Stores the extras under the same keys onCreate reads back. Here string is the remarks,
     * string3 the OTP prefix and string2 the replace fee, which is stored only for REPLACE_CARD.
     * The card, reason and CSP objects go in as Parcelable extras and the action as a Serializable
     * one, which matches how onCreate reads them.
     */
    public static Intent newIntent(Context context, CardDetailsResponse cardDetailsResponse, CommonConstants.CardAction cardAction, ReplaceCardReason replaceCardReason, CSPCenterResponse cSPCenterResponse, String string, String string2, String string3) {
        Intent intent = new Intent(context, SmartCardOtpVerificationActivity.class);
        intent.putExtra("card_details", cardDetailsResponse);
        intent.putExtra("otp_type", cardAction);
        intent.putExtra("reason", replaceCardReason);
        intent.putExtra("remarks", string);
        intent.putExtra("otpPrefix", string3);
        intent.putExtra("csp_center", cSPCenterResponse);
        if (cardAction == CommonConstants.CardAction.REPLACE_CARD) {
            intent.putExtra("replace_fees", string2);
        }
        return intent;
    }

    /**
     * Asks the ResendOTP endpoint for a new code for the given phone. With no card loaded, as in
     * the new-card flow, the card ID goes as an empty string and the session user ID stands in for
     * the card user. The action's code is sent as intOTPType.
     */
    public void resendOtp(String string) {
        HashMap hashMap = ParamMapFactory.createParams();
        CardDetailsResponse cardDetailsResponse = this.cardDetails;
        hashMap.put("intCardID", cardDetailsResponse == null ? "" : Integer.valueOf(cardDetailsResponse.getIntCardID()));
        CardDetailsResponse cardDetailsResponse2 = this.cardDetails;
        hashMap.put("intCardUserID", cardDetailsResponse2 == null ? SessionHelper.getUserId(this) : cardDetailsResponse2.getIntCardUserDetailID());
        hashMap.put("strPhoneNo", string);
        hashMap.put("intOTPType", this.otpType.code);
        new ApiClient(this).sendTypedRequest(1, hashMap, "https://mobileapi.example/Transit_MobileAPI//api/SmartCard/ResendOTP", new ApiClient.TypedCallback<SmartCardSendOtpResponse>(){

            @Override
            public void onError(String string, String string2) {
                ToastHelper.showToast(SmartCardOtpVerificationActivity.this, string);
            }

            @Override
            public void onSuccess(GenericApiResponse<SmartCardSendOtpResponse> genericApiResponse, String string) {
                SmartCardSendOtpResponse smartCardSendOtpResponse = genericApiResponse.getData();
                // Only a result whose ordinal is 1 replaces the stored prefix, so the next Done
                // tap sends the new one. The server's message is shown as a toast either way.
                if (smartCardSendOtpResponse.getResult().ordinal() == 1) {
                    SmartCardOtpVerificationActivity.this.otpPrefix = smartCardSendOtpResponse.getOtpPrefix();
                    ToastHelper.showToast(SmartCardOtpVerificationActivity.this, smartCardSendOtpResponse.getMessage());
                    return;
                }
                ToastHelper.showToast(SmartCardOtpVerificationActivity.this, smartCardSendOtpResponse.getMessage());
            }
        }, SmartCardSendOtpResponse.class);
    }

    /**
     * A positive button goes to DismissDialogClickListener. OtpDismissHandler is set as the
     * dismiss listener, so it runs however the dialog closes, whether by the button, by back or by
     * a tap outside.
     */
    public static void showMessageDialog(SmartCardOtpVerificationActivity smartCardOtpVerificationActivity, String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(smartCardOtpVerificationActivity);
        builder.setMessage(string);
        builder.setPositiveButton(smartCardOtpVerificationActivity.getString(R.string.okay), new DismissDialogClickListener(smartCardOtpVerificationActivity));
        builder.setOnDismissListener(new OtpDismissHandler(smartCardOtpVerificationActivity));
        builder.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done: {
                HashMap hashMap = ParamMapFactory.createParams();
                CardDetailsResponse cardDetailsResponse = this.cardDetails;
                // In the new-card flow cardDetails is null, so the card ID falls back to an empty
                // string and the card user to the session user, the same as in resendOtp.
                hashMap.put("intCardID", cardDetailsResponse == null ? "" : Integer.valueOf(cardDetailsResponse.getIntCardID()));
                CardDetailsResponse cardDetailsResponse2 = this.cardDetails;
                hashMap.put("intCardUserID", cardDetailsResponse2 == null ? SessionHelper.getUserId(this) : cardDetailsResponse2.getIntCardUserDetailID());
                hashMap.put("strOTPPrefix", this.otpPrefix);
                // The code is read from the field as typed, with no length check in this method;
                // OtpSendResponseCallback handles the reply.
                hashMap.put("strOTP", ((EditText) this.findViewById(R.id.edt_otp)).getText().toString());
                new ApiClient(this).sendTypedRequest(1, hashMap, "https://mobileapi.example/Transit_MobileAPI//api/SmartCard/VerifyOTP", new OtpSendResponseCallback(this), SmartCardSendOtpResponse.class);
                break;
            }
            case R.id.tv_resend_code: {
                // Any ordinal without a case here leaves the resend link doing nothing.
                switch (this.otpType.ordinal()) {
                    // replace or block card
                    case 0: 
                    case 1: {
                        this.resendOtp(this.cardDetails.getStrPhoneNo());
                        break;
                    }
                    // new card application
                    case 2: {
                        // New-card applications carry no CardDetailsResponse, so the phone number
                        // comes from the new-card request instead.
                        this.resendOtp(this.newSmartCard.getStrMobileNo());
                        break;
                    }
                }
                break;
            }
            case R.id.img_back: {
                this.onBackPressed();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated and wired before the extras are read, so clicks reach onClick as
        // soon as the layout is shown.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_card_block_otp);
        this.binding.setOnClick(this);
        // This is read first because every later step branches on its ordinal.
        this.otpType = (CommonConstants.CardAction)this.getIntent().getSerializableExtra("otp_type");
        switch (this.otpType.ordinal()) {
            case 0: 
            case 1: {
                this.cardDetails = (CardDetailsResponse)this.getIntent().getParcelableExtra("card_details");
                this.reason = (ReplaceCardReason)this.getIntent().getParcelableExtra("reason");
                this.cspCenter = (CSPCenterResponse)this.getIntent().getParcelableExtra("csp_center");
                this.remarks = this.getIntent().getStringExtra("remarks");
                this.otpPrefix = this.getIntent().getStringExtra("otpPrefix");
                break;
            }
            case 2: {
                // The new-card request comes from the "new_smart_card" extra, which newIntent does
                // not set, so a caller opening the new-card flow has to put it in the Intent
                // itself.
                this.newSmartCard = (NewSmartCardRequest)this.getIntent().getParcelableExtra("new_smart_card");
                this.otpPrefix = this.getIntent().getStringExtra("otpPrefix");
            }
        }
        // Title and button text follow the action: ordinal 1 is labelled block card, 0 replace
        // card, and 2 apply for a smart card with an apply button.
        switch (this.otpType.ordinal()) {
            case 1: {
                this.binding.setTitle(this.getString(R.string.block_card));
                this.binding.setButtonText(this.getString(R.string.block_card));
                break;
            }
            case 0: {
                this.binding.setTitle(this.getString(R.string.replace_card));
                this.binding.setButtonText(this.getString(R.string.replace_card));
                break;
            }
            case 2: {
                this.binding.setTitle(this.getString(R.string.apply_for_smart_card));
                this.binding.setButtonText(this.getString(R.string.apply));
            }
        }
    }

}

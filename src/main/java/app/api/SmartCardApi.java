package app.api;

import android.app.Activity;

import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardSettingResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.ReplaceCardReason;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardSendOtpResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;

import java.util.HashMap;

import app.common.CommonConstants;
import app.util.SessionHelper;

/**
 * The smart-card lookups and the OTP request the card screens share. Each posts through ApiClient
 * and hands the unwrapped data (or the error) to a ResultCallback.
 */
public class SmartCardApi {

    static final String BASE_URL = "https://mobileapi.example/Transit_MobileAPI//api/SmartCard/";

    /** One card setting by id, e.g. 6 = issuance fee, 8 = replacement fee. */
    public static void fetchCardSetting(Activity activity, int settingId, ResultCallback callback) {
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("intClientID", 1);
        params.put("intSettingID", settingId);
        new ApiClient(activity).sendTypedRequest(1, params, BASE_URL + "GetCardSettingByID",
                new CardSettingListener(callback), CardSettingResponse.class);
    }

    /** The top-up amounts offered for a card category. */
    public static void fetchTopUpList(Activity activity, int cardCategoryId, ResultCallback callback) {
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("intClientID", 1);
        params.put("intCardCategoryID", cardCategoryId);
        new ApiClient(activity).sendTypedRequest(1, params, BASE_URL + "GetTopUpAmountList",
                new SmartCardTopUpListener(callback), SmartCardTopUpInfo.class);
    }

    /** The reasons a card may be blocked or replaced for. */
    public static void fetchReasons(Activity activity, ResultCallback callback) {
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("intClientID", 1);
        new ApiClient(activity).sendTypedRequest(1, params, BASE_URL + "GetReasonList",
                new DataListener<>(callback), ReplaceCardReason.class);
    }

    /** The customer service centres a card can be collected from. */
    public static void fetchCspCenters(Activity activity, ResultCallback callback) {
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("intClientID", 1);
        new ApiClient(activity).sendTypedRequest(1, params, BASE_URL + "GetCSPCenterList",
                new DataListener<>(callback), CSPCenterResponse.class);
    }

    /**
     * Sends an OTP to phone for action. Without card details (a new card) the signed-in user
     * stands in for the card user, as in ResendOTP.
     */
    public static void sendOtp(Activity activity, CardDetailsResponse cardDetails, String phone,
                               CommonConstants.CardAction action, ResultCallback callback) {
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("intCardID", cardDetails == null ? "" : Integer.valueOf(cardDetails.getIntCardID()));
        params.put("intCardUserID", cardDetails == null ? SessionHelper.getUserId(activity) : cardDetails.getIntCardUserDetailID());
        params.put("strPhoneNo", phone);
        params.put("intOTPType", action.code);
        new ApiClient(activity).sendTypedRequest(1, params, BASE_URL + "SendOTP",
                new DataListener<SmartCardSendOtpResponse>(callback), SmartCardSendOtpResponse.class);
    }

    /** Errors pass through; on success only the data inside the wrapper reaches the callback. */
    static class DataListener<T> implements ApiClient.TypedCallback<T> {

        final ResultCallback callback;

        DataListener(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(GenericApiResponse<T> response, String url) {
            callback.onSuccess(response.getData());
        }

        @Override
        public void onError(String message, String url) {
            callback.onError(message, url);
        }
    }
}

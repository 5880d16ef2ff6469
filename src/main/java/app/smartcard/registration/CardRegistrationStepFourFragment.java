/*
 * Drives the card-issuance step of smart card registration. Each picker field sends a request, and
 * its callback refills one of the public lists and opens a bottom sheet. The row callback then
 * writes the chosen item and its text back into this fragment. Choices depend on each other in
 * order (type, then category, then top-up), and changing an earlier one clears the later ones
 * through resetSelection. Apply checks the required choices, copies them as strings into the host
 * activity's shared request and asks for an OTP.
 */
package app.smartcard.registration;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import app.api.ApiClient;
import app.commuter.listener.BaseBindingFragment;
import app.common.CommonConstants;
import app.ui.binding.CardIssuanceBaseBinding;
import app.api.ParamMapFactory;
import app.api.SmartCardApi;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardCategoryByTypeResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardIssuanceType;
import com.draladex.commuter.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fourth registration step: the user picks card type, category, initial top-up and CSP center,
 * then requests an OTP.
 */
public class CardRegistrationStepFourFragment extends BaseBindingFragment implements View.OnClickListener {

    /**
     * Set in setupBinding. The picker callbacks write selections and amounts into the form through
     * it, so it must exist before any reply arrives.
     */
    public CardIssuanceBaseBinding issuanceBinding;
    /**
     * Cleared and refilled on each reply rather than replaced, and handed as-is to the type
     * sheet's adapter.
     */
    public List<CardIssuanceType> cardIssuanceTypes = new ArrayList<>();
    /**
     * Null until a type is picked. The category request filters by its ID, and picking a different
     * type clears the category and top-up.
     */
    public CardIssuanceType selectedCardType;
    public List<CardCategoryByTypeResponse> cardCategories = new ArrayList<>();
    /**
     * Null until a category is picked. Apply requires it, and top-up amounts are fetched for its
     * ID.
     */
    public CardCategoryByTypeResponse selectedCardCategory;
    /**
     * Optional. Null means no initial top-up, and apply then sends 0 as the top-up and the fee
     * alone as the total.
     */
    public SmartCardTopUpInfo selectedTopUpInfo;
    public List<SmartCardTopUpInfo> topUpInfos = new ArrayList<>();
    public List<CSPCenterResponse> cspCenters = new ArrayList<>();
    public CSPCenterResponse selectedCspCenter;

    /**
     * Keeps the binding and makes this fragment the click listener for the layout, so onClick must
     * tell the views apart by ID.
     */
    @Override
    public void setupBinding(ViewDataBinding viewDataBinding) {
        issuanceBinding = (CardIssuanceBaseBinding) viewDataBinding;
        issuanceBinding.setClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_registration_step_four;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        // The result of this call is written into issuanceFeeInput, the issuance fee field.
        SmartCardApi.fetchCardSetting(activity, 6, new CardSettingCallback(this));
    }

    /**
     * Picker cases only start a request. Nothing is selected until the reply arrives and the user
     * picks a row in the sheet it opens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tie_card_type:
                HashMap<String, Object> params = ParamMapFactory.createParams();
                ApiClient client = new ApiClient(activity);
                client.sendTypedRequest(
                        1,
                        params,
                        "https://mobileapi.transit.example/Transit_MobileAPI//api/SmartCard/GetCardIssuanceTypes",
                        new CardIssuanceTypesCallback(this),
                        CardIssuanceType.class
                );
                break;

            case R.id.btn_cancel:
                // Asks before leaving: "yes" finishes the host activity, and "no" only closes the
                // prompt.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.smart_card_registration_cancel_msg);
                builder.setPositiveButton(R.string.yes, new ExitDialogListener(this));
                builder.setNegativeButton(R.string.no, new CancelDialogListener(this));
                builder.show();
                break;

            case R.id.tv_previous_step:
                activity.onBackPressed();
                break;

            case R.id.btn_apply:
                // validateSelections runs first and does not stop early, so type, category, fee
                // and center errors can all show after a single tap.
                boolean isValid = validateSelections();

                // Only non-null text that is blank counts as a missing fee. The fee is filled from
                // the card-setting reply, not typed by the user.
                if (issuanceBinding.issuanceFeeInput.getText() != null
                        && issuanceBinding.issuanceFeeInput.getText().toString().trim().isEmpty()) {
                    issuanceBinding.issuanceFeeLayout.setError(getString(R.string.val_issuance_fees));
                    isValid = false;
                }

                // Uses the same rule as the fee: non-null blank text marks the center as missing.
                if (issuanceBinding.cspCenterInput.getText() != null
                        && issuanceBinding.cspCenterInput.getText().toString().trim().isEmpty()) {
                    issuanceBinding.cspCenterLayout.setError(getString(R.string.val_select_csp_center));
                    isValid = false;
                }

                // The host must be NewSmartCardRegistrationActivity, or these casts throw
                // ClassCastException. The request belongs to the activity, and this step only sets
                // its own fields on it.
                if (isValid) {
                    ((NewSmartCardRegistrationActivity) getActivity()).updateStepIndicator(4);
                    NewSmartCardRequest request =
                            ((NewSmartCardRegistrationActivity) activity).request;
                    request.setIntCardTypeID(String.valueOf(selectedCardType.getIntCardIssuanceTypeID()));
                    request.setIntCardCategoryID(String
                            .valueOf(selectedCardCategory.getCardCategoryID()));
                    request.setIntCardIssuanceFee(issuanceBinding.issuanceFeeInput.getText().toString());
                    // Without a picked top-up only the fee is paid; with one, the total shown
                    // (top-up plus fee, set by TopUpInfoCallback).
                    if (selectedTopUpInfo == null) {
                        request.setIntInitialTopUpAmount(String.valueOf(0));
                        request.setIntTotalAmountToBePaid(issuanceBinding.issuanceFeeInput.getText().toString());
                    } else {
                        request.setIntInitialTopUpAmount(String.valueOf(selectedTopUpInfo.getIntTopUpAmount()));
                        request.setIntTotalAmountToBePaid(issuanceBinding.amountPaidInput.getText().toString());
                    }
                    request.setIntCSPCenterID(String.valueOf(selectedCspCenter.getIntCSPCenterID()));

                    // The mobile number is read from the shared request. On success
                    // SendOtpCallback passes the filled request on to OTP verification.
                    SmartCardApi.sendOtp(activity,
                            null,
                            ((NewSmartCardRegistrationActivity) activity).request.getStrMobileNo(),
                            CommonConstants.CardAction.REGISTRATION_CARD,
                            new SendOtpCallback(this)
                    );
                }
                break;

            case R.id.tie_card_category:
                // Categories are listed per type, so without a type no request is sent. Tapping
                // the category field first only marks the type field with an error.
                if (selectedCardType != null) {
                    params = ParamMapFactory.createParams();
                    params.put("intCardIssuanceTypeID", selectedCardType.getIntCardIssuanceTypeID());
                    client = new ApiClient(activity);
                    client.sendTypedRequest(
                            1,
                            params,
                            "https://mobileapi.transit.example/Transit_MobileAPI//api/SmartCard/GetCardCategoryListByCardIssuanceTypeID",
                            new CardCategoriesCallback(this),
                            CardCategoryByTypeResponse.class
                    );
                } else {
                    issuanceBinding.cardTypeLayout.setError(getString(R.string.val_card_type));
                }
                break;

            case R.id.tie_initial_top_up:
                // Top-up amounts are listed per category, so both the type and the category must
                // be set. Otherwise the missing ones are marked and nothing is fetched.
                if (validateSelections()) {
                    SmartCardApi.fetchTopUpList(activity,
                            selectedCardCategory.getCardCategoryID(),
                            new TopUpListCallback(this)
                    );
                }
                break;

            case R.id.tie_csp_center:
                SmartCardApi.fetchCspCenters(activity, new CspCenterListCallback(this));
                break;
        }
    }

    /**
     * Sets an error on each missing choice without returning early, so one tap flags both fields.
     * Returns true only when the type and the category are both set.
     */
    public final boolean validateSelections() {
        boolean isValid = true;
        if (selectedCardType == null) {
            issuanceBinding.cardTypeLayout.setError(getString(R.string.val_card_type));
            isValid = false;
        }
        if (selectedCardCategory == null) {
            issuanceBinding.cardCategoryLayout.setError(getString(R.string.val_card_category));
            isValid = false;
        }
        return isValid;
    }

    // 0: card type changed, clears category and top-up; 1: card category changed, clears top-up
    public static void resetSelection(CardRegistrationStepFourFragment fragment, int type) {
        switch (type) {
            case 0:
                fragment.selectedCardCategory = null;
                fragment.issuanceBinding.cardCategoryInput.setText("");
                // falls through

            case 1:
                // Clearing amountPaidInput along with the top-up matters: with selectedTopUpInfo
                // null, apply sends the fee field as the total, not a stale sum. Any type value
                // other than 0 or 1 changes nothing.
                fragment.selectedTopUpInfo = null;
                fragment.issuanceBinding.topUpInput.setText("");
                fragment.issuanceBinding.amountPaidInput.setText("");
                break;
        }
    }

}

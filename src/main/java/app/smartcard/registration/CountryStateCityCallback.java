/*
 * Receives the country, state and city list response and loads it into the step-two fragment's
 * three public lists, replacing their earlier contents. It then preselects the first country and
 * the first state through applySelection, so those fields are filled without any user input. A
 * failed request only shows a toast.
 */
package app.smartcard.registration;

import android.app.Activity;

import app.api.ApiClient;
import app.util.ToastHelper;

import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CountryStateCityResponse;

public class CountryStateCityCallback implements ApiClient.TypedCallback<CountryStateCityResponse> {
    public final CardRegistrationStepTwoFragment cardFragment;
    public final Activity activity;

    public CountryStateCityCallback(CardRegistrationStepTwoFragment fragment, Activity activity) {
        this.cardFragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onSuccess(GenericApiResponse<CountryStateCityResponse> response, String requestId) {
        CountryStateCityResponse data = response.getData();
        // Clearing before adding keeps a repeated response from doubling the entries.
        cardFragment.countries.clear();
        cardFragment.states.clear();
        cardFragment.cities.clear();
        cardFragment.countries.addAll(data.getLstCountryMaster());
        cardFragment.states.addAll(data.getLstStateMaster());
        cardFragment.cities.addAll(data.getLstCityMaster());

        // The country is applied before the state. If a different country was already picked,
        // applying it clears the state and city before the first state is set.
        if(!cardFragment.countries.isEmpty()) {
            cardFragment.addressBinding.countryInput.setText(cardFragment.countries.get(0).getStrName());
            CardRegistrationStepTwoFragment.applySelection(cardFragment, 0, cardFragment.countries.get(0));
        }
        if(!cardFragment.states.isEmpty()) {
            cardFragment.addressBinding.stateInput.setText(cardFragment.states.get(0).getStrName());
            CardRegistrationStepTwoFragment.applySelection(cardFragment, 1, cardFragment.states.get(0));
        }
    }

    @Override
    public void onError(String errorMessage, String requestId) {
        // Shows only a toast; the lists and current choices stay as they were.
        ToastHelper.showToast(activity, errorMessage);
    }
}

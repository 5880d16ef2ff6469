/*
 * Runs the second step of a card registration form, where the user gives a country, state, city,
 * pincode and address. When the view is created it requests the combined country, state and city
 * lists, and CountryStateCityCallback loads them into the three public lists. Tapping the country,
 * state or city field opens a bottom sheet of candidates, filtered by the parent choice. Picking
 * an item goes through applySelection, which clears any dependent choice when its parent changes.
 * The Next button validates every field, writes the values into the host activity's request and
 * moves on to step three.
 */
package app.smartcard.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;

import smartcard.recharge.list.CountryStateCityAdapter;
import smartcard.recharge.list.OnItemSelectedListener;
import app.api.ApiClient;
import app.ui.binding.TypeFilterBinding;
import app.ui.binding.FormBinding;
import app.commuter.listener.BaseBindingFragment;
import app.util.ToastHelper;

import app.api.ParamMapFactory;

import com.draladex.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.draladex.commuter.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.CountryStateCityResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.NewSmartCardRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardRegistrationStepTwoFragment extends BaseBindingFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Set in setupBinding. applySelection, onClick and the callback all write into its inputs, so
     * they rely on it already being set.
     */
    public FormBinding addressBinding;

    /**
     * Full, unfiltered lists copied from the server response by CountryStateCityCallback. States
     * and cities are filtered again by parent id each time their field is tapped.
     */
    public List<CountryStateCityResponse.CountryStateCityData> countries = new ArrayList<>();
    public List<CountryStateCityResponse.CountryStateCityData> states = new ArrayList<>();
    public List<CountryStateCityResponse.CountryStateCityData> cities = new ArrayList<>();
    /**
     * The current choices. Null means nothing has been chosen yet; onClick treats that as a
     * validation error, and it also stops the next level's sheet from opening.
     */
    public CountryStateCityResponse.CountryStateCityData selectedCountry, selectedState, selectedCity;

    @Override
    public void setupBinding(ViewDataBinding binding) {
        // The cast assumes the layout returned by getLayoutId binds to FormBinding.
        addressBinding = (FormBinding) binding;
        addressBinding.setClickHandler(this);
        // The address field also gets this fragment as its touch listener, so onTouch can keep the
        // enclosing view from taking gestures made inside it.
        addressBinding.addressInput.setOnTouchListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_registration_step_two;
    }

    @Override
    public void setUserVisibleHint(boolean value) {

    }


    /**
     * Builds a bottom sheet listing the given candidates. level chooses the title and is passed on
     * to applySelection, so the choice lands in the matching field. A level outside 0 to 2 leaves
     * the title as inflated.
     */
    private void showSelectionSheet(List<CountryStateCityResponse.CountryStateCityData> list, int level) {
        // level: 0 = country, 1 = state, 2 = city
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        TypeFilterBinding sheetBinding =
                (TypeFilterBinding) DataBindingUtil.bind(LayoutInflater.from(activity).inflate(
                        R.layout.category_bottomsheet, null, false));

        dialog.setContentView(sheetBinding.getRoot());

        if(level==0)
            sheetBinding.titleText.setText(getString(R.string.select_country));
        else if(level==1)
            sheetBinding.titleText.setText(getString(R.string.select_state));
        else if(level==2)
            sheetBinding.titleText.setText(getString(R.string.select_city));
        sheetBinding.searchVisibilityLayout.setVisibility(View.GONE);
        // The value 1 is the vertical orientation constant of DividerItemDecoration, so each row
        // gets a horizontal divider.
        sheetBinding.typeList.addItemDecoration(new DividerItemDecoration(activity, 1));

        // An empty list shows the no-data text instead of the list. For example, this happens when
        // no state carries the chosen country's id.
        if (!list.isEmpty()) {
            sheetBinding.typeList.setAdapter(new CountryStateCityAdapter(list, new OnItemSelectedListener() {
                @Override
                public void select(Object object) {
                    CountryStateCityResponse.CountryStateCityData selectedItem =
                            (CountryStateCityResponse.CountryStateCityData) object;
                    // The sheet closes first, then the choice is applied; level is captured from
                    // the enclosing call.
                    dialog.dismiss();
                    applySelection(CardRegistrationStepTwoFragment.this, level, selectedItem);
                }
            }));
        } else {
            sheetBinding.typeList.setVisibility(View.GONE);
            sheetBinding.noDataText.setVisibility(View.VISIBLE);
        }

        dialog.show();
    }

    /**
     * The selected name goes into countryInput, stateInput or cityInput.
     */
    public static void applySelection(CardRegistrationStepTwoFragment fragment, int level, CountryStateCityResponse.CountryStateCityData selectedItem) {
        // Dependents are cleared only when an existing country is replaced by one with a different
        // id. A first pick (null) or re-picking the same id keeps them. Example: with country 1
        // and state 5 set, picking country 2 nulls the state and city and blanks both inputs.
        if (level == 0) {
            if(fragment.selectedCountry != null && fragment.selectedCountry.getIntCountryId() != selectedItem.getIntCountryId()) {
                fragment.selectedState = null; // Reset state if country changes
                fragment.selectedCity = null; // Reset city if country changes
                fragment.addressBinding.stateInput.setText(""); // Clear state input
                fragment.addressBinding.cityInput.setText(""); // Clear city input
            }
            fragment.selectedCountry = selectedItem;
            fragment.addressBinding.countryInput.setText(selectedItem.getStrName());
        } else if (level == 1) {
            // The same rule one level down: a state with a new id clears only the city.
            if(fragment.selectedState != null && fragment.selectedState.getIntStateId() != selectedItem.getIntStateId()) {
                fragment.selectedCity = null; // Reset city if state changes
                fragment.addressBinding.cityInput.setText(""); // Clear city input
            }
            fragment.selectedState = selectedItem;
            fragment.addressBinding.stateInput.setText(selectedItem.getStrName());
        } else if (level == 2) {
            // The city has no dependent field, so a new pick simply overwrites it.
            fragment.selectedCity = selectedItem;
            fragment.addressBinding.cityInput.setText(selectedItem.getStrName());
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment's activity field is copied locally and handed to both the API client and
        // the callback.
        AppCompatActivity activity = CardRegistrationStepTwoFragment.this.activity;

        // Make API call to get countries, states, cities
        HashMap<String, Object> map = ParamMapFactory.createParams();

        // Sends request type 1 with the parameter map from ParamMapFactory. The reply is parsed as
        // CountryStateCityResponse and delivered to CountryStateCityCallback, which fills the
        // lists and preselects defaults.
        new ApiClient(activity).sendTypedRequest(
                1,
                map,
                "https://mobileapi.example/City_MobileAPI//api/SmartCard/GetCountryStateCityList",
                new CountryStateCityCallback(CardRegistrationStepTwoFragment.this,activity),
                CountryStateCityResponse.class
        );

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();  // Get the clicked view's ID
        if (id == R.id.btn_next) {
            // Every check runs even after one fails, so all invalid fields show their errors at
            // once. This method never clears an error it set earlier.
            boolean isValid = true;

            if (selectedCountry==null) {
                addressBinding.countryLayout.setError(getString(R.string.please_select_country));
                isValid = false;
            }

            if (selectedState==null) {
                addressBinding.stateLayout.setError(getString(R.string.please_select_state));
                isValid = false;
            }

            if (selectedCity==null) {
                addressBinding.cityLayout.setError(getString(R.string.please_select_city));
                isValid = false;
            }

            // Text that is blank after trimming gets the enter-pincode error. Otherwise the
            // untrimmed length must be exactly 6, so "560001" passes and "5600" gets the
            // valid-pincode error.
            if (addressBinding.pincodeInput.getText() != null && addressBinding.pincodeInput.getText().toString().trim().isEmpty()) {
                addressBinding.pincodeLayout.setError(getString(R.string.please_enter_pincode));
                isValid = false;
            } else {
                boolean a=addressBinding.pincodeInput.getText().toString().length() == 6;
                if (!a) {
                    addressBinding.pincodeLayout.setError(getString(R.string.please_enter_valid_pincode));
                    isValid = false;
                }
            }

            // Only address text that is blank after trimming fails; there is no length rule.
            if (addressBinding.addressInput.getText() != null && addressBinding.addressInput.getText().toString().trim().isEmpty()) {
                addressBinding.addressLayout.setError(getString(R.string.enter_address));
                isValid = false;
            }

            // The cast assumes the host is NewSmartCardRegistrationActivity. Its shared request
            // object is filled in place, so later steps read these values; the three ids are
            // stored as strings.
            if(isValid) {
                NewSmartCardRegistrationActivity obj= ((NewSmartCardRegistrationActivity)activity);
                NewSmartCardRequest request = obj.request;
                request.setIntCountryID(String.valueOf(selectedCountry.getIntCountryId()));
                request.setIntStateID(String.valueOf(selectedState.getIntStateId()));
                request.setIntCityID(String.valueOf(selectedCity.getIntCityId()));
                request.setIntPincode(addressBinding.pincodeInput.getText().toString());
                request.setStrAddress(addressBinding.addressInput.getText().toString());
                // Step index 2 is marked on the indicator, the page scrolls up, and this fragment
                // is replaced in fragment_container by the activity's step3Fragment.
                obj.updateStepIndicator(2);
                obj.scrollToTop();
                replaceFragment(CardRegistrationStepTwoFragment.this, R.id.fragment_container, obj.step3Fragment);
            }
        }
        else if(id == R.id.tv_previous_step) {
            activity.onBackPressed();  // Handle going back
        }
        else if(id == R.id.tie_country){
            showSelectionSheet(countries, 0);
        }
        else if(id == R.id.tie_state){
            // States are filtered to those whose country id matches the selected country. With no
            // country selected, a toast appears instead of a sheet.
            if(selectedCountry != null) {
                List<CountryStateCityResponse.CountryStateCityData> filteredStates = new ArrayList<>();
                for (CountryStateCityResponse.CountryStateCityData state : states) {
                    if (state.getIntCountryId() == selectedCountry.getIntCountryId()) {
                        filteredStates.add(state);
                    }
                }
                showSelectionSheet(filteredStates, 1);
            } else {
                ToastHelper.showToast(activity,"Please select country first");
            }
        }
        else if(id == R.id.tie_city){
            // Cities are filtered by state id. For example, with state 7 selected, only cities
            // whose getIntStateId is 7 are offered.
            if(selectedState != null) {
                List<CountryStateCityResponse.CountryStateCityData> filteredCities = new ArrayList<>();
                for (CountryStateCityResponse.CountryStateCityData city : cities) {
                    if (city.getIntStateId() == selectedState.getIntStateId()) {
                        filteredCities.add(city);
                    }
                }
                showSelectionSheet(filteredCities, 2);
            } else {
                ToastHelper.showToast(activity,"Please select state first");
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int id = v.getId();
        // On each event in the address field, the parent is told not to intercept. On ACTION_UP
        // this is allowed again, so the field keeps the whole gesture while a finger is down.
        if (id == R.id.tie_address) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            final int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Returning false leaves the event to the view's own handling, so typing and cursor
        // placement still work.
        return false;
    }
}

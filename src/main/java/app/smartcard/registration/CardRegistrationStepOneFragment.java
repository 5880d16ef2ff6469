package app.smartcard.registration;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.RegistrationFormBinding;
import app.commuter.listener.BaseBindingFragment;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.NewSmartCardRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * First registration step. It collects name, mobile number, email, date of birth and gender into
 * the activity's shared request, then moves on to step two.
 */
public class CardRegistrationStepOneFragment extends BaseBindingFragment implements View.OnClickListener {
    public RegistrationFormBinding binding3;

    @Override
    public void setupBinding(ViewDataBinding binding) {
        binding3 = (RegistrationFormBinding) binding;
        binding3.setClickHandler(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_registration_step_one;
    }

    /**
     * Prefills the inputs from encrypted preferences. addressInput gets the full name, emailInput
     * the mobile number and mobileInput the email, and onClick validates and saves them in that
     * same mapping.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EncryptedPreferences secret = SessionHelper.getEncryptedPrefs(getActivity());
        binding3.addressInput.setText(secret.getString("USER_FULL_NAME", ""));
        binding3.emailInput.setText(secret.getString("USER_MOBILE_NO", ""));
        binding3.mobileInput.setText(secret.getString("USER_EMAIL", ""));
    }

    @Override
    public void setUserVisibleHint(boolean firstVisit) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next: {
                // Every field is checked, not else-if across fields, so all failing fields show
                // their errors in one tap.
                boolean valid = true;

                if ((binding3.addressInput.getText() != null) && (binding3.addressInput.getText().toString().trim().isEmpty())) {
                    binding3.addressLayout.setError(getString(R.string.val_name_msg));
                    valid = false;
                }
                // emailInput holds the mobile number here, so it is checked with the phone rule,
                // not an email pattern.
                if ((binding3.emailInput.getText() != null) && (binding3.emailInput.getText().toString().trim().isEmpty())) {
                    binding3.emailLayout.setError(getString(R.string.val_mobile_msg));
                    valid = false;

                } else if (!SessionHelper.isValidPhone(binding3.emailInput.getText().toString().trim())) {
                    binding3.emailLayout.setError(getString(R.string.enter_valid_mobile_number));
                    valid = false;
                }
                // mobileInput holds the email address and is matched against the platform email
                // pattern.
                if (TextUtils.isEmpty(binding3.mobileInput.getText().toString().trim())) {
                    binding3.mobileLayout.setError(getString(R.string.val_email_msg));
                    valid = false;
                } else if (!TextUtils.isEmpty(binding3.mobileInput.getText().toString().trim()) && !Patterns.EMAIL_ADDRESS
                        .matcher(binding3.mobileInput.getText().toString().trim()).matches()) {
                    binding3.mobileLayout.setError(getString(R.string.val_email_format_msg));
                    valid = false;
                }
                // nameInput holds the date of birth as dd/MM/yyyy text, the same format the date
                // picker writes.
                if ((binding3.nameInput.getText() != null) && (binding3.nameInput.getText().toString().trim().isEmpty())) {
                    binding3.nameLayout.setError(getString(R.string.please_enter_date_of_birth));
                    valid = false;

                } else {
                    String dateString = binding3.nameInput.getText().toString();
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        long date = formatter.parse(dateString).getTime();
                        Calendar cal = Calendar.getInstance();
                        // The birth date must be on or before this moment six years ago. Someone
                        // born exactly six years ago today passes; one born a day later is
                        // rejected.
                        cal.add(Calendar.YEAR, -6);

                        boolean isEligible = date <= cal.getTimeInMillis();

                        if (!isEligible) {
                            binding3.nameLayout.setError(getString(R.string.age_restriction_msg));
                            valid = false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The shared request is written only after every check passes. Values are stored
                // untrimmed, although the checks trimmed them.
                if (valid) {
                    NewSmartCardRequest request = ((NewSmartCardRegistrationActivity) activity).request;
                    request.setStrFullName(binding3.addressInput.getText().toString());
                    request.setStrMobileNo(binding3.emailInput.getText().toString());
                    request.setStrEmail(binding3.mobileInput.getText().toString());

                    request.setDteDOB(binding3.nameInput.getText().toString());

                    // The gender text is taken from whichever radio button in the group is
                    // checked.
                    int selectedId = binding3.genderGroup.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) binding3.getRoot().findViewById(selectedId);
                    request.setStrGender(radioButton.getText().toString());

                    NewSmartCardRegistrationActivity activity = (NewSmartCardRegistrationActivity) getActivity();
                    activity.updateStepIndicator(1);
                    activity.scrollToTop();
                    replaceFragment(this, R.id.fragment_container, activity.step2Fragment);
                }
                break;
            }
            case R.id.tie_dob:
                final Calendar calendar = Calendar.getInstance();
                // The picker opens on, and is capped at, the same six-years-ago date the
                // next-button check uses, so a picked date always passes it.
                calendar.add(Calendar.YEAR, -6);
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DialogTheme,
                        new ValidityDateListener(this), mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();
                break;


        }
    }
}

/*
 * First page of a smart card registration form. It prefills the contact fields from encrypted
 * preferences and validates name, mobile, email and date of birth when Next is tapped. When these
 * pass, it copies them and the chosen gender into the request object held by
 * NewSmartCardRegistrationActivity, then swaps itself for the activity's step2Fragment. Tapping
 * the birth date field opens a date picker limited to dates at least six years back, the same age
 * rule that Next applies.
 */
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

public class CardRegistrationStepOneFragment extends BaseBindingFragment implements View.OnClickListener {
    /**
     * Assigned in setupBinding; onViewCreated and onClick dereference it, so they rely on
     * setupBinding having run first.
     */
    public RegistrationFormBinding formBinding;

    @Override
    public void setupBinding(ViewDataBinding binding) {
        formBinding = (RegistrationFormBinding) binding;
        formBinding.setClickHandler(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_registration_step_one;
    }

    /**
     * Prefills the full name, mobile number and email from encrypted preferences; onClick
     * validates and saves them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Missing keys fall back to an empty string, so a user without stored details sees blank
        // fields, which the Next check then flags.
        EncryptedPreferences secret = SessionHelper.getEncryptedPrefs(getActivity());
        formBinding.fullNameInput.setText(secret.getString("USER_FULL_NAME", ""));
        formBinding.mobileInput.setText(secret.getString("USER_MOBILE_NO", ""));
        formBinding.emailInput.setText(secret.getString("USER_EMAIL", ""));
    }

    @Override
    public void setUserVisibleHint(boolean firstVisit) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next: {
                // Every check below runs even after an earlier one fails, so all invalid fields
                // show their errors together; the request is filled only when all of them pass.
                boolean valid = true;

                if ((formBinding.fullNameInput.getText() != null) && (formBinding.fullNameInput.getText().toString().trim().isEmpty())) {
                    formBinding.fullNameLayout.setError(getString(R.string.val_name_msg));
                    valid = false;
                }
                // An empty mobile number gets the required-field message, and only a non-empty one
                // is passed to SessionHelper.isValidPhone, so the field shows at most one error.
                if ((formBinding.mobileInput.getText() != null) && (formBinding.mobileInput.getText().toString().trim().isEmpty())) {
                    formBinding.mobileLayout.setError(getString(R.string.val_mobile_msg));
                    valid = false;

                } else if (!SessionHelper.isValidPhone(formBinding.mobileInput.getText().toString().trim())) {
                    formBinding.mobileLayout.setError(getString(R.string.enter_valid_mobile_number));
                    valid = false;
                }
                // The email is matched against the platform email pattern.
                if (TextUtils.isEmpty(formBinding.emailInput.getText().toString().trim())) {
                    formBinding.emailLayout.setError(getString(R.string.val_email_msg));
                    valid = false;
                } else if (!TextUtils.isEmpty(formBinding.emailInput.getText().toString().trim()) && !Patterns.EMAIL_ADDRESS
                        .matcher(formBinding.emailInput.getText().toString().trim()).matches()) {
                    formBinding.emailLayout.setError(getString(R.string.val_email_format_msg));
                    valid = false;
                }
                // birthDateInput holds the date of birth as dd/MM/yyyy text, the same format the date
                // picker writes.
                if ((formBinding.birthDateInput.getText() != null) && (formBinding.birthDateInput.getText().toString().trim().isEmpty())) {
                    formBinding.birthDateLayout.setError(getString(R.string.please_enter_date_of_birth));
                    valid = false;

                } else {
                    String dateString = formBinding.birthDateInput.getText().toString();
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        // The parsed time is midnight of the chosen day, while the cutoff below is
                        // now minus six years including the current time of day, so a child whose
                        // sixth birthday is today passes. Text not matching dd/MM/yyyy raises
                        // ParseException, which is only printed and leaves valid as it was.
                        long date = formatter.parse(dateString).getTime();
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.YEAR, -6);

                        boolean isEligible = date <= cal.getTimeInMillis();

                        if (!isEligible) {
                            formBinding.birthDateLayout.setError(getString(R.string.age_restriction_msg));
                            valid = false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (valid) {
                    // The request object lives on the hosting activity and is shared across the
                    // steps, so this step only sets its own fields on it; the cast requires the
                    // host to be NewSmartCardRegistrationActivity.
                    NewSmartCardRequest request = ((NewSmartCardRegistrationActivity) activity).request;
                    request.setStrFullName(formBinding.fullNameInput.getText().toString());
                    request.setStrMobileNo(formBinding.mobileInput.getText().toString());
                    request.setStrEmail(formBinding.emailInput.getText().toString());

                    request.setDteDOB(formBinding.birthDateInput.getText().toString());

                    // Gender is sent as the label text of the checked radio button, not as its id.
                    int selectedId = formBinding.genderGroup.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) formBinding.getRoot().findViewById(selectedId);
                    request.setStrGender(radioButton.getText().toString());

                    // step2Fragment is taken from the activity rather than created here, so each
                    // forward move shows that same instance.
                    NewSmartCardRegistrationActivity activity = (NewSmartCardRegistrationActivity) getActivity();
                    activity.updateStepIndicator(1);
                    activity.scrollToTop();
                    replaceFragment(this, R.id.fragment_container, activity.step2Fragment);
                }
                break;
            }
            case R.id.tie_dob:
                // The picker opens on the date six years ago, and setMaxDate forbids anything
                // later, so a date chosen here also meets the six-year rule checked on Next.
                final Calendar calendar = Calendar.getInstance();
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

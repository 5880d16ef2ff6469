/*
 * Runs a four-step smart card registration form, holding one fragment per step and a single
 * NewSmartCardRequest. onCreate puts the first step into the container only on a fresh start,
 * because after recreation the fragment manager restores its fragments itself. The step number is
 * carried across recreation through onSaveInstanceState. updateStepIndicator records the current
 * step and repaints the indicator row. Back navigation asks for confirmation once the user is past
 * the first step and no back-stack entry remains.
 */
package com.draladex.commuter.activity.smart_card.register_application;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.draladex.R;
import app.listeners.BaseLocalizedActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.NewSmartCardRequest;
import app.ui.binding.RegistrationStepsBindingBase;
import app.smartcard.registration.CardRegistrationStepFourFragment;
import app.smartcard.registration.CardRegistrationStepOneFragment;
import app.smartcard.registration.CardRegistrationStepThreeFragment;
import app.smartcard.registration.CardRegistrationStepTwoFragment;

public class NewSmartCardRegistrationActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public RegistrationStepsBindingBase binding;
    /**
     * Zero-based index of the step shown. It is saved under KEY_CURRENT_STEP and checked by
     * onBackPressed to decide whether to prompt.
     */
    public int currentStep;

    public CardRegistrationStepOneFragment step1Fragment = new CardRegistrationStepOneFragment();
    public CardRegistrationStepTwoFragment step2Fragment = new CardRegistrationStepTwoFragment();
    public CardRegistrationStepThreeFragment step3Fragment = new CardRegistrationStepThreeFragment();
    public CardRegistrationStepFourFragment step4Fragment = new CardRegistrationStepFourFragment();

    /**
     * There is one request object per activity instance. Unlike currentStep, it is not written to
     * the saved state.
     */
    public NewSmartCardRequest request = new NewSmartCardRequest();

    private static final String KEY_CURRENT_STEP = "current_step";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_registration);
        binding.setClickHandler(this);
        // add first step to the fragment container
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The fragment is added without a back-stack entry, so getBackStackEntryCount stays 0
            // while this first step is shown.
            transaction.add(binding.fragmentContainer.getId(), step1Fragment, null);
            // commit changes
            transaction.commit();
        }
        // Starts with the first circle active and every later circle idle, unless a step was saved.
        updateStepIndicator(savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_CURRENT_STEP, 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the step number survives recreation; onCreate repaints the indicator from it.
        outState.putInt(KEY_CURRENT_STEP, currentStep);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // The back arrow follows the same path as the system back button, including the
                // cancel prompt.
                onBackPressed();

        }
    }

    @Override
    public void onBackPressed() {
        // The form scrolls to the top before the decision, whether or not the prompt is then
        // shown.
        scrollToTop();
        // The cancel prompt appears only when getBackStackEntryCount() is 0 and the form is past step 0. Otherwise
        // back goes to the dispatcher as usual.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && currentStep > 0) {
            // Show alert dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.smart_card_registration_cancel_msg);
            builder.setPositiveButton(R.string.yes, new ConfirmCancelListener(this));
            builder.setNegativeButton(R.string.no, new DismissCancelListener(this));
            builder.show();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Update step indicator on registration form.
     *
     * @param stepNumber current step number
     */
    public final void updateStepIndicator(int stepNumber) {
        // store current step number
        currentStep = stepNumber;
        int numberOfLines = binding.stepIndicator.getChildCount();
        // Children alternate circle, line, circle, so step n's circle is at index 2n. Example:
        // step 1 gives index 2. Child 0 gets a checkmark, child 1 the primary color, child 2 the
        // active circle, child 3 dark gray and child 4 the idle circle.
        int currentLineNumber = currentStep * 2;
        // A step beyond the last circle makes no child active and marks every child as done. For
        // example, with 7 children and step 4, index 8 is never reached.
        for (int i = 0; i < numberOfLines; i++) {
            if (i == currentLineNumber) {
                // update active circle
                binding.stepIndicator.getChildAt(i)
                        .setBackground(getDrawable(R.drawable.ic_yellow_active));
            } else if (i < currentLineNumber) {
                // even children are step circles and get a checkmark,
                // odd children are lines and get the primary color
                if (i % 2 == 0) {
                    binding.stepIndicator.getChildAt(i)
                            .setBackground(getDrawable(R.drawable.ic_checkmark_orange));
                } else {
                    binding.stepIndicator.getChildAt(i)
                            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            } else {
                if (i % 2 == 0) {
                    binding.stepIndicator.getChildAt(i)
                            .setBackground(getDrawable(R.drawable.ic_grey_form_idle));
                } else {
                    binding.stepIndicator.getChildAt(i)
                            .setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray));
                }
            }
        }
    }

    /**
     * Scroll view to top
     */
    public final void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

}

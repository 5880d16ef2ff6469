/*
 * Collects a mobile number on the forgot-password screen, checks it, and asks the server to send
 * an OTP to it. A click on the get-OTP button validates the field, showing an inline error on the
 * text input layout when the number is blank or fails SessionHelper.isValidPhone, and otherwise
 * posts the number with otptype 1. When the send reply is successful and carries at least one data
 * item, onSuccess passes the number to a ForgotPasswordOtpFragment under the "args1" argument and
 * shows it over this fragment. Editing the field clears any error being shown.
 */
package app.auth.otp;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.commuter.listener.BaseLayoutFragment;
import app.common.StringUtils;
import app.util.SessionHelper;
import app.util.ToastHelper;
import app.api.ParamMapFactory;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draladex.R;
import com.draladex.commuter.api.bean.MobileSentOtpResponse;

import java.util.HashMap;

public class ForgotPasswordFragment extends BaseLayoutFragment implements View.OnClickListener, TextWatcher, ApiClient.ObjectCallback {
    public Button btnGetOtp;
    public TextInputLayout tilMobile;
    public TextInputEditText etMobile;

    /**
     * Any request failure is shown to the user as a toast with the error text.
     */
    @Override
    public void onError(String error, String apiUrl) {
        ToastHelper.showToast(activity, error);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    /**
     * The button's click listener and the field's text watcher are both this fragment, so onClick
     * and afterTextChanged run on this instance.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        btnGetOtp = v.findViewById(R.id.btn_get_otp);
        etMobile = v.findViewById(R.id.tie_register_mobile);
        tilMobile = v.findViewById(R.id.til_register_mobile);
        btnGetOtp.setOnClickListener(this);
        etMobile.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_get_otp) {
            boolean valid = false;

            // Emptiness is checked on the trimmed text first, so an input of three spaces trims to
            // empty and gets the enter-mobile error rather than the invalid-number error.
            if (TextUtils.isEmpty("" + etMobile.getText().toString().trim())) {
                tilMobile.setError(getString(R.string.val_mobile_msg));
                etMobile.requestFocus();
            } else if (!TextUtils.isEmpty("" + etMobile.getText().toString().trim()) && !SessionHelper.isValidPhone(etMobile.getText().toString().trim())) {
                tilMobile.setError(getString(R.string.enter_valid_mobile_number));
                etMobile.requestFocus();
            } else {
                valid = true;
            }

            if (valid) {
                // The untrimmed field text is sent under the key emailid with otptype 1, and the
                // reply comes back to this fragment through onSuccess or onError.
                HashMap<String, Object> params = ParamMapFactory.createParams();
                params.put("emailid", etMobile.getText().toString());
                params.put("otptype", 1);
                new ApiClient(activity, true).sendObjectRequest(1, params, "https://portal-api.example/Transistservice/mobilesentotp", this, MobileSentOtpResponse.class);
            }

        }

    }

        @Override
        public void beforeTextChanged (CharSequence s,int start, int count, int after){

        }

        @Override
        public void onTextChanged (CharSequence s,int start, int before, int count){

        }

        /**
         * Clears the error only when the edited text belongs to the mobile field and an error is
         * currently enabled, so typing after a failed check removes the message while a field with
         * no error is left alone.
         */
        @Override
        public void afterTextChanged (Editable s){
            if (s == etMobile.getEditableText()) {
                if (tilMobile.isErrorEnabled()) {
                    tilMobile.setErrorEnabled(false);
                    etMobile.requestFocus();
                }
            }
        }

    @Override
    public void onSuccess(ApiStatus result, String apiUrl) {
        // Only the send-OTP reply is handled here. It must be non-null, flagged successful and
        // carry a non-empty data list before the screen changes; otherwise nothing happens.
        if (apiUrl.equals("https://portal-api.example/Transistservice/mobilesentotp")) {
            if (result != null && result.isIssuccess()) {
                MobileSentOtpResponse response = (MobileSentOtpResponse) result;
                if (StringUtils.isNotEmpty(response.getMobileSentOtpData())) {
                    MobileSentOtpResponse.MobileSentOtpData datum = (MobileSentOtpResponse.MobileSentOtpData) response.getMobileSentOtpData().get(0);
                    // The number is read from the field again when the reply arrives, so any edit
                    // made while the request was in flight is what the next screen receives.
                    String mobile = etMobile.getText().toString();// Pass the mobile number on to the OTP screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("args1", mobile);
                    ForgotPasswordOtpFragment forgotPasswordOtpFragment = new ForgotPasswordOtpFragment();
                    forgotPasswordOtpFragment.setArguments(bundle);

                    // show the OTP fragment
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Hiding this fragment instead of replacing it keeps it and its typed number
                    // alive under the OTP screen. Because the OTP fragment is added to the back
                    // stack under its simple class name, Back or a popBackStack call removes it
                    // and shows this fragment again.
                    ft.hide(this);
                    ft.add(R.id.fl_container, forgotPasswordOtpFragment, forgotPasswordOtpFragment.getClass().getSimpleName());
                    ft.addToBackStack(forgotPasswordOtpFragment.getClass().getSimpleName());
                    ft.commit();
                }
            }
        }
    }
    /**
     * Overridden with an empty body, so the visibility hint has no effect here and the superclass
     * handling does not run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }
    }

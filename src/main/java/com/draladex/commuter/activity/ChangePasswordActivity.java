/*
 * Form for setting a new password. The mobile number is prefilled from encrypted preferences, and
 * the change button validates the new and confirmed passwords before sending them. The new
 * password is also written to encrypted preferences under NEW_PASSWORD, and ChangePasswordListener
 * handles the reply. Data binding routes the change, back and instruction taps to onClick.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.listeners.BaseLocalizedActivity;
import app.listeners.ChangePasswordListener;
import app.api.ApiClient;
import app.ui.binding.PasswordFormBindingBase;
import app.util.EncryptedPreferences;
import app.util.AppUtils;
import app.util.SessionHelper;
import app.api.ParamMapFactory;

import com.draladex.R;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public PasswordFormBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        binding.setClickHandler(this);

        EncryptedPreferences encryptedPreferences = SessionHelper.getEncryptedPrefs(ChangePasswordActivity.this);
        // Falls back to an empty string when no number has been saved, leaving the field blank.
        binding.mobileNumberInput.setText(encryptedPreferences.getString("USER_MOBILE_NO", ""));


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:

                // The checks run in order and stop at the first failure, so one tap shows at most
                // one error: empty new password, then AppUtils.isValidPassword, then empty
                // confirmation, then a mismatch. Each failure sets an error and moves focus to the
                // field being checked.
                boolean bExit = true;
                if (TextUtils.isEmpty(binding.newPasswordInput.getText().toString().trim())) {
                    bExit = false;
                    binding.mobileNumberLayout.setError(getString(R.string.val_password_msg));
                    binding.newPasswordInput.requestFocus();
                } else if(!AppUtils.isValidPassword(binding.newPasswordInput.getText().toString().trim())){
                    bExit = false;
                    binding.mobileNumberLayout.setError(getString(R.string.val_password_complexity_msg));
                    binding.newPasswordInput.requestFocus();
                }else if (TextUtils.isEmpty(binding.confirmPasswordInput.getText().toString().trim())) {
                    bExit = false;
                    binding.newPasswordLayout.setError(getString(R.string.val_password_msg));
                    binding.confirmPasswordInput.requestFocus();
                } else if (!binding.newPasswordInput.getText().toString().trim().equals(binding.confirmPasswordInput.getText().toString().trim())) {
                    bExit = false;
                    binding.newPasswordLayout.setError(getResources().getString(R.string.password_mismatch_msg));
                    binding.confirmPasswordInput.requestFocus();
                }
                if (bExit) {
                    JSONObject JsonData = new JSONObject();
                    try {
                        JsonData.put("lan", ParamMapFactory.getLanguageCode());
                        JsonData.put("mobileNo", binding.mobileNumberInput.getText().toString().trim());
                        // The password is put untrimmed, unlike in the checks above: for " abc "
                        // the checks see "abc", but the request carries " abc ".
                        JsonData.put("password", binding.newPasswordInput.getText().toString());
                    } catch (Exception e) {
                        // A JSON error is only logged; the request below is still sent with
                        // whatever fields were added.
                        e.printStackTrace();
                    }
                    // The OTP screen's resend sends the password stored here.
                    SessionHelper.getEncryptedPrefs(this).edit().putString("NEW_PASSWORD", binding.newPasswordInput.getText().toString()).apply();
                    ApiClient apiClient = new ApiClient(ChangePasswordActivity.this);
                    apiClient.sendAuthorizedRequest(1, JsonData, "ChnagePassword", "https://api.example/Transistservice/ChnagePassword", new ChangePasswordListener(ChangePasswordActivity.this));
                }
                break;
            case R.id.img_back:
                getOnBackPressedDispatcher().onBackPressed();
                break;

            case R.id.tv_password_instruction:

                // Only shows the password rules text in an info dialog; nothing is validated.
                AppUtils.showInfoDialog(ChangePasswordActivity.this,(getString(R.string.password_instructions_text)));
                break;

        }
    }
}

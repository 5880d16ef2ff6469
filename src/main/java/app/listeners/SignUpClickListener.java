/*
 * Validates the sign-up form on click. When every check passes, it saves the user's name, email
 * and mobile number in encrypted preferences and sends a JSON request to generate an OTP, whose
 * response goes to OtpResponseHandler. Checks run in a fixed order: empty fields first, then email
 * format, mobile length, password complexity and password match. Only the first failing check
 * marks its field and takes focus, and any failure shakes the sign-up button instead of sending.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.draladex.R;
import com.draladex.commuter.activity.SignUpActivity;

import org.json.JSONObject;

import app.api.VolleyJsonRequest;
import common.helper.ViewUtils;
import app.util.AppUtils;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

public class SignUpClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpClickListener(final SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // cancel becomes true only in the final branch when no later check fails; true lets the
        // save and request run, and false shakes the button.
        boolean cancel = false;
        final String mobileNumber = ViewUtils.getText(this.activity.mobileNumberEdit);
        final String password = this.activity.passwordEdit.getText().toString().trim();
        final String confirmPassword = this.activity.confirmPasswordEdit.getText().toString().trim();
        final String emailId = ViewUtils.getText(this.activity.emailEdit);

        // Each empty-field check sets cancel to false and ends the chain; e.g. a blank name hides
        // any email or password errors until the name is filled.
        if (ViewUtils.isEmpty(this.activity.fullNameEdit)) {
            ViewUtils.showFieldError(this.activity, R.string.val_name_msg, this.activity.fullNameEdit);
            this.activity.fullNameEdit.requestFocus();

            cancel = false;
        } else if (TextUtils.isEmpty(emailId)) {
            ViewUtils.showFieldError(this.activity, R.string.enter_address, this.activity.emailEdit);
            this.activity.emailEdit.requestFocus();

            cancel = false;
        } else if (TextUtils.isEmpty(mobileNumber)) {
            ViewUtils.showFieldError(this.activity, R.string.enter_mobile_number, this.activity.mobileNumberEdit);
            this.activity.mobileNumberEdit.requestFocus();

            cancel = false;
        } else if (TextUtils.isEmpty(password)) {
            this.activity.passwordEdit.setError(this.activity.getResources().getString(R.string.enter_password));
            this.activity.passwordEdit.requestFocus();

            cancel = false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            this.activity.confirmPasswordEdit.setError(this.activity.getResources().getString(R.string.retype_password));
            this.activity.confirmPasswordEdit.requestFocus();

            cancel = false;
        } else {
            cancel = true;

            AppUtils.getInstance();
            // emailId is already known to be non-empty here, so validity depends on
            // Patterns.EMAIL_ADDRESS matching the whole string.
            final boolean isValidEmail = !TextUtils.isEmpty(emailId) && Patterns.EMAIL_ADDRESS.matcher(emailId).matches();
            if (!isValidEmail) {
                cancel = false;
                ViewUtils.showFieldError(this.activity, R.string.invalid_email, this.activity.emailEdit);
                this.activity.emailEdit.requestFocus();

            } else if (!TextUtils.isEmpty(mobileNumber) && this.activity.mobileNumberEdit.getText().toString().trim().replaceAll("[^\\d]", "").length() != 10) {
                // Reached when the mobile text, with every non-digit removed, is not exactly 10
                // digits; e.g. "98765-43210" keeps ten digits and passes, while "12345" fails.
                ViewUtils.showFieldError(this.activity, R.string.invalid_mobile, this.activity.mobileNumberEdit);
                this.activity.mobileNumberEdit.requestFocus();

                cancel = false;
            } else if (!AppUtils.isValidPassword(password)) {
                this.activity.passwordEdit.setError(this.activity.getResources().getString(R.string.val_password_complexity_msg));
                this.activity.passwordEdit.requestFocus();

                cancel = false;
            } else if (!password.equals(confirmPassword)) {
                // Both passwords were trimmed when read, so they must match exactly after
                // trimming, including case.
                this.activity.confirmPasswordEdit.setError(this.activity.getResources().getString(R.string.password_not_matched));
                this.activity.confirmPasswordEdit.requestFocus();

                cancel = false;
            }

        }
        if (cancel) {
            final String fullName = ViewUtils.getText(this.activity.fullNameEdit);
            final String email = ViewUtils.getText(this.activity.emailEdit);
            final String userPassword = this.activity.passwordEdit.getText().toString().trim();
            final String mobileNo = ViewUtils.getText(this.activity.mobileNumberEdit);
            final EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(this.activity);
            // Keys and values are both stored encrypted
            final SharedPreferences.Editor editor = encryptedPrefs.preferences.edit();
            // All writes go through one editor, and apply() commits them together asynchronously.
            editor.putString(encryptedPrefs.encrypt("USER_FIRSTNAME"), encryptedPrefs.encrypt(fullName));
            editor.putString(encryptedPrefs.encrypt("USER_EMAIL"), encryptedPrefs.encrypt(email));
            editor.putString(encryptedPrefs.encrypt("USER_MOBILE_NO"), encryptedPrefs.encrypt(mobileNo));
            editor.apply();
            try {
                // The device's Android ID is read and printed only; the request body does not
                // include it.
                final String androidId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
                System.out.println("getDeviceUniqueID : " + androidId);
                // The OTP request body carries fixed Username and Password values, the email and
                // IsNewUser set to true; the mobile number is not sent.
                final JSONObject obj = new JSONObject();
                obj.put("Username", "<API_USERNAME>");
                obj.put("Password", "<API_PASSWORD>");
                obj.put("EmailID", email);
                obj.put("IsNewUser", true);
                // The request is given an OtpResponseHandler, which opens the OTP dialog or shows
                // errors when the reply arrives.
                final VolleyJsonRequest volleyJsonRequest = new VolleyJsonRequest(this.activity,
                        "https://mobileapi.example/V3/TRANSIT_API/MobileAPI/GenerateOTPAndSend",
                        obj, true, null, 1, new OtpResponseHandler(this.activity));
            } catch (final Exception ex) {
            }
        } else {
            // This runs for any failed check, after that check has already set its field error and
            // focus.
            this.activity.signUpButton.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.shake_error));
        }
    }
}

/*
 * Robolectric end-to-end tests of the account screens, each run under Walk.freshProcess. The Walk
 * helpers drive the screens: follow moves to the activity a screen started, until waits for a
 * condition, answerOtp and Stubs.lastOtp supply the one-time codes, and toast reads the latest
 * toast. The journey tests go Home to Login to sign-up, forgot or change password and back. The
 * rule tests at the end check that local validation stops a form before anything is sent and that
 * server refusals show a toast without an OTP or a screen change. Tests that change a password
 * make their own account with newAccount, so the shared EMAIL and PASSWORD user stays valid for
 * the others.
 */
package com.draladex.commuter;

import static com.draladex.commuter.Walk.EMAIL;
import static com.draladex.commuter.Walk.PASSWORD;
import static com.draladex.commuter.Walk.THIS_DEVICE;
import static com.draladex.commuter.Walk.answerOtp;
import static com.draladex.commuter.Walk.follow;
import static com.draladex.commuter.Walk.later;
import static com.draladex.commuter.Walk.logIn;
import static com.draladex.commuter.Walk.loginAs;
import static com.draladex.commuter.Walk.otpDialog;
import static com.draladex.commuter.Walk.quiet;
import static com.draladex.commuter.Walk.setDeviceId;
import static com.draladex.commuter.Walk.settle;
import static com.draladex.commuter.Walk.startAtHome;
import static com.draladex.commuter.Walk.tapDropDownRow;
import static com.draladex.commuter.Walk.toast;
import static com.draladex.commuter.Walk.typeInto;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewParent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.ChangePasswordActivity;
import com.draladex.commuter.activity.ChangePasswordOTPActivity;
import com.draladex.commuter.activity.ForgetPasswordSelectionActivity;
import com.draladex.commuter.activity.ForgotUpdatePasswordActivity;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.SignUpActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.activity.view_ticket.ViewTicketActivity;
import com.draladex.commuter.api.bean.QuickSearchModel;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.SessionHelper;
import stubs.Stubs;

/** Account jobs: register, log in and bind the device, forgot and change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The rule gives each test the fresh state that Walk.freshProcess sets up.
     */
    @Rule
    public final TestRule process = Walk.freshProcess(null);

    /** Fills the sign-up form, answers the mailed OTP and returns what the screen started (Login after the account is made). */
    static Intent signUp(SignUpActivity signUp, String name, String email, String mobile, String password) {
        // Fields are filled directly on the activity's views; the female radio button is what
        // later shows up as the stored gender "Female".
        signUp.fullNameEdit.setText(name);
        signUp.emailEdit.setText(email);
        signUp.mobileNumberEdit.setText(mobile);
        ((RadioButton) signUp.findViewById(R.id.radioFemale)).setChecked(true);
        signUp.passwordEdit.setText(password);
        signUp.confirmPasswordEdit.setText(password);
        // After the click, answerOtp answers the code mailed to email; peek waits without
        // consuming, and get then hands the started intent to the caller.
        signUp.signUpButton.performClick();
        answerOtp(email);
        until(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        return shadowOf(signUp).getNextStartedActivity();
    }

    /**
     * A static counter across the tests in this class; together with nanoTime it keeps each new
     * email unique.
     */
    private static int accounts;

    /** A new account of its own for a test that changes a password (the seed user stays as it is for the others). */
    static String[] newAccount() {
        int n = ++accounts;
        // The mobile number is "91" plus eight zero-padded digits taken from microseconds plus n
        // modulo 100000000, so 1234567 gives "9101234567", ten digits in all; the password is
        // "Secret1" plus n, for example "Secret11" for the first account.
        String[] user = {"Test User " + n, "user" + n + "." + System.nanoTime() + "@mail.example", "91" + String.format("%08d", (System.nanoTime() / 1000 + n) % 100_000_000L), "Secret1" + n};
        // A non-null intent means sign-up went through and moved on to Login.
        Intent next = signUp(Robolectric.buildActivity(SignUpActivity.class).setup().get(), user[0], user[1], user[2], user[3]);
        assertNotNull("account made", next);
        return user;
    }

    /** Home -> Login -> "sign up" -> form -> mailed OTP -> account made -> Login, where the new account logs in. */
    @Test
    public void registerNewAccountThenLogIn() throws Exception {
        HomeActivity home = startAtHome();
        // Logged out, the logout entry opens Login, which the next line follows.
        home.findViewById(R.id.fl_logout).performClick();
        LoginActivity login = follow(home, LoginActivity.class);
        login.findViewById(R.id.tv_signup).performClick();
        SignUpActivity signUp = follow(login, SignUpActivity.class);
        Intent next = signUp(signUp, "Ravi Shah", "ravi@mail.example", "9876500077", "Bus2Work");
        // The toast confirms the server created the account before the screen moved on.
        assertEquals("User Registration Successful", toast());
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Sign-up finishes itself after starting Login, so back does not return to the form.
        assertTrue(signUp.isFinishing());

        HomeActivity loggedIn = loginAs("ravi@mail.example", "Bus2Work");
        assertEquals("Ravi Shah", ((TextView) loggedIn.findViewById(R.id.tv_username)).getText().toString());
        // Mobile and gender come from the server's login answer and are stored in the encrypted
        // preferences.
        assertEquals("9876500077", SessionHelper.getEncryptedPrefs(loggedIn).getString("USER_MOBILE_NO", ""));
        assertEquals("Female", SessionHelper.getEncryptedPrefs(loggedIn).getString("GENDER", ""));
    }

    /** Login stores the session the server answered with and binds this phone, so Home's device check passes. */
    @Test
    public void loginBindsDeviceAndHomeKeepsSession() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        assertFalse(SessionHelper.isLoggedOut(home));
        // The seed user's id is 1001, and a non-empty Auth token shows the session was saved.
        assertEquals("1001", SessionHelper.getEncryptedPrefs(home).getString("USERID", ""));
        assertFalse(SessionHelper.getEncryptedPrefs(home).getString("Auth", "").isEmpty());
        assertEquals(EMAIL, ((TextView) home.findViewById(R.id.tv_user_email)).getText().toString());
        assertEquals("Asha Patel", ((TextView) home.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(home.getString(R.string.log_out), ((TextView) home.findViewById(R.id.tv_logout)).getText().toString());
        // Home's GetIMEI check finds this device bound: no "verify device" dialog (the last one is the dismissed OTP dialog)
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        home.findViewById(R.id.rlViewTicket).performClick();
        // Logged in, the view-ticket tile goes straight to ViewTicketActivity, unlike the
        // logged-out case checked later.
        assertEquals(ViewTicketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The same user logs in on another phone; back on this one, Home's check forces the logout dialog. */
    @Test
    public void loginOnAnotherDeviceForcesLogoutHere() throws Exception {
        loginAs(EMAIL, PASSWORD);
        // Logging in under another device id binds the user to that device; switching back to
        // THIS_DEVICE makes Home's device check fail.
        setDeviceId("ffee000000000002");
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), EMAIL, PASSWORD);
        setDeviceId(THIS_DEVICE);
        HomeActivity home = startAtHome();
        // The dialog only appears after Home's check has answered, hence the wait.
        until(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.login_again_and_verify_device), ((TextView) dialog.findViewById(R.id.alertMsgTxt)).getText().toString());
        // OK clears the session and restarts Home: USERID becomes empty and the next started
        // activity is Home.
        dialog.findViewById(R.id.dialog_btnok).performClick();
        assertTrue(SessionHelper.isLoggedOut(home));
        assertEquals("", SessionHelper.getEncryptedPrefs(home).getString("USERID", ""));
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home -> Login -> "forgot password" -> email -> mailed OTP -> new password -> log in with it. */
    @Test
    public void forgotPasswordByMailOtpThenLogInWithNewOne() throws Exception {
        // A fresh account is used so the reset does not change the seed user's password.
        String[] user = newAccount();
        HomeActivity home = startAtHome();
        home.findViewById(R.id.fl_logout).performClick();
        LoginActivity login = follow(home, LoginActivity.class);
        login.findViewById(R.id.tv_forgot_password).performClick();
        ForgetPasswordSelectionActivity forgot = follow(login, ForgetPasswordSelectionActivity.class);
        forgot.emailEditText.setText(user[1]);
        forgot.nextButton.performClick();
        // The code mailed to the same address is answered, after which the screen moves on to the
        // new-password form.
        answerOtp(user[1]);
        ForgotUpdatePasswordActivity update = follow(forgot, ForgotUpdatePasswordActivity.class);
        update.newPasswordEditText.setText("NewPass9");
        update.confirmPasswordEditText.setText("NewPass9");
        update.submitButton.performClick();
        // The update screen finishing is the sign that the reset went through.
        until(update::isFinishing);
        assertEquals("Password updated successfully", toast());
        assertTrue(update.isFinishing());

        // Logging in with the new password shows the server took it.
        HomeActivity loggedIn = loginAs(user[1], "NewPass9");
        assertEquals(user[1], SessionHelper.getEncryptedPrefs(loggedIn).getString("USER_EMAIL", ""));
    }

    /** Logged in, quick search "Change Password" -> new password -> OTP screen -> Home; the new password logs in. */
    @Test
    public void changePasswordWithOtpStep() throws Exception {
        String[] user = newAccount();
        HomeActivity home = loginAs(user[1], user[3]);
        AutoCompleteTextView quickSearch = home.edtQuickSearch;
        // Typing "Change" must leave exactly one suggestion, id 12; picking row 0 opens the
        // change-password screen.
        typeInto(quickSearch, "Change");
        assertEquals("logged in, the quick search offers Change Password", 1, quickSearch.getAdapter().getCount());
        assertEquals(12, ((QuickSearchModel) quickSearch.getAdapter().getItem(0)).getId());
        tapDropDownRow(quickSearch, 0);
        ChangePasswordActivity change = follow(home, ChangePasswordActivity.class);
        // The mobile field is filled from the session, and it is the number the OTP goes to.
        assertEquals(user[2], change.binding.mobileNumberInput.getText().toString());
        change.binding.newPasswordInput.setText("Changed7");
        change.binding.confirmPasswordInput.setText("Changed7");
        change.findViewById(R.id.tv_change_password).performClick();
        // Waiting for the toast that names the mobile number shows that the OTP request succeeded.
        until(() -> ("OTP sent to " + user[2]).equals(toast()));
        assertEquals("OTP sent to " + user[2], toast());
        ChangePasswordOTPActivity otp = follow(change, ChangePasswordOTPActivity.class);
        assertNotNull("an OTP was sent to the mobile", Stubs.lastOtp(user[2]));
        later(600000); // the countdown runs out and offers a resend, which sends the new password again
        otp.resendText.performClick();
        // The resend link hides once the resend is under way, and a second "OTP sent" toast
        // confirms it.
        until(() -> otp.resendText.getVisibility() != android.view.View.VISIBLE);
        assertEquals("OTP sent to " + user[2], toast());
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(Stubs.lastOtp(user[2]));
        // The latest code for the number is entered, so after a resend it is the newer one.
        otp.doneButton.performClick();
        until(() -> "Password changed successfully".equals(toast()));
        assertEquals("Password changed successfully", toast());
        assertEquals(HomeActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());

        // Logging in with "Changed7" on a new Login screen shows the change took effect.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), user[1], "Changed7");
    }

    /** Logged in, the logout entry asks, then clears the stored login; the logged-in tiles lead to login again. */
    @Test
    public void logoutClearsLoginAndTilesAskForLoginAgain() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        home.findViewById(R.id.fl_logout).performClick();
        // The logout confirmation is an androidx AlertDialog, unlike the framework dialog
        // otpDialog returns.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.log_out_confirmation), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the logout work run to the end before the checks.
        settle();
        assertTrue(SessionHelper.isLoggedOut(home));
        // Every profile key must read back empty after logout.
        for (String key : new String[] {"USERID", "USER_EMAIL", "USER_FIRSTNAME", "USER_MOBILE_NO", "GENDER"}) {
            assertEquals(key, "", SessionHelper.getEncryptedPrefs(home).getString(key, ""));
        }
        // Home is rebuilt from the intent that logout started, now logged out, so its entry reads
        // "login".
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(again.getString(R.string.login), ((TextView) again.findViewById(R.id.tv_logout)).getText().toString());
        // Logged out, both the book and view ticket tiles lead to Login.
        again.findViewById(R.id.rlBookTicket).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.findViewById(R.id.rlViewTicket).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void wrongPasswordShowsServerMessageAndSendsNoOtp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailEdit.setText(EMAIL);
        login.passwordEdit.setText("wrong-one");
        login.loginButton.performClick();
        // A refused password ends with the server's message and no OTP dialog, so the OTP step
        // comes only after the password is accepted.
        until(() -> "Invalid user name or password".equals(toast()));
        assertEquals("Invalid user name or password", toast());
        assertNull(otpDialog());
        assertTrue(SessionHelper.isLoggedOut(login));
    }

    @Test
    public void loginChecksEmailAndPasswordBeforeSending() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An address without "@" fails the local check, so the error is set on the field and
        // nothing is sent.
        login.emailEdit.setText("asha.mail.example");
        login.passwordEdit.setText(PASSWORD);
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.invalid_email), login.emailEdit.getError().toString());
        login.emailEdit.setText(EMAIL);
        login.passwordEdit.setText("");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.enter_password), login.passwordEdit.getError().toString());
        // quiet() gives any stray request time to show itself before the check that no OTP dialog
        // opened.
        quiet();
        assertNull(otpDialog());
    }

    @Test
    public void wrongOtpKeepsUserLoggedOutAndUnbound() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailEdit.setText(EMAIL);
        login.passwordEdit.setText(PASSWORD);
        login.loginButton.performClick();
        until(() -> otpDialog().isShowing());
        AlertDialog otpDialog = otpDialog();
        // The code entered always differs from the real one: if the real code is "000000",
        // "111111" is used, otherwise "000000".
        String otp = Stubs.lastOtp(EMAIL);
        ((EditText) otpDialog.findViewById(R.id.edt_otp)).setText(otp.equals("000000") ? "111111" : "000000");
        otpDialog.findViewById(R.id.submit_button_alert_dialog).performClick();
        until(() -> login.getString(R.string.otp_not_matched).equals(toast()));
        assertEquals(login.getString(R.string.otp_not_matched), toast());
        // The dialog stays open for another try, the user is still logged out and no screen is
        // started.
        assertTrue(otpDialog.isShowing());
        assertTrue(SessionHelper.isLoggedOut(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signUpRefusesMismatchedPasswordsAndTakenEmail() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.fullNameEdit.setText("Asha Again");
        signUp.emailEdit.setText(EMAIL);
        signUp.mobileNumberEdit.setText("9876500099");
        signUp.passwordEdit.setText("Passw0rdA");
        // Mismatched passwords are caught locally first; once they match, the request is sent and
        // the server refuses the taken EMAIL.
        signUp.confirmPasswordEdit.setText("Passw0rdB");
        signUp.signUpButton.performClick();
        assertEquals(signUp.getString(R.string.password_not_matched), signUp.confirmPasswordEdit.getError().toString());
        signUp.confirmPasswordEdit.setText("Passw0rdA");
        signUp.signUpButton.performClick();
        until(() -> "Email ID is already registered".equals(toast()));
        assertEquals("Email ID is already registered", toast());
        assertNull(otpDialog());
    }

    @Test
    public void forgotPasswordForUnknownEmailShowsServerMessage() throws Exception {
        ForgetPasswordSelectionActivity forgot = Robolectric.buildActivity(ForgetPasswordSelectionActivity.class).setup().get();
        // An empty email is stopped locally with a field error before any request.
        forgot.nextButton.performClick();
        assertEquals(forgot.getString(R.string.enter_email), forgot.emailEditText.getError().toString());
        forgot.emailEditText.setText("nobody@mail.example");
        forgot.nextButton.performClick();
        until(() -> "Email ID is not registered".equals(toast()));
        assertEquals("Email ID is not registered", toast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void resetPasswordMustMatchAndBeStrong() throws Exception {
        ForgotUpdatePasswordActivity update = Robolectric.buildActivity(ForgotUpdatePasswordActivity.class).setup().get();
        // "weak" fails the complexity rule; "Strong12" and "Strong13" pass it but don't match,
        // which puts the error on the confirm field instead.
        update.newPasswordEditText.setText("weak");
        update.confirmPasswordEditText.setText("weak");
        update.submitButton.performClick();
        assertEquals(update.getString(R.string.val_password_complexity_msg), update.newPasswordEditText.getError().toString());
        update.newPasswordEditText.setText("Strong12");
        update.confirmPasswordEditText.setText("Strong13");
        update.submitButton.performClick();
        assertNotNull(update.confirmPasswordEditText.getError());
        quiet();
        // After both refusals the screen stays open.
        assertFalse(update.isFinishing());
    }

    /** The field a form error shows under: the input layout around it. */
    static CharSequence errorAround(EditText field) {
        // The error shows on the TextInputLayout around the field, not on the field, so the walk
        // climbs parents until it finds one; the field must sit inside such a layout.
        ViewParent p = field.getParent();
        while (!(p instanceof TextInputLayout)) {
            p = p.getParent();
        }
        return ((TextInputLayout) p).getError();
    }

    @Test
    public void changePasswordChecksNewPasswordBeforeSending() throws Exception {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // An empty new password is refused with val_password_msg before anything is sent.
        change.findViewById(R.id.tv_change_password).performClick();
        assertEquals(change.getString(R.string.val_password_msg), errorAround(change.binding.newPasswordInput).toString());
        change.binding.newPasswordInput.setText("Changed7");
        change.binding.confirmPasswordInput.setText("Changed8");
        change.findViewById(R.id.tv_change_password).performClick();
        assertEquals(change.getString(R.string.password_mismatch_msg), errorAround(change.binding.confirmPasswordInput).toString());
        quiet();
        // Neither refusal starts the OTP screen.
        assertNull(shadowOf(change).getNextStartedActivity());
    }
}

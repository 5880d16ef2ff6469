package com.draladex.commuter;

import static com.draladex.commuter.ProgramStartTest.idle;
import static com.draladex.commuter.ProgramStartTest.startAtHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import stubs.Stubs;

/** Account jobs (issue 13): register, log in and bind the device, forgot and change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Seed user of stubs/data/transit.json. */
    public static final String EMAIL = "asha@mail.example", PASSWORD = "Passw0rd!";

    /** Each test is a fresh process: the app's session cache (a static) must not outlive the last test's prefs. */
    public static void freshProcess() {
        SessionHelper.prefs = null;
        EncryptedPreferences.instance = null;
    }

    /** A phone has an ANDROID_ID (Robolectric's has none); login binds it, Home's GetIMEI check compares with it. */
    public static final String THIS_DEVICE = "a1b2c3d4e5f60718";

    public static void setDeviceId(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Before
    public void setUp() {
        freshProcess();
    }

    /** Starts the next screen an activity started, the way Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " leads on", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Logs in as a user of stubs/data through the real login: launcher -> Home -> Login (the logged-out
     * login/logout entry) -> email + password -> the mailed OTP in the OTP dialog -> device bound -> Home.
     * Returns the Home the login opens (its onResume has sent GetIMEI).
     */
    public static HomeActivity loginAs(String email, String password) throws InterruptedException {
        setDeviceId(THIS_DEVICE);
        HomeActivity home = startAtHome();
        home.findViewById(R.id.fl_logout).performClick();
        LoginActivity login = follow(home, LoginActivity.class);
        login.emailEdit.setText(email);
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
        idle(2000);
        AlertDialog otpDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the OTP dialog shows", otpDialog);
        ((EditText) otpDialog.findViewById(R.id.edt_otp)).setText(Stubs.lastOtp(email));
        otpDialog.findViewById(R.id.submit_button_alert_dialog).performClick();
        idle(2000);
        HomeActivity loggedIn = follow(login, HomeActivity.class);
        idle(1500);
        return loggedIn;
    }

    @Test
    public void loginBindsDeviceAndHomeKeepsSession() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        assertTrue(!SessionHelper.isLoggedOut(home));
        assertEquals("1001", SessionHelper.getEncryptedPrefs(home).getString("USERID", ""));
        assertEquals(EMAIL, ((android.widget.TextView) home.findViewById(R.id.tv_user_email)).getText().toString());
        assertEquals(home.getString(R.string.log_out), ((android.widget.TextView) home.findViewById(R.id.tv_logout)).getText().toString());
        // Home's GetIMEI check finds this device bound: no "verify device" dialog (the last one is the dismissed OTP dialog)
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

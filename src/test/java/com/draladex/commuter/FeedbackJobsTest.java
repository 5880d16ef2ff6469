package com.draladex.commuter;

import static com.draladex.commuter.ProgramStartTest.idle;
import static com.draladex.commuter.ProgramStartTest.startAtHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.grievance.SubmitFeedbackActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.api.bean.QuickSearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.Stubs;

/** Feedback, grievances, fare circulars and stop codes, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    static final String EMAIL = "asha@mail.example";

    /** The activity the given one started last, built and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " is started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Launcher, Home, the login screen from Home's login button, the mailed OTP; returns the Home login leads to. */
    static HomeActivity loggedInHome() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.fl_logout).performClick();
        LoginActivity login = follow(home, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_emailId)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.edt_password)).setText("Passw0rd!");
        login.findViewById(R.id.btn_login).performClick();
        idle(2500);
        AlertDialog otpDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the OTP dialog shows", otpDialog);
        login.edtOtp.setText(Stubs.lastOtp(EMAIL));
        otpDialog.findViewById(R.id.submit_button_alert_dialog).performClick();
        idle(2000);
        return follow(login, HomeActivity.class);
    }

    /** Types into Home's quick search and picks the first suggestion. */
    static void quickSearch(HomeActivity home, String text) throws Exception {
        home.edtQuickSearch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        home.edtQuickSearch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        home.edtQuickSearch.setText(text);
        idle(600);
        assertTrue(home.edtQuickSearch.hasFocus());
        // the filter shows its list once the window has focus, which the test host doesn't give
        home.edtQuickSearch.showDropDown();
        assertEquals(text, ((QuickSearchModel) home.edtQuickSearch.getAdapter().getItem(0)).getName());
        // a tap on the first row of the shown list
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(home.edtQuickSearch, "mPopup")).getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void simpleFeedbackIsSent() throws Exception {
        HomeActivity home = loggedInHome();
        quickSearch(home, "Feedback");
        SubmitFeedbackActivity feedback = follow(home, SubmitFeedbackActivity.class);
        feedback.feedbackInput.setText("Bus 12 was clean and on time");
        assertEquals("28/150", feedback.remainingWordsText.getText().toString());
        feedback.submitButton.performClick();
        idle(2000);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}

package com.draladex.commuter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.activity.RajkotStopsListActivity;
import com.draladex.commuter.activity.RmtsBrtsTicketBookingActivity;
import com.draladex.commuter.activity.SplashActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.dbhelper.AppDatabase;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppUtils;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import stubs.Stubs;

/**
 * What the job tests share: each test a fresh process, the walk from the launcher through the screens,
 * the real login, and waits on the main looper until a step's condition holds (network answers arrive
 * there; the app's own delays run in the looper's virtual time).
 */
public final class Walk {

    /** Seed user of stubs/data/transit.json. */
    public static final String EMAIL = "asha@mail.example", PASSWORD = "Passw0rd!";

    /** A phone has an ANDROID_ID (Robolectric's has none); login binds it, Home's GetIMEI check compares with it. */
    public static final String THIS_DEVICE = "a1b2c3d4e5f60718";

    /** How long a wait may last before the test's own check is left to fail. */
    static final long DEADLINE_MS = 20_000;

    private Walk() {
    }

    // ---- a fresh process ----

    /** The app keeps its session cache, preferences and database in statics, past Robolectric's reset: a fresh process has none. */
    public static void freshProcess() {
        SessionHelper.prefs = null;
        EncryptedPreferences.instance = null;
        AppDatabase.INSTANCE = null;
    }

    /** Each test a fresh process, the stand-in's clock at now (null: its own), and no request left on its way at the end. */
    public static TestRule freshProcess(String now) {
        return new ExternalResource() {
            @Override
            protected void before() {
                freshProcess();
                if (now != null) {
                    System.setProperty("stubs.now", now);
                }
            }

            @Override
            protected void after() {
                quiet();
                System.clearProperty("stubs.now");
            }
        };
    }

    /** Today at a time of day (HH:mm), for the stand-in's clock. */
    public static String today(String time) {
        return LocalDate.now() + "T" + time;
    }

    public static void setDeviceId(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    // ---- waiting ----

    /** Runs what is due now on the main looper. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's own delays (postDelayed, countdowns) of this long run out, in the looper's virtual time. */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (a condition that throws does not hold yet); past the deadline the test's own check fails. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + DEADLINE_MS;
        settle();
        while (!holds(condition) && System.currentTimeMillis() < end) {
            later(10);
            pause(2);
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException | AssertionError notYet) {
            return false;
        }
    }

    /** For a check that something did NOT happen: runs the main looper until no request of the app is on its way. */
    public static void quiet() {
        long end = System.currentTimeMillis() + DEADLINE_MS;
        for (int calm = 0; calm < 3 && System.currentTimeMillis() < end; calm = busy() ? 0 : calm + 1) {
            later(10);
            pause(5);
        }
        settle();
    }

    /** Whether a thread is sending a request (the app's HTTP clients and tasks) or the stand-in is answering one. */
    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey().getState() != Thread.State.RUNNABLE || t.getKey() == Thread.currentThread()) {
                continue;
            }
            if (t.getKey().getName().equals("stubs")) {
                return true;
            }
            for (StackTraceElement frame : t.getValue()) {
                String c = frame.getClassName();
                if (c.startsWith("com.android.volley.") || c.startsWith("okhttp3.") || c.startsWith("android.os.AsyncTask")
                        || c.startsWith("sun.net.www.protocol.http")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- screens ----

    /** Launcher to Home: the splash's 3 s delay runs out; returns Home once it shows. */
    public static HomeActivity startAtHome() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        later(3000);
        return follow(splash, HomeActivity.class);
    }

    /** The screen an activity started last (once it is there: a start may follow an answer), built and shown as Android would. */
    public static <T extends Activity> ActivityController<T> launch(Activity from, Class<T> type) {
        until(() -> type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " leads on", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, next).create().start().postCreate(null).resume();
        drawn(screen.get());
        return screen.visible().topActivityResumed(true);
    }

    /** A phone draws a screen within a frame of showing it, before answers to the requests it sent can come back. */
    private static void drawn(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        DisplayMetrics size = decor.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, size.widthPixels, size.heightPixels);
        forceLayout(decor);
    }

    /** Once the window shows, its first frame lays the views out again (some, like a ViewPager, fill only when attached). */
    private static void forceLayout(View v) {
        v.forceLayout();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            forceLayout(((ViewGroup) v).getChildAt(i));
        }
    }

    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return launch(from, type).get();
    }

    /** A drawer item of Home, as a user opens the drawer and taps it; the screen it opens. */
    public static <T extends Activity> ActivityController<T> launchFromDrawer(HomeActivity home, int item, Class<T> type) {
        home.findViewById(R.id.imgnotification).performClick();
        assertTrue(home.navigationView.getMenu().performIdentifierAction(item, 0));
        return launch(home, type);
    }

    public static <T extends Activity> T fromDrawer(HomeActivity home, int item, Class<T> type) {
        return launchFromDrawer(home, item, type).get();
    }

    /** How a caller started a screen for a result (once it has). */
    public static ShadowActivity.IntentForResult startedForResult(Activity caller, Class<? extends Activity> type) {
        until(() -> type.getName().equals(shadowOf(caller).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(caller.getClass().getSimpleName() + " opens " + type.getSimpleName(), started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    public static void returnResult(Activity to, ShadowActivity.IntentForResult started, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** What a test does on a screen started for a result. */
    public interface OnScreen<T extends Activity> {
        void use(T screen) throws Exception;
    }

    /** Runs the screen a caller started for a result, then hands its result back to the caller. */
    public static <T extends Activity> void forResult(Activity caller, Class<T> type, OnScreen<T> use) throws Exception {
        ShadowActivity.IntentForResult started = startedForResult(caller, type);
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        use.use(screen);
        returnResult(caller, started, screen);
    }

    /** Home -> Book ticket -> RMTS: the city booking screen. */
    public static RMTSPaymentActivity cityBooking(HomeActivity home) {
        home.findViewById(R.id.rlBookTicket).performClick();
        RmtsBrtsTicketBookingActivity hub = follow(home, RmtsBrtsTicketBookingActivity.class);
        hub.rmtsButton.performClick();
        return follow(hub, RMTSPaymentActivity.class);
    }

    /** On the stops list a booking screen opens for a result: types the stop's name and taps it. */
    public static void pickStop(Activity booking, View button, String name) throws Exception {
        button.performClick();
        forResult(booking, RajkotStopsListActivity.class, stops -> {
            until(() -> count(stops.stopsList) > 0);
            stops.filterInput.setText(name);
            until(() -> name.equals(text(row(stops.stopsList, 0), R.id.tv_FilterStopsFromListAdapter_StopsNames)));
            View stop = row(stops.stopsList, 0);
            assertEquals(name, text(stop, R.id.tv_FilterStopsFromListAdapter_StopsNames));
            stop.findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn).performClick();
        });
    }

    // ---- logging in ----

    /**
     * Logs in as a user of stubs/data through the real login: launcher -> Home -> Login (the logged-out
     * login/logout entry) -> email + password -> the mailed OTP in the OTP dialog -> device bound -> Home.
     */
    public static HomeActivity loginAs(String email, String password) {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.fl_logout).performClick();
        return logIn(follow(home, LoginActivity.class), email, password);
    }

    /** On the login screen: email + password -> the mailed OTP -> device bound -> the Home it opens, its answers in (GetIMEI). */
    public static HomeActivity logIn(LoginActivity login, String email, String password) {
        if (AppUtils.getAndroidId(RuntimeEnvironment.getApplication()) == null) {
            setDeviceId(THIS_DEVICE);
        }
        login.emailEdit.setText(email);
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
        answerOtp(email);
        HomeActivity loggedIn = follow(login, HomeActivity.class);
        quiet();
        return loggedIn;
    }

    /** The OTP dialog if it is the last dialog shown, else null. */
    public static AlertDialog otpDialog() {
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        return last != null && last.findViewById(R.id.edt_otp) != null ? last : null;
    }

    /** Once the OTP dialog shows: the OTP mailed to `to`, as the user reads it, typed and sent. */
    public static AlertDialog answerOtp(String to) {
        until(() -> otpDialog().isShowing());
        AlertDialog dialog = otpDialog();
        assertNotNull("the OTP dialog shows", dialog);
        ((EditText) dialog.findViewById(R.id.edt_otp)).setText(Stubs.lastOtp(to));
        dialog.findViewById(R.id.submit_button_alert_dialog).performClick();
        return dialog;
    }

    // ---- what a screen shows ----

    /** A list laid out as the screen shows it (the test host gives its windows no size of their own). */
    public static <L extends RecyclerView> L laidOut(L list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The row at an adapter position, laid out. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder;
    }

    public static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of a view and its children, in order: each text view not itself hidden (a folded part's too). */
    public static List<String> texts(View v) {
        return texts(v, false);
    }

    /** The texts a view and its children show, in order: none of a hidden part, none empty. */
    public static List<String> shownTexts(View v) {
        return texts(v, true);
    }

    private static List<String> texts(View v, boolean shown) {
        List<String> out = new ArrayList<>();
        if (shown && v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && (!shown || ((TextView) v).getText().length() > 0)) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i), shown));
        }
        return out;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row of the picker sheet showing now that shows the choice (else one that shows it in a longer text), or null. */
    private static View sheetRow(String choice) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.isShowing() ? sheet.findViewById(R.id.rv_type_list) : null;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; list != null && i < count(list); i++) {
                List<String> shown = texts(row(list, i));
                if (pass == 0 ? shown.contains(choice) : String.join("|", shown).contains(choice)) {
                    return row(list, i);
                }
            }
        }
        return null;
    }

    /** Taps the row of the picker sheet (once it shows, with its choices in) that shows the choice. */
    public static void pickInSheet(String choice) {
        until(() -> sheetRow(choice) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the picker sheet shows", sheet.isShowing());
        View item = sheetRow(choice);
        assertNotNull(choice + " is offered", item);
        item.performClick();
        assertFalse(sheet.isShowing());
        settle();
    }

    // ---- typing with suggestions ----

    /** A tap on the field, then the text typed; returns once its suggestions are filtered for it (each shows it). */
    public static void typeInto(AutoCompleteTextView field, String typed) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        field.requestFocus();
        until(() -> field.getAdapter() != null);
        field.setText(typed);
        until(() -> suggestionsShow(field, typed));
        assertTrue(field.hasFocus());
    }

    private static boolean suggestionsShow(AutoCompleteTextView field, String typed) {
        ListAdapter suggestions = field.getAdapter();
        FrameLayout parent = new FrameLayout(field.getContext());
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (!String.join(" ", texts(suggestions.getView(i, null, parent))).toLowerCase().contains(typed.toLowerCase())) {
                return false;
            }
        }
        return suggestions.getCount() > 0;
    }

    /** A tap on a row of the field's dropdown (its ListPopupWindow is private; the test host draws no popup, so its rows are laid out here). */
    public static void tapDropDownRow(AutoCompleteTextView field, int row) {
        field.showDropDown(); // what the filter's end does on a focused window (the test host's has no focus)
        assertTrue(field.isPopupShowing());
        ListPopupWindow list = ReflectionHelpers.getField(field, "mPopup");
        list.getListView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.getListView().layout(0, 0, 480, list.getListView().getMeasuredHeight());
        assertTrue(list.performItemClick(row));
        settle();
    }

    /** Types part of a name and taps the first suggestion; returns what was picked. */
    public static Object choose(AutoCompleteTextView field, String typed) {
        typeInto(field, typed);
        Object first = field.getAdapter().getItem(0);
        tapDropDownRow(field, 0);
        return first;
    }

    // ---- paying ----

    public static String paymentId(String paymentUrl) {
        return paymentUrl.substring(paymentUrl.indexOf("id=") + 3);
    }

    /** The payment page as the WebView plays it: loads the page the screen opened (the gateway redirects) and tells its client where it ended. */
    public static String gatewayPageEnds(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        String end = page.getURL().toString();
        page.disconnect();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, end);
        settle();
        return end;
    }
}

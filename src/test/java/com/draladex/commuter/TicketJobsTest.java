package com.draladex.commuter;

import static com.draladex.commuter.ProgramStartTest.idle;
import static com.draladex.commuter.ProgramStartTest.startAtHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.PaymentActivity;
import com.draladex.commuter.activity.PaymentWebActivity;
import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.activity.RajkotStopsListActivity;
import com.draladex.commuter.activity.RmtsBrtsTicketBookingActivity;
import com.draladex.commuter.activity.ShowFirstTimeQrActivity;
import com.draladex.commuter.activity.PassWebPaymentActivity;
import com.draladex.commuter.activity.digital_pass.ApplyOneDayPassActivity;
import com.draladex.commuter.activity.digital_pass.OneDayPassActivity;
import com.draladex.commuter.activity.digital_pass.OneDayPassQrActivity;
import com.draladex.commuter.activity.digital_pass.PeriodicPassListActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.activity.view_ticket.TicketQrActivity;
import com.draladex.commuter.activity.view_ticket.ViewTicketActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import stubs.Stubs;

/** Ticket jobs (issue 14): book and pay a city or BRTS ticket, view tickets and their QR, one-day pass, periodic passes. */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {

    static final String EMAIL = "asha@mail.example", PASSWORD = "Passw0rd!";

    @Before
    public void setUp() {
        // each test is a fresh process: the app's cached prefs must not outlive the last test's files
        SessionHelper.prefs = null;
        EncryptedPreferences.instance = null;
        // buses run at this hour, so routes between stops are offered
        System.setProperty("stubs.now", LocalDate.now() + "T08:30");
    }

    @After
    public void tearDown() {
        System.clearProperty("stubs.now");
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " leads on", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The real login: Home -> Login -> email + password -> the mailed OTP -> device bound -> Home. */
    static HomeActivity loginAs(String email, String password) throws InterruptedException {
        // a phone has its own id (Robolectric's is null); login binds the device to it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        HomeActivity home = startAtHome();
        home.findViewById(R.id.fl_logout).performClick();
        LoginActivity login = follow(home, LoginActivity.class);
        login.emailEdit.setText(email);
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
        idle(2000);
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the OTP dialog shows", otp);
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(Stubs.lastOtp(email));
        otp.findViewById(R.id.submit_button_alert_dialog).performClick();
        idle(2000);
        HomeActivity loggedIn = follow(login, HomeActivity.class);
        idle(1000);
        return loggedIn;
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen an activity (or its result fragment) started for a result. */
    static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) {
        settle();
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(from.getClass().getSimpleName() + " leads on", next);
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnResult(Activity to, ShadowActivity.IntentForResult started, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** The row view at an adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Forgets the screens started so far, so a check can see that an action starts none. */
    static void forgetStarted(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null || shadowOf(any).getNextStartedActivityForResult() != null) {
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks a stop on the stops list the booking screen opened for a result, by typing part of its name. */
    static void pickStop(Activity booking, View button, String name) throws InterruptedException {
        button.performClick();
        ShadowActivity.IntentForResult started = startedForResult(booking, RajkotStopsListActivity.class);
        RajkotStopsListActivity stops = Robolectric.buildActivity(RajkotStopsListActivity.class, started.intent).setup().get();
        idle(1500);
        stops.filterInput.setText(name);
        idle(400);
        View stop = row(stops.stopsList, 0);
        assertEquals(name, text(stop, R.id.tv_FilterStopsFromListAdapter_StopsNames));
        stop.findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn).performClick();
        returnResult(booking, started, stops);
    }

    /** Plays the payment page in the WebView: loads the page the screen opened and reports where it ended. */
    static void gatewayPageEnds(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, page.getURL().toString());
    }

    static String paymentId(String paymentUrl) {
        return paymentUrl.substring(paymentUrl.indexOf("id=") + 3);
    }

    /** The payment dialog's message; its button is pressed. */
    static String confirmPayment() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the payment dialog shows", dialog);
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        return message;
    }

    static String decodeQr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Home -> Book ticket -> RMTS: Central Bus Station to Market Yard, route 1, 2 adults + 1 child, fare. */
    static RMTSPaymentActivity cityTicketWithFare(HomeActivity home) throws Exception {
        home.findViewById(R.id.rlBookTicket).performClick();
        RmtsBrtsTicketBookingActivity hub = follow(home, RmtsBrtsTicketBookingActivity.class);
        hub.rmtsButton.performClick();
        RMTSPaymentActivity booking = follow(hub, RMTSPaymentActivity.class);
        pickStop(booking, booking.fromStationButton, "Central Bus Station");
        pickStop(booking, booking.toStationButton, "Market Yard");
        idle(1500);
        View route = row(booking.routeRecyclerView, 0);
        assertTrue(text(route, R.id.tv_RouteListAdapter_RouteName).startsWith("1 - "));
        route.findViewById(R.id.cl_RouteListAdapter_RouteLayout).performClick();
        booking.rightArrowAdult.performClick();
        booking.rightArrowAdult.performClick();
        booking.rightArrowChild.performClick();
        booking.payNowButton.performClick();
        idle(1500);
        return booking;
    }

    /** Pay now -> the purchase request -> the payment page; returns how the page's screen was started. */
    static ShadowActivity.IntentForResult purchase(Activity booking, View payButton, Class<? extends Activity> page) throws Exception {
        payButton.performClick();
        idle(1500);
        return startedForResult(booking, page);
    }

    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = webView(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    /** The payment page's screen, its page played to the end; its result goes back to the booking screen. */
    @SuppressWarnings("unchecked")
    static void payPage(Activity booking, ShadowActivity.IntentForResult started, boolean paid) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, started.intent).setup().get();
        if (paid) {
            assertTrue(Stubs.markPaid(paymentId(started.intent.getStringExtra("paymentUrl"))));
        }
        gatewayPageEnds(webView(page.getWindow().getDecorView()));
        returnResult(booking, started, page);
    }

    /** A city ticket booked and paid through the app (its first-time QR screen shown); returns its reference. */
    static String paidCityTicket(HomeActivity home) throws Exception {
        RMTSPaymentActivity booking = cityTicketWithFare(home);
        ShadowActivity.IntentForResult page = purchase(booking, booking.payNowButton, PaymentWebActivity.class);
        payPage(booking, page, true);
        confirmPayment();
        follow(booking, ShowFirstTimeQrActivity.class);
        idle(300);
        return paymentId(page.intent.getStringExtra("paymentUrl"));
    }

    /** Home -> View ticket; returns the row of the ticket with this reference. */
    static View ticketRow(HomeActivity home, String ref) throws Exception {
        home.findViewById(R.id.rlViewTicket).performClick();
        ViewTicketActivity tickets = follow(home, ViewTicketActivity.class);
        idle(1500);
        for (int i = 0; i < tickets.rv_TicketHistory.getAdapter().getItemCount(); i++) {
            View row = row(tickets.rv_TicketHistory, i);
            if (text(row, R.id.tv_TicketHistoryAdapter_TxnNo).equals(ref)) {
                return row;
            }
        }
        throw new AssertionError(ref + " is not listed");
    }

    @Test
    public void bookCityTicketUnpaidFailsThenPaidShowsQr() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        RMTSPaymentActivity booking = cityTicketWithFare(home);
        assertEquals("18.0", booking.fareText.getText().toString());
        assertTrue(booking.fareText.isShown());
        assertEquals(booking.getString(R.string.pay_now), booking.payNowButton.getText().toString());

        // the gateway leaves this payment unpaid: its page ends on the failure URL
        payPage(booking, purchase(booking, booking.payNowButton, PaymentWebActivity.class), false);
        assertEquals(booking.getString(R.string.transaction_failed_message), confirmPayment());
        assertTrue(!booking.isFinishing());

        // a second try, which the test marks paid, ends in the ticket's QR screen
        idle(1200);
        ShadowActivity.IntentForResult page = purchase(booking, booking.payNowButton, PaymentWebActivity.class);
        String ref = paymentId(page.intent.getStringExtra("paymentUrl"));
        payPage(booking, page, true);
        assertEquals(booking.getString(R.string.payment_success_msg), confirmPayment());
        ShowFirstTimeQrActivity qr = follow(booking, ShowFirstTimeQrActivity.class);
        idle(500);
        assertEquals("18.0", text(qr.getWindow().getDecorView(), R.id.tv_ShowFirstTimeQrActivity_TicketFare));
        assertEquals("Central Bus Station", text(qr.getWindow().getDecorView(), R.id.tv_ShowFirstTimeQrActivity_FromStationName));
        assertEquals("Market Yard", text(qr.getWindow().getDecorView(), R.id.tv_ShowFirstTimeQrActivity_ToStationName));
        assertEquals(3, qr.qrRecyclerView.getAdapter().getItemCount());
        String seat = decodeQr((ImageView) row(qr.qrRecyclerView, 0).findViewById(R.id.iv_TicketQrActivity_TicketQrCode));
        assertTrue(seat, seat.startsWith("RMTS|" + ref + "|1/3|CBS-MKY|R1|18|"));
    }

    @Test
    public void bookBrtsTicketPaidShowsQr() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        home.findViewById(R.id.rlBookTicket).performClick();
        RmtsBrtsTicketBookingActivity hub = follow(home, RmtsBrtsTicketBookingActivity.class);
        hub.brtsButton.performClick();
        PaymentActivity booking = follow(hub, PaymentActivity.class);
        pickStop(booking, booking.findViewById(R.id.ll_PaymentActivity_FromStationBtn), "BRTS Gondal Chowk");
        pickStop(booking, booking.findViewById(R.id.ll_PaymentActivity_ToStationBtn), "BRTS Nana Mava");
        idle(1500);
        booking.favouriteCheckBox.performClick();
        assertEquals(booking.getString(R.string.fav_trip_success_msg), ShadowToast.getTextOfLatestToast());
        View route = row(booking.routeRecyclerView, 0);
        assertTrue(text(route, R.id.tv_RouteListAdapter_RouteName).startsWith("B1 - "));
        route.findViewById(R.id.cl_RouteListAdapter_RouteLayout).performClick();
        booking.findViewById(R.id.iv_PaymentActivity_Plus).performClick();
        booking.payButton.performClick();
        idle(1500);
        assertEquals("20.0", booking.totalFareText.getText().toString());
        assertTrue(booking.totalFareText.isShown());

        ShadowActivity.IntentForResult page = purchase(booking, booking.payButton, PaymentWebActivity.class);
        String ref = paymentId(page.intent.getStringExtra("paymentUrl"));
        payPage(booking, page, true);
        assertEquals(booking.getString(R.string.payment_success_msg), confirmPayment());
        ShowFirstTimeQrActivity qr = follow(booking, ShowFirstTimeQrActivity.class);
        idle(500);
        assertEquals("BRTS Gondal Chowk", text(qr.getWindow().getDecorView(), R.id.tv_ShowFirstTimeQrActivity_FromStationName));
        assertEquals(2, qr.qrRecyclerView.getAdapter().getItemCount());
        String seat = decodeQr((ImageView) row(qr.qrRecyclerView, 1).findViewById(R.id.iv_TicketQrActivity_TicketQrCode));
        assertTrue(seat, seat.startsWith("BRTS|" + ref + "|2/2|BGC-BNM|RB1|20|"));
    }

    @Test
    public void viewTicketsAndShowQrWithinItsLimit() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        String ref = paidCityTicket(home);
        View row = ticketRow(home, ref);
        assertEquals("1 - Central Bus Station - North Gate", text(row, R.id.tv_TicketHistoryAdapter_Route));
        assertEquals("Market Yard", text(row, R.id.tv_TicketHistoryAdapter_ToStation));
        assertEquals("Adult x 2, Child x 1", text(row, R.id.tv_TicketHistoryAdapter_TicketType));
        row.performClick();
        TicketQrActivity qr = follow((Activity) row.getContext(), TicketQrActivity.class);
        assertEquals("18", text(qr.getWindow().getDecorView(), R.id.tv_TicketQrActivity_TicketFare));
        assertTrue((qr.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // the first-time QR screen used one of the three showings: two are left
        qr.b_GenerateQr.performClick();
        idle(1500);
        assertEquals("1 " + qr.getString(R.string.attempt_remaining), ShadowToast.getTextOfLatestToast());
        assertTrue(qr.iv_TicketQr.isShown());
        String seat = decodeQr(qr.iv_TicketQr);
        assertTrue(seat, seat.startsWith("RMTS|" + ref + "|1/3|CBS-MKY|R1|18|"));
        assertTrue(!qr.b_GenerateQr.isEnabled());
        assertTrue(qr.tv_TicketQrAttemps.getText().toString().endsWith(qr.getString(R.string.min_remaining)));

        // three minutes on, the QR hides and the button is back
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3));
        assertTrue(!qr.iv_TicketQr.isShown());
        assertTrue(qr.b_GenerateQr.isEnabled());
        qr.b_GenerateQr.performClick();
        idle(1500);
        assertEquals("0 " + qr.getString(R.string.attempt_remaining), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3));
        qr.b_GenerateQr.performClick();
        idle(1500);
        assertEquals(qr.getString(R.string.exceed_qr_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(!qr.iv_TicketQr.isShown());

        // past its validity (four hours) the ticket is listed but no longer opens
        System.setProperty("stubs.now", LocalDate.now() + "T13:00");
        View expired = ticketRow(home, ref);
        forgetStarted(home);
        expired.performClick();
        assertEquals(qr.getString(R.string.ticket_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf((Activity) expired.getContext()).getNextStartedActivity());
    }

    /** Home's quick search: types part of an item's name and picks the first suggestion. */
    static void quickSearch(HomeActivity home, String typed) throws InterruptedException {
        home.edtQuickSearch.requestFocus();
        home.edtQuickSearch.setText(typed);
        idle(600);
        home.edtQuickSearch.showDropDown();
        settle();
        assertTrue(home.edtQuickSearch.isPopupShowing());
        home.edtQuickSearch.setListSelection(0);
        home.edtQuickSearch.performCompletion();
        settle();
    }

    @Test
    public void buyOneDayPassAndShowItsQr() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        quickSearch(home, "One day");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OneDayPassActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<OneDayPassActivity> passesScreen = Robolectric.buildActivity(OneDayPassActivity.class, next).setup();
        OneDayPassActivity passes = passesScreen.get();
        idle(1500);
        passes.addPassButton.performClick();
        passesScreen.pause().stop();
        ApplyOneDayPassActivity apply = follow(passes, ApplyOneDayPassActivity.class);
        idle(1500);
        assertEquals("Asha Patel", apply.userNameInput.getText().toString());
        assertEquals(2, apply.serviceTypeSpinner.getAdapter().getCount());
        apply.serviceTypeSpinner.setSelection(0);
        settle();
        assertEquals(1, apply.serviceTypeId);
        apply.paymentButton.performClick();
        idle(1500);
        assertEquals("50", apply.fareText.getText().toString());
        assertEquals(apply.getString(R.string.pay_now), apply.paymentButton.getText().toString());

        // unpaid: the failure message, and the form stays
        payPage(apply, purchase(apply, apply.paymentButton, PassWebPaymentActivity.class), false);
        assertEquals(apply.getString(R.string.transaction_failed_message), confirmPayment());
        assertTrue(!apply.isFinishing());

        ShadowActivity.IntentForResult page = purchase(apply, apply.paymentButton, PassWebPaymentActivity.class);
        String ref = paymentId(page.intent.getStringExtra("paymentUrl"));
        payPage(apply, page, true);
        assertEquals(apply.getString(R.string.payment_success_msg), confirmPayment());
        assertTrue(apply.isFinishing());

        // back on the pass list, which reloads its history
        passesScreen.restart().resume();
        idle(1500);
        View row = null;
        for (int i = 0; row == null && i < passes.passRecycler.getAdapter().getItemCount(); i++) {
            View candidate = row(passes.passRecycler, i);
            if (text(candidate, R.id.tv_tv_PeriodicPassListAdapter_RefNo).equals(ref)) {
                row = candidate;
            }
        }
        assertNotNull(ref + " is listed", row);
        assertEquals("One Day Pass - City", text(row, R.id.tv_tv_PeriodicPassListAdapter_ServiceType));
        assertEquals("50.0", text(row, R.id.tv_tv_PeriodicPassListAdapter_PassAmount));
        row.performClick();
        OneDayPassQrActivity qr = follow(passes, OneDayPassQrActivity.class);
        qr.generateQrButton.performClick();
        idle(1500);
        assertEquals(1, qr.qrRecycler.getAdapter().getItemCount());
        String pass = decodeQr((ImageView) row(qr.qrRecycler, 0).findViewById(R.id.iv_TicketQrActivity_TicketQrCode));
        assertTrue(pass, pass.startsWith("PASS|" + ref + "|One Day Pass - City|") && pass.endsWith("|Asha Patel"));
    }

    @Test
    public void periodicPassListFromTheDrawer() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.imgnotification).performClick();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_periodic_pass, 0);
        PeriodicPassListActivity list = follow(home, PeriodicPassListActivity.class);
        assertEquals(list.getString(R.string.periodic_pass), list.toolbarTitle.getText().toString());
        // the screen has no data source: the list is its ten fixed rows
        assertEquals(10, list.rvRecyclerView.getAdapter().getItemCount());
        assertNotNull(row(list.rvRecyclerView, 9).findViewById(R.id.textFromLoc));
        assertTrue(!list.tvDataNotFound.isShown());
    }

    @Test
    public void loggedOutTicketTilesLeadToLogin() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlBookTicket).performClick();
        follow(home, LoginActivity.class);
        home.findViewById(R.id.rlViewTicket).performClick();
        follow(home, LoginActivity.class);
    }

    /** Quick search "Book My Ticket" opens booking without a session; each step's check, and paying needs a login. */
    @Test
    public void cityBookingChecksEachChoice() throws Exception {
        HomeActivity home = startAtHome();
        quickSearch(home, "Book My");
        RmtsBrtsTicketBookingActivity hub = follow(home, RmtsBrtsTicketBookingActivity.class);
        hub.rmtsButton.performClick();
        RMTSPaymentActivity booking = follow(hub, RMTSPaymentActivity.class);
        booking.payNowButton.performClick();
        assertEquals(booking.getString(R.string.select_from_stop), ShadowToast.getTextOfLatestToast());

        pickStop(booking, booking.fromStationButton, "Central Bus Station");
        pickStop(booking, booking.toStationButton, "Central Bus Station");
        assertEquals(booking.getString(R.string.from_and_to_cant_same), ShadowToast.getTextOfLatestToast());
        assertEquals("", booking.toStationName.getText().toString());
        assertEquals("Central Bus Station", booking.fromStationName.getText().toString());

        pickStop(booking, booking.toStationButton, "Market Yard");
        idle(1500);
        booking.payNowButton.performClick();
        assertEquals(booking.getString(R.string.select_route), ShadowToast.getTextOfLatestToast());
        row(booking.routeRecyclerView, 0).findViewById(R.id.cl_RouteListAdapter_RouteLayout).performClick();
        booking.payNowButton.performClick();
        assertEquals(booking.getString(R.string.select_passengers), ShadowToast.getTextOfLatestToast());

        // a counter stops at 8; any count change asks for the fare again
        for (int i = 0; i < 9; i++) {
            booking.rightArrowAdult.performClick();
        }
        assertEquals("8", booking.adultCountView.getText().toString());
        booking.payNowButton.performClick();
        idle(1500);
        assertEquals("56.0", booking.fareText.getText().toString());
        booking.leftArrowAdult.performClick();
        assertEquals(booking.getString(R.string.getfare), booking.payNowButton.getText().toString());
        assertEquals("0", booking.fareText.getText().toString());
        booking.payNowButton.performClick();
        idle(1500);
        assertEquals("49.0", booking.fareText.getText().toString());

        forgetStarted(booking);
        booking.payNowButton.performClick();
        idle(1000);
        assertEquals(booking.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(booking).getNextStartedActivityForResult());
    }

    @Test
    public void oneDayPassNeedsPassengerName() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        quickSearch(home, "One day");
        OneDayPassActivity passes = follow(home, OneDayPassActivity.class);
        passes.addPassButton.performClick();
        ApplyOneDayPassActivity apply = follow(passes, ApplyOneDayPassActivity.class);
        idle(1500);
        apply.serviceTypeSpinner.setSelection(1);
        settle();
        apply.userNameInput.setText("  ");
        apply.paymentButton.performClick();
        idle(1000);
        assertEquals("Enter passenger name", ShadowToast.getTextOfLatestToast());
        assertEquals(apply.getString(R.string.get_fare), apply.paymentButton.getText().toString());
        assertEquals("0", apply.fareText.getText().toString());
    }
}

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
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.PaymentWebActivity;
import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.activity.RajkotStopsListActivity;
import com.draladex.commuter.activity.RmtsBrtsTicketBookingActivity;
import com.draladex.commuter.activity.ShowFirstTimeQrActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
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

    /** Pay now -> InsertPurchaseMobileTicket -> the payment page; returns the page's screen, still open. */
    static ShadowActivity.IntentForResult purchase(Activity booking, View payButton) throws Exception {
        payButton.performClick();
        idle(1500);
        return startedForResult(booking, PaymentWebActivity.class);
    }

    /** The payment page, played to its end; its result goes back to the booking screen. */
    static void payPage(Activity booking, ShadowActivity.IntentForResult started, boolean paid) throws Exception {
        PaymentWebActivity page = Robolectric.buildActivity(PaymentWebActivity.class, started.intent).setup().get();
        if (paid) {
            assertTrue(Stubs.markPaid(paymentId(started.intent.getStringExtra("paymentUrl"))));
        }
        gatewayPageEnds(page.webView);
        returnResult(booking, started, page);
    }

    @Test
    public void bookCityTicketUnpaidFailsThenPaidShowsQr() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        RMTSPaymentActivity booking = cityTicketWithFare(home);
        assertEquals("18.0", booking.fareText.getText().toString());
        assertEquals(booking.getString(R.string.pay_now), booking.payNowButton.getText().toString());

        // the gateway leaves this payment unpaid: its page ends on the failure URL
        payPage(booking, purchase(booking, booking.payNowButton), false);
        assertEquals(booking.getString(R.string.transaction_failed_message), confirmPayment());
        assertTrue(!booking.isFinishing());

        // a second try, which the test marks paid, ends in the ticket's QR screen
        idle(1200);
        ShadowActivity.IntentForResult page = purchase(booking, booking.payNowButton);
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
}

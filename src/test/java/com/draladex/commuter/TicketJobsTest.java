/*
 * Robolectric tests that drive the commuter app's ticket and pass screens the way a user would:
 * starting at home with or without a login, picking stops, a route and passenger counts, asking
 * for the fare, and then paying through the gateway page. The static helpers chain together:
 * cityTicketWithFare brings a booking to its fare, purchase taps pay and captures the payment
 * screen it starts, payPage builds that screen from its intent and plays its page to the end, and
 * confirmPayment reads and accepts the dialog that follows. The payment reference is taken from
 * the "paymentUrl" extra. It is later matched against list rows and against decoded QR text. The
 * rule gives every test a fresh process with the clock at 08:30.
 */
package com.draladex.commuter;

import static com.draladex.commuter.Walk.EMAIL;
import static com.draladex.commuter.Walk.PASSWORD;
import static com.draladex.commuter.Walk.choose;
import static com.draladex.commuter.Walk.cityBooking;
import static com.draladex.commuter.Walk.count;
import static com.draladex.commuter.Walk.follow;
import static com.draladex.commuter.Walk.fromDrawer;
import static com.draladex.commuter.Walk.gatewayPageEnds;
import static com.draladex.commuter.Walk.later;
import static com.draladex.commuter.Walk.launch;
import static com.draladex.commuter.Walk.loginAs;
import static com.draladex.commuter.Walk.paymentId;
import static com.draladex.commuter.Walk.pickStop;
import static com.draladex.commuter.Walk.quiet;
import static com.draladex.commuter.Walk.returnResult;
import static com.draladex.commuter.Walk.row;
import static com.draladex.commuter.Walk.settle;
import static com.draladex.commuter.Walk.startAtHome;
import static com.draladex.commuter.Walk.startedForResult;
import static com.draladex.commuter.Walk.text;
import static com.draladex.commuter.Walk.toast;
import static com.draladex.commuter.Walk.today;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.PaymentActivity;
import com.draladex.commuter.activity.PaymentWebActivity;
import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.activity.RmtsBrtsTicketBookingActivity;
import com.draladex.commuter.activity.ShowFirstTimeQrActivity;
import com.draladex.commuter.activity.PassWebPaymentActivity;
import com.draladex.commuter.activity.digital_pass.ApplyOneDayPassActivity;
import com.draladex.commuter.activity.digital_pass.OneDayPassActivity;
import com.draladex.commuter.activity.digital_pass.OneDayPassQrActivity;
import com.draladex.commuter.activity.digital_pass.PeriodicPassListActivity;
import com.draladex.commuter.activity.view_ticket.TicketQrActivity;
import com.draladex.commuter.activity.view_ticket.ViewTicketActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.net.URL;
import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Stubs;

/** Ticket jobs: book and pay a city or BRTS ticket, view tickets and their QR, one-day pass, periodic passes. */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {

    /** Each test a fresh process; buses run at this hour, so routes between stops are offered. */
    @Rule
    public final TestRule process = Walk.freshProcess(today("08:30"));

    /** Once the fare has come: the button that asked for it now says "Pay now". */
    static void untilPayNow(TextView button) {
        // The label is compared with pay_now as resolved from the button's own context, and the
        // condition is passed as a lambda so that until can check it again while the fare request
        // completes.
        until(() -> button.getText().toString().equals(button.getContext().getString(R.string.pay_now)));
    }

    /** Forgets the screens started so far, so a check can see that an action starts none. */
    static void forgetStarted(Activity any) {
        // The loop body is empty on purpose. Each getNextStartedActivity call removes one recorded
        // start from Robolectric's queue, and because of the || the result queue is read only once
        // the plain queue is empty. The loop ends when both queues return null.
        while (shadowOf(any).getNextStartedActivity() != null || shadowOf(any).getNextStartedActivityForResult() != null) {
        }
    }

    /** The payment dialog's message; its button is pressed. */
    static String confirmPayment() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the most recently shown dialog, so a missing dialog fails here
        // with a readable message instead of a NullPointerException below.
        assertNotNull("the payment dialog shows", dialog);
        // The message is read before the positive button is pressed, because the click dismisses
        // the dialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // settle runs after the click so the click's effects are handled before the message goes
        // back to the caller.
        settle();
        return message;
    }

    /**
     * Reads the QR code shown in an ImageView. The drawable must be a BitmapDrawable, or the cast
     * throws. Its pixels are copied row by row into one ARGB array with a stride of one row's
     * width; a 300 by 300 bitmap gives 90000 ints. The array is turned into luminance, binarized
     * with HybridBinarizer and decoded by zxing's QRCodeReader. If no code is found, decode throws
     * and the test fails.
     */
    static String decodeQr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Home -> Book ticket -> RMTS: Central Bus Station to Market Yard, route 1, 2 adults + 1 child, fare. */
    static RMTSPaymentActivity cityTicketWithFare(HomeActivity home) throws Exception {
        RMTSPaymentActivity booking = cityBooking(home);
        pickStop(booking, booking.fromStationButton, "Central Bus Station");
        pickStop(booking, booking.toStationButton, "Market Yard");
        // Routes load only after both stops are set, so the wait has to come before the first row
        // is read.
        until(() -> count(booking.routeRecyclerView) > 0);
        View route = row(booking.routeRecyclerView, 0);
        // The prefix "1 - " checks that the first listed route is route 1, which the seat QR later
        // encodes as R1.
        assertTrue(text(route, R.id.tv_RouteListAdapter_RouteName).startsWith("1 - "));
        route.findViewById(R.id.cl_RouteListAdapter_RouteLayout).performClick();
        // Two taps on the adult arrow and one on the child arrow give 2 adults and 1 child. Other
        // tests show 7 per adult (8 adults cost 56.0), so the fare is 2 × 7 + 4 = 18.0.
        booking.rightArrowAdult.performClick();
        booking.rightArrowAdult.performClick();
        booking.rightArrowChild.performClick();
        // On this first tap the button asks for the fare, not for payment; untilPayNow waits for
        // the label to change.
        booking.payNowButton.performClick();
        untilPayNow(booking.payNowButton);
        return booking;
    }

    /** Pay now -> the purchase request -> the payment page; returns how the page's screen was started. */
    static ShadowActivity.IntentForResult purchase(Activity booking, View payButton, Class<? extends Activity> page) throws Exception {
        // The button already says Pay now, so this tap starts the purchase. startedForResult gives
        // back the start recorded for the given page class, and its intent carries the paymentUrl.
        payButton.performClick();
        return startedForResult(booking, page);
    }

    /**
     * Depth-first search for the first WebView in a view tree; returns null if there is none. The
     * instanceof test sits in the loop condition, so a leaf view skips the loop entirely.
     */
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
        // The class comes from the started intent's component name, so the same helper serves both
        // PaymentWebActivity and PassWebPaymentActivity; the unchecked cast is why the annotation
        // is there.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume with the very intent the
        // booking screen sent, so it sees the same paymentUrl.
        Activity page = Robolectric.buildActivity(type, started.intent).setup().get();
        if (paid) {
            // Only a paid run tells the stubs that this payment id is paid. The assertion fails if
            // the stubs do not know the id. When nothing is marked, the page ends on the failure
            // URL.
            assertTrue(Stubs.markPaid(paymentId(started.intent.getStringExtra("paymentUrl"))));
        }
        // The WebView is searched from the decor view because the page screen does not hand it
        // out.
        gatewayPageEnds(webView(page.getWindow().getDecorView()));
        // The payment screen's result goes back to the booking screen, which then shows the
        // success or failure dialog.
        returnResult(booking, started, page);
    }

    /** A city ticket booked and paid through the app (its first-time QR screen shown); returns its reference. */
    static String paidCityTicket(HomeActivity home) throws Exception {
        // A full paid run: the fare, the payment page marked paid, the success dialog accepted,
        // and the first-time QR screen loaded. The return value is the reference that ticket list
        // rows and QR texts carry.
        RMTSPaymentActivity booking = cityTicketWithFare(home);
        ShadowActivity.IntentForResult page = purchase(booking, booking.payNowButton, PaymentWebActivity.class);
        payPage(booking, page, true);
        confirmPayment();
        ShowFirstTimeQrActivity qr = follow(booking, ShowFirstTimeQrActivity.class);
        until(() -> count(qr.qrRecyclerView) > 0);
        return paymentId(page.intent.getStringExtra("paymentUrl"));
    }

    /** Home -> View ticket; returns the row of the ticket with this reference. */
    static View ticketRow(HomeActivity home, String ref) throws Exception {
        home.findViewById(R.id.rlViewTicket).performClick();
        ViewTicketActivity tickets = follow(home, ViewTicketActivity.class);
        // The history loads asynchronously, so rows are read only after at least one is present.
        until(() -> count(tickets.rv_TicketHistory) > 0);
        for (int i = 0; i < tickets.rv_TicketHistory.getAdapter().getItemCount(); i++) {
            View row = row(tickets.rv_TicketHistory, i);
            if (text(row, R.id.tv_TicketHistoryAdapter_TxnNo).equals(ref)) {
                return row;
            }
        }
        // Unlike passRow, a missing reference fails the test at once, because the list has already
        // loaded when the loop runs.
        throw new AssertionError(ref + " is not listed");
    }

    @Test
    public void bookCityTicketUnpaidFailsThenPaidShowsQr() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        RMTSPaymentActivity booking = cityTicketWithFare(home);
        // 18.0 is 2 adults × 7 plus one child at 4.
        assertEquals("18.0", booking.fareText.getText().toString());
        assertTrue(booking.fareText.isShown());
        assertEquals(booking.getString(R.string.pay_now), booking.payNowButton.getText().toString());

        // the gateway leaves this payment unpaid: its page ends on the failure URL
        payPage(booking, purchase(booking, booking.payNowButton, PaymentWebActivity.class), false);
        assertEquals(booking.getString(R.string.transaction_failed_message), confirmPayment());
        // After a failed payment the booking screen stays open, and its selections are reused for
        // the second try.
        assertTrue(!booking.isFinishing());

        // a second try, which the test marks paid, ends in the ticket's QR screen (past the screen's 1 s guard against a repeated tap)
        later(1200);
        ShadowActivity.IntentForResult page = purchase(booking, booking.payNowButton, PaymentWebActivity.class);
        // The reference is read before the page is played, because the helpers need it both to
        // mark the payment and to check the QR.
        String ref = paymentId(page.intent.getStringExtra("paymentUrl"));
        payPage(booking, page, true);
        assertEquals(booking.getString(R.string.payment_success_msg), confirmPayment());
        ShowFirstTimeQrActivity qr = follow(booking, ShowFirstTimeQrActivity.class);
        until(() -> count(qr.qrRecyclerView) > 0);
        assertEquals("18.0", text(qr.getWindow().getDecorView(), R.id.tv_ShowFirstTimeQrActivity_TicketFare));
        assertEquals("Central Bus Station", text(qr.getWindow().getDecorView(), R.id.tv_ShowFirstTimeQrActivity_FromStationName));
        assertEquals("Market Yard", text(qr.getWindow().getDecorView(), R.id.tv_ShowFirstTimeQrActivity_ToStationName));
        // One QR row per passenger, so 2 adults + 1 child give 3 rows.
        assertEquals(3, qr.qrRecyclerView.getAdapter().getItemCount());
        String seat = decodeQr((ImageView) row(qr.qrRecyclerView, 0).findViewById(R.id.iv_TicketQrActivity_TicketQrCode));
        // The QR text is pipe-separated: operator, reference, seat "1 of 3", stop codes, route,
        // fare. Anything after the last checked field is left unchecked.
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
        until(() -> count(booking.routeRecyclerView) > 0);
        // Ticking favourite while routes are listed saves the trip, which is confirmed only by the
        // toast.
        booking.favouriteCheckBox.performClick();
        assertEquals(booking.getString(R.string.fav_trip_success_msg), ShadowToast.getTextOfLatestToast());
        View route = row(booking.routeRecyclerView, 0);
        assertTrue(text(route, R.id.tv_RouteListAdapter_RouteName).startsWith("B1 - "));
        route.findViewById(R.id.cl_RouteListAdapter_RouteLayout).performClick();
        // A single tap on Plus leads to two QR rows below, so the passenger count on this screen
        // does not start at zero.
        booking.findViewById(R.id.iv_PaymentActivity_Plus).performClick();
        booking.payButton.performClick();
        untilPayNow(booking.payButton);
        assertEquals("20.0", booking.totalFareText.getText().toString());
        assertTrue(booking.totalFareText.isShown());

        ShadowActivity.IntentForResult page = purchase(booking, booking.payButton, PaymentWebActivity.class);
        String ref = paymentId(page.intent.getStringExtra("paymentUrl"));
        payPage(booking, page, true);
        assertEquals(booking.getString(R.string.payment_success_msg), confirmPayment());
        ShowFirstTimeQrActivity qr = follow(booking, ShowFirstTimeQrActivity.class);
        until(() -> count(qr.qrRecyclerView) > 0);
        assertEquals("BRTS Gondal Chowk", text(qr.getWindow().getDecorView(), R.id.tv_ShowFirstTimeQrActivity_FromStationName));
        assertEquals(2, qr.qrRecyclerView.getAdapter().getItemCount());
        // Row 1 is the second passenger, hence the "2/2" seat field in the BRTS payload.
        String seat = decodeQr((ImageView) row(qr.qrRecyclerView, 1).findViewById(R.id.iv_TicketQrActivity_TicketQrCode));
        assertTrue(seat, seat.startsWith("BRTS|" + ref + "|2/2|BGC-BNM|RB1|20|"));
    }

    @Test
    public void viewTicketsAndShowQrWithinItsLimit() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        String ref = paidCityTicket(home);
        View row = ticketRow(home, ref);
        // The list shows the route's full name, which is longer than the stop name picked at
        // booking.
        assertEquals("1 - Central Bus Station - North Gate", text(row, R.id.tv_TicketHistoryAdapter_Route));
        assertEquals("Market Yard", text(row, R.id.tv_TicketHistoryAdapter_ToStation));
        assertEquals("Adult x 2, Child x 1", text(row, R.id.tv_TicketHistoryAdapter_TicketType));
        row.performClick();
        TicketQrActivity qr = follow((Activity) row.getContext(), TicketQrActivity.class);
        assertEquals("18", text(qr.getWindow().getDecorView(), R.id.tv_TicketQrActivity_TicketFare));
        // The QR screen's window carries FLAG_SECURE, which keeps its content out of screenshots.
        assertTrue((qr.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // the first-time QR screen used one of the three showings: two are left
        qr.b_GenerateQr.performClick();
        // The limit is three showings. The first-time screen used one, and this tap uses a second,
        // leaving "1". The next tap leaves "0", and a third tap gets exceed_qr_limit.
        until(() -> ("1 " + qr.getString(R.string.attempt_remaining)).equals(toast()));
        assertEquals("1 " + qr.getString(R.string.attempt_remaining), ShadowToast.getTextOfLatestToast());
        assertTrue(qr.iv_TicketQr.isShown());
        String seat = decodeQr(qr.iv_TicketQr);
        assertTrue(seat, seat.startsWith("RMTS|" + ref + "|1/3|CBS-MKY|R1|18|"));
        // While the QR is shown, the button is disabled and the attempts label counts down in
        // minutes.
        assertTrue(!qr.b_GenerateQr.isEnabled());
        assertTrue(qr.tv_TicketQrAttemps.getText().toString().endsWith(qr.getString(R.string.min_remaining)));

        // three minutes on, the QR hides and the button is back
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3));
        assertTrue(!qr.iv_TicketQr.isShown());
        assertTrue(qr.b_GenerateQr.isEnabled());
        qr.b_GenerateQr.performClick();
        until(() -> ("0 " + qr.getString(R.string.attempt_remaining)).equals(toast()));
        assertEquals("0 " + qr.getString(R.string.attempt_remaining), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3));
        qr.b_GenerateQr.performClick();
        until(() -> qr.getString(R.string.exceed_qr_limit).equals(toast()));
        assertEquals(qr.getString(R.string.exceed_qr_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(!qr.iv_TicketQr.isShown());

        // past its validity (four hours) the ticket is listed but no longer opens
        System.setProperty("stubs.now", LocalDate.now() + "T13:00");
        View expired = ticketRow(home, ref);
        // Draining through home works because Robolectric keeps started intents in one shared
        // record, not one per activity; this way only the tap below can leave an entry.
        forgetStarted(home);
        expired.performClick();
        assertEquals(qr.getString(R.string.ticket_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf((Activity) expired.getContext()).getNextStartedActivity());
    }

    @Test
    public void buyOneDayPassAndShowItsQr() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        choose(home.edtQuickSearch, "One day");
        // launch returns a controller, so the test can move the pass list through its lifecycle as
        // the system would when another screen covers it.
        ActivityController<OneDayPassActivity> passesScreen = launch(home, OneDayPassActivity.class);
        OneDayPassActivity passes = passesScreen.get();
        quiet();
        passes.addPassButton.performClick();
        // The list is paused and stopped as it would be behind the apply screen; restarting it
        // later is what makes it reload its history.
        passesScreen.pause().stop();
        ApplyOneDayPassActivity apply = follow(passes, ApplyOneDayPassActivity.class);
        until(() -> apply.serviceTypeSpinner.getAdapter() != null);
        // The name field is filled in from the logged-in account.
        assertEquals("Asha Patel", apply.userNameInput.getText().toString());
        assertEquals(2, apply.serviceTypeSpinner.getAdapter().getCount());
        // The first service type maps to id 1 only after settle has let the selection listener
        // run.
        apply.serviceTypeSpinner.setSelection(0);
        settle();
        assertEquals(1, apply.serviceTypeId);
        apply.paymentButton.performClick();
        untilPayNow(apply.paymentButton);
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
        // On success the apply screen finishes itself, unlike after the failure above.
        assertTrue(apply.isFinishing());

        // back on the pass list, which reloads its history
        passesScreen.restart().resume();
        // The reload is asynchronous, and passRow returns null instead of throwing, so it can be
        // polled.
        until(() -> passRow(passes, ref) != null);
        View row = passRow(passes, ref);
        assertNotNull(ref + " is listed", row);
        assertEquals("One Day Pass - City", text(row, R.id.tv_tv_PeriodicPassListAdapter_ServiceType));
        assertEquals("50.0", text(row, R.id.tv_tv_PeriodicPassListAdapter_PassAmount));
        row.performClick();
        OneDayPassQrActivity qr = follow(passes, OneDayPassQrActivity.class);
        qr.generateQrButton.performClick();
        until(() -> count(qr.qrRecycler) > 0);
        assertEquals(1, qr.qrRecycler.getAdapter().getItemCount());
        String pass = decodeQr((ImageView) row(qr.qrRecycler, 0).findViewById(R.id.iv_TicketQrActivity_TicketQrCode));
        // Only the start and end of the pass payload are fixed: reference, service name and holder
        // name. The fields in between are not checked.
        assertTrue(pass, pass.startsWith("PASS|" + ref + "|One Day Pass - City|") && pass.endsWith("|Asha Patel"));
    }

    /** The pass list's row of the pass with this reference, or null. */
    static View passRow(OneDayPassActivity passes, String ref) {
        for (int i = 0; i < passes.passRecycler.getAdapter().getItemCount(); i++) {
            View candidate = row(passes.passRecycler, i);
            if (text(candidate, R.id.tv_tv_PeriodicPassListAdapter_RefNo).equals(ref)) {
                return candidate;
            }
        }
        return null;
    }

    @Test
    public void periodicPassListFromTheDrawer() throws Exception {
        // Starts at home without logging in, so the drawer entry is reached without a session.
        HomeActivity home = startAtHome();
        PeriodicPassListActivity list = fromDrawer(home, R.id.nav_periodic_pass, PeriodicPassListActivity.class);
        assertEquals(list.getString(R.string.periodic_pass), list.toolbarTitle.getText().toString());
        // the screen has no data source: the list is its ten fixed rows
        assertEquals(10, list.rvRecyclerView.getAdapter().getItemCount());
        // Index 9 is the last of the ten rows, so every row is bound with the from-location view.
        assertNotNull(row(list.rvRecyclerView, 9).findViewById(R.id.textFromLoc));
        assertTrue(!list.tvDataNotFound.isShown());
    }

    /** Quick search "Book My Ticket" opens booking without a session; each step's check, and paying needs a login. */
    @Test
    public void cityBookingChecksEachChoice() throws Exception {
        HomeActivity home = startAtHome();
        choose(home.edtQuickSearch, "Book My");
        RmtsBrtsTicketBookingActivity hub = follow(home, RmtsBrtsTicketBookingActivity.class);
        hub.rmtsButton.performClick();
        RMTSPaymentActivity booking = follow(hub, RMTSPaymentActivity.class);
        // The checks come in a fixed order: from stop, route, passengers, and then login. Each tap
        // reports only the first unmet one.
        booking.payNowButton.performClick();
        assertEquals(booking.getString(R.string.select_from_stop), ShadowToast.getTextOfLatestToast());

        pickStop(booking, booking.fromStationButton, "Central Bus Station");
        // Picking the same stop twice is refused, and the to-stop is cleared while the from-stop
        // is kept.
        pickStop(booking, booking.toStationButton, "Central Bus Station");
        assertEquals(booking.getString(R.string.from_and_to_cant_same), ShadowToast.getTextOfLatestToast());
        assertEquals("", booking.toStationName.getText().toString());
        assertEquals("Central Bus Station", booking.fromStationName.getText().toString());

        pickStop(booking, booking.toStationButton, "Market Yard");
        until(() -> count(booking.routeRecyclerView) > 0);
        booking.payNowButton.performClick();
        assertEquals(booking.getString(R.string.select_route), ShadowToast.getTextOfLatestToast());
        row(booking.routeRecyclerView, 0).findViewById(R.id.cl_RouteListAdapter_RouteLayout).performClick();
        booking.payNowButton.performClick();
        assertEquals(booking.getString(R.string.select_passengers), ShadowToast.getTextOfLatestToast());

        // a counter stops at 8; any count change asks for the fare again
        for (int i = 0; i < 9; i++) {
            booking.rightArrowAdult.performClick();
        }
        // Nine taps from zero stop at the cap of 8.
        assertEquals("8", booking.adultCountView.getText().toString());
        booking.payNowButton.performClick();
        untilPayNow(booking.payNowButton);
        // 8 adults at 7 each give 56.0.
        assertEquals("56.0", booking.fareText.getText().toString());
        booking.leftArrowAdult.performClick();
        // Any change to a count clears the fare to "0" and turns the button back into a fare
        // request.
        assertEquals(booking.getString(R.string.getfare), booking.payNowButton.getText().toString());
        assertEquals("0", booking.fareText.getText().toString());
        booking.payNowButton.performClick();
        untilPayNow(booking.payNowButton);
        // 7 adults × 7 = 49.0.
        assertEquals("49.0", booking.fareText.getText().toString());

        forgetStarted(booking);
        booking.payNowButton.performClick();
        // Paying without a session only raises login_first; the check below confirms no payment
        // screen was started.
        until(() -> booking.getString(R.string.login_first).equals(toast()));
        assertEquals(booking.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(booking).getNextStartedActivityForResult());
    }

    @Test
    public void oneDayPassNeedsPassengerName() throws Exception {
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        choose(home.edtQuickSearch, "One day");
        OneDayPassActivity passes = follow(home, OneDayPassActivity.class);
        passes.addPassButton.performClick();
        ApplyOneDayPassActivity apply = follow(passes, ApplyOneDayPassActivity.class);
        until(() -> apply.serviceTypeSpinner.getAdapter() != null);
        apply.serviceTypeSpinner.setSelection(1);
        settle();
        // A name of only spaces counts as empty, so the fare is not requested: the label stays
        // get_fare and the fare stays "0".
        apply.userNameInput.setText("  ");
        apply.paymentButton.performClick();
        until(() -> "Enter passenger name".equals(toast()));
        assertEquals("Enter passenger name", ShadowToast.getTextOfLatestToast());
        assertEquals(apply.getString(R.string.get_fare), apply.paymentButton.getText().toString());
        assertEquals("0", apply.fareText.getText().toString());

        // with a name, the fare is the chosen BRTS pass's, not the city pass's 50
        apply.userNameInput.setText("Asha Patel");
        apply.paymentButton.performClick();
        untilPayNow(apply.paymentButton);
        // Service type index 1 gives 60, where index 0 gave 50 in the pass purchase test.
        assertEquals("60", apply.fareText.getText().toString());
    }
}

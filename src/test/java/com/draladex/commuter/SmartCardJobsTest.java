package com.draladex.commuter;

import static com.draladex.commuter.ProgramStartTest.idle;
import static com.draladex.commuter.ProgramStartTest.startAtHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.activity.smart_card.LinkedSmartCardActivity;
import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.activity.smart_card.block_card.BlockCardDetailActivity;
import com.draladex.commuter.activity.smart_card.block_card.BlockSmartCardActivity;
import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardActivity;
import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.draladex.commuter.activity.smart_card.SmartCardRechargeModuleActivity;
import com.draladex.commuter.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.draladex.commuter.activity.smart_card.recharge.TransactionWebActivity;
import com.draladex.commuter.activity.smart_card.recharge.ViewAllTransactionActivity;

import com.google.android.material.navigation.NavigationView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.Stubs;

/** Smart cards (issue 17): recharge, block, replace, apply for a new card; from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardJobsTest {

    static final String EMAIL = "asha@mail.example";

    /** The screen the activity started last, built with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " leads on", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Home, then the login its ticket tile asks for; the mailed OTP binds the device; Home again. */
    static HomeActivity loggedInHome() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlViewTicket).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_emailId)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.edt_password)).setText("Passw0rd!");
        login.findViewById(R.id.btn_login).performClick();
        idle(2500);
        Dialog otp = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(Stubs.lastOtp(EMAIL));
        otp.findViewById(R.id.submit_button_alert_dialog).performClick();
        idle(2000);
        return next(login, HomeActivity.class);
    }

    /** Home's drawer item "Smart card". */
    static SmartCardRechargeModuleActivity cardHub(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_smart_card, 0);
        return next(home, SmartCardRechargeModuleActivity.class);
    }

    /** The row of a list (laid out first) whose texts include text. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + list.getChildCount() + " rows");
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Picks the row with text in the bottom sheet showing now. */
    static void pickInSheet(String text) throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        row((RecyclerView) sheet.findViewById(R.id.rv_type_list), text).performClick();
        idle(300);
    }

    /** What the WebView does with the payment page: loads it (the gateway redirects) and tells its client the page it ended on. */
    static String pay(TransactionWebActivity web) throws Exception {
        WebView view = web.findViewById(R.id.webView);
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        c.getResponseCode();
        String end = c.getURL().toString();
        c.disconnect();
        shadowOf(view).getWebViewClient().onPageFinished(view, end);
        idle(300);
        return end;
    }

    static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Recharge: the card found by its number, then its recharge screen. */
    static SmartCardRechargeActivity rechargeScreen(HomeActivity home, String cardNo) throws Exception {
        SmartCardRechargeModuleActivity hub = cardHub(home);
        hub.binding.firstCard.performClick();
        LinkedSmartCardActivity lookup = next(hub, LinkedSmartCardActivity.class);
        ((EditText) lookup.findViewById(R.id.tie_smart_card_number)).setText(cardNo);
        lookup.binding.secondImage.performClick();
        idle(1500);
        row(lookup.cardList, cardNo).performClick();
        return next(lookup, SmartCardRechargeActivity.class);
    }

    @Test
    public void rechargeUnpaidEndsInFailure() throws Exception {
        SmartCardRechargeActivity recharge = rechargeScreen(loggedInHome(), "CARD00001");
        recharge.findViewById(R.id.tie_enter_amount).performClick();
        idle(1500);
        pickInSheet("200");
        assertEquals("200", recharge.binding.cardNumberField.getText().toString());
        System.out.println("validity: " + recharge.binding.pinField.getText());
        recharge.findViewById(R.id.btn_recharge).performClick();
        idle(1500);
        TransactionWebActivity web = next(recharge, TransactionWebActivity.class);
        assertTrue(pay(web).endsWith("/FURL"));
        assertEquals(web.getString(R.string.transaction_failed_message), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void rechargePaidShowsSuccessThenHistoryHasTheNewBalance() throws Exception {
        HomeActivity home = loggedInHome();
        SmartCardRechargeActivity recharge = rechargeScreen(home, "CARD00001");
        int before = recharge.cardDetails.getCurrentBalance();
        recharge.findViewById(R.id.tie_enter_amount).performClick();
        idle(1500);
        pickInSheet("500");
        recharge.findViewById(R.id.btn_recharge).performClick();
        idle(1500);
        TransactionWebActivity web = next(recharge, TransactionWebActivity.class);
        String page = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        Stubs.markPaid(page.substring(page.indexOf("id=") + 3));
        assertTrue(pay(web).endsWith("/SURL"));
        Dialog success = ShadowDialog.getLatestDialog();
        String shown = texts(success.findViewById(R.id.tv_msg).getRootView());
        System.out.println("recharge success shows: " + shown);
        assertTrue(shown.contains(String.format(web.getString(R.string.recharge_payment_succesfull_msg), "500")));

        SmartCardRechargeActivity again = rechargeScreen(home, "CARD00001");
        assertEquals(before + 550, again.cardDetails.getCurrentBalance());
        again.findViewById(R.id.btn_transaction).performClick();
        ViewAllTransactionActivity history = next(again, ViewAllTransactionActivity.class);
        idle(1500);
        View top = row(history.binding.recyclerView, "500 INR");
        top.performClick();
        idle(300);
        String receipt = texts(history.binding.recyclerView);
        System.out.println("history shows: " + receipt);
        assertTrue(receipt.contains("Success|"));
        assertTrue(receipt.contains(web.getString(R.string.balance_after_topup) + "|" + (float) (before + 550)));
    }

    /** Block and replace: the user's cards found by mobile number, then the chosen card's screen. */
    static <T extends Activity> T cardOfMobile(HomeActivity home, View action, Class<T> screen, String cardNo) throws Exception {
        SmartCardRechargeModuleActivity hub = (SmartCardRechargeModuleActivity) action.getContext();
        action.performClick();
        LinkedSmartCardActivity lookup = next(hub, LinkedSmartCardActivity.class);
        ((EditText) lookup.findViewById(R.id.tie_mobile_number)).setText("9876500001");
        lookup.binding.firstImage.performClick();
        idle(1500);
        row(lookup.cardList, cardNo).performClick();
        return next(lookup, screen);
    }

    @Test
    public void blockCardAfterReasonAndOtp() throws Exception {
        SmartCardRechargeModuleActivity hub = cardHub(loggedInHome());
        BlockCardDetailActivity detail = cardOfMobile(null, hub.binding.thirdCard, BlockCardDetailActivity.class, "CARD00002");
        detail.findViewById(R.id.btn_replace_card).performClick();
        BlockSmartCardActivity block = next(detail, BlockSmartCardActivity.class);
        block.findViewById(R.id.tie_reason).performClick();
        idle(1500);
        pickInSheet("Card lost");
        ((EditText) block.findViewById(R.id.tie_remarks)).setText("Lost on route 101");
        block.findViewById(R.id.btn_send_otp).performClick();
        idle(1500);
        SmartCardOtpVerificationActivity otp = next(block, SmartCardOtpVerificationActivity.class);
        assertNotNull(Stubs.lastOtp("9876500001"));
        otp.findViewById(R.id.btn_done).performClick();
        idle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_agree).performClick();
        idle(1500);
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        System.out.println("block shows: " + shown);
        assertTrue(shown.contains(otp.getString(R.string.card_block_success_msg)));
    }

    @Test
    public void replaceCardWithCentreFeeOtpAndPayment() throws Exception {
        SmartCardRechargeModuleActivity hub = cardHub(loggedInHome());
        ReplaceCardDetailActivity detail = cardOfMobile(null, hub.binding.fourthCard, ReplaceCardDetailActivity.class, "CARD00003");
        detail.findViewById(R.id.btn_replace_card).performClick();
        ReplaceCardActivity replace = next(detail, ReplaceCardActivity.class);
        idle(1000);
        replace.findViewById(R.id.tie_reason).performClick();
        idle(1500);
        pickInSheet("Card damaged");
        replace.findViewById(R.id.tie_csp_center).performClick();
        idle(1500);
        pickInSheet("Railway Station Pass Counter");
        replace.findViewById(R.id.btn_send_otp).performClick();
        idle(1500);
        SmartCardOtpVerificationActivity otp = next(replace, SmartCardOtpVerificationActivity.class);
        otp.findViewById(R.id.btn_done).performClick();
        idle(1500);
        Dialog requested = ShadowDialog.getLatestDialog();
        String shown = texts(requested.getWindow().getDecorView());
        System.out.println("replacement shows: " + shown);
        assertTrue(shown, shown.contains(" 100|"));
        requested.findViewById(R.id.btn_ok).performClick();
        TransactionWebActivity web = next(otp, TransactionWebActivity.class);
        String page = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        Stubs.markPaid(page.substring(page.indexOf("id=") + 3));
        assertTrue(pay(web).endsWith("/SURL"));
        String paid = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(paid, paid.contains(String.format(web.getString(R.string.sc_payment_succesfull_msg), "100")));
    }
}

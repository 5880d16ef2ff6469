/*
 * Exercises the smart-card jobs reached from Home's drawer: recharge, blocking, replacement and a
 * four-step application. Block, replace and apply are confirmed by an OTP read back from the
 * stubs. Helpers chain into one path: loggedInHome logs in, cardHub opens the drawer's hub, and
 * byCardNumber or cardOfMobile find a card in LinkedSmartCardActivity and open the screen its row
 * leads to. A payment succeeds only when Stubs.markPaid gets the id from the loaded payment page
 * before pay runs, so the gateway ends on /SURL. Without that call it ends on /FURL. The last
 * tests build screens directly to check how they refuse bad input.
 */
package com.draladex.commuter;

import static com.draladex.commuter.Walk.EMAIL;
import static com.draladex.commuter.Walk.PASSWORD;
import static com.draladex.commuter.Walk.count;
import static com.draladex.commuter.Walk.follow;
import static com.draladex.commuter.Walk.fromDrawer;
import static com.draladex.commuter.Walk.gatewayPageEnds;
import static com.draladex.commuter.Walk.laidOut;
import static com.draladex.commuter.Walk.logIn;
import static com.draladex.commuter.Walk.paymentId;
import static com.draladex.commuter.Walk.pickInSheet;
import static com.draladex.commuter.Walk.quiet;
import static com.draladex.commuter.Walk.settle;
import static com.draladex.commuter.Walk.startAtHome;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.activity.smart_card.LinkedSmartCardActivity;
import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.activity.smart_card.block_card.BlockCardDetailActivity;
import com.draladex.commuter.activity.smart_card.block_card.BlockSmartCardActivity;
import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardActivity;
import com.draladex.commuter.activity.smart_card.register_application.AppliedCardListActivity;
import com.draladex.commuter.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.draladex.commuter.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.draladex.commuter.activity.smart_card.SmartCardRechargeModuleActivity;
import com.draladex.commuter.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.draladex.commuter.activity.smart_card.recharge.TransactionWebActivity;
import com.draladex.commuter.activity.smart_card.recharge.ViewAllTransactionActivity;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;

import app.common.CommonConstants;
import app.smartcard.registration.CardRegistrationStepFourFragment;
import app.smartcard.registration.CardRegistrationStepOneFragment;
import app.smartcard.registration.CardRegistrationStepThreeFragment;
import app.smartcard.registration.CardRegistrationStepTwoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.Stubs;

/** Smart cards: recharge, block, replace, apply for a new card; from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardJobsTest {

    /**
     * Gets null as its argument, as in ProgramStartTest, where RouteJobsTest hands in a time of
     * day.
     */
    @Rule
    public final TestRule process = Walk.freshProcess(null);

    /** Home, then the login its ticket tile asks for; the mailed OTP binds the device; Home again. */
    static HomeActivity loggedInHome() {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlViewTicket).performClick();
        return logIn(follow(home, LoginActivity.class), EMAIL, PASSWORD);
    }

    /** Home's drawer item "Smart card". */
    static SmartCardRechargeModuleActivity cardHub(HomeActivity home) {
        return fromDrawer(home, R.id.nav_smart_card, SmartCardRechargeModuleActivity.class);
    }

    /** The row of a list (laid out first) whose texts include text. */
    static View row(RecyclerView list, String text) {
        // Only rows the RecyclerView has attached as children are searched. The method never
        // returns null: it returns the first matching row or throws AssertionError. A caller's
        // null check therefore only ever sees a row or an exception.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + list.getChildCount() + " rows");
    }

    /** What a view and its children show, each text followed by "|". */
    static String texts(View v) {
        // A row showing Success and 500 INR yields Success|500 INR|. The trailing bar lets callers
        // match a whole text by its end, as with Success| or : 150|.
        StringBuilder b = new StringBuilder();
        for (String text : Walk.texts(v)) b.append(text).append('|');
        return b.toString();
    }

    /** What the WebView does with the payment page: loads it (the gateway redirects) and tells its client the page it ended on. */
    static String pay(TransactionWebActivity web) throws Exception {
        return gatewayPageEnds(web.findViewById(R.id.webView));
    }

    static String message(Dialog d) {
        // Reads the standard message view of an alert dialog. A dialog without that view fails
        // here with NullPointerException.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** The card looked up by its number, then the screen its row opens. */
    static <T extends Activity> T byCardNumber(LinkedSmartCardActivity lookup, String cardNo, Class<T> screen) throws Exception {
        ((EditText) lookup.findViewById(R.id.tie_smart_card_number)).setText(cardNo);
        // secondImage starts the look-up by card number. firstImage, used in cardOfMobile, starts
        // the look-up by mobile number.
        lookup.binding.secondImage.performClick();
        until(() -> row(lookup.cardList, cardNo) != null);
        row(lookup.cardList, cardNo).performClick();
        return follow(lookup, screen);
    }

    /** Recharge: the hub's first card, then the card found by its number. */
    static SmartCardRechargeActivity rechargeScreen(HomeActivity home, String cardNo) throws Exception {
        SmartCardRechargeModuleActivity hub = cardHub(home);
        // firstCard on the hub leads to the recharge look-up. The other tests use secondCard,
        // thirdCard and fourthCard for applications, blocking and replacement.
        hub.binding.firstCard.performClick();
        return byCardNumber(follow(hub, LinkedSmartCardActivity.class), cardNo, SmartCardRechargeActivity.class);
    }

    @Test
    public void rechargeUnpaidEndsInFailure() throws Exception {
        SmartCardRechargeActivity recharge = rechargeScreen(loggedInHome(), "CARD00001");
        recharge.findViewById(R.id.tie_enter_amount).performClick();
        // The amount chosen in the bottom sheet shows in cardNumberField. pinField holds a date
        // checked just below.
        pickInSheet("200");
        assertEquals("200", recharge.binding.cardNumberField.getText().toString());
        // For a server date d carried by the card details, pinField must show d plus 30 days, both
        // as dd/MM/yyyy. The check therefore does not depend on the device clock.
        LocalDate server = LocalDate.parse(recharge.cardDetails.getCurrentServerDate(), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals(server.plusDays(30).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), recharge.binding.pinField.getText().toString());
        recharge.findViewById(R.id.btn_recharge).performClick();
        TransactionWebActivity web = follow(recharge, TransactionWebActivity.class);
        // Nothing was marked paid in the stubs, so the gateway ends on the failure URL and the
        // failed-transaction dialog shows.
        assertTrue(pay(web).endsWith("/FURL"));
        assertEquals(web.getString(R.string.transaction_failed_message), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void rechargePaidShowsSuccessThenHistoryHasTheNewBalance() throws Exception {
        HomeActivity home = loggedInHome();
        SmartCardRechargeActivity recharge = rechargeScreen(home, "CARD00001");
        // The balance is read before paying so the later check is relative to whatever the stub
        // card holds.
        int before = recharge.cardDetails.getCurrentBalance();
        recharge.findViewById(R.id.tie_enter_amount).performClick();
        pickInSheet("500");
        recharge.findViewById(R.id.btn_recharge).performClick();
        TransactionWebActivity web = follow(recharge, TransactionWebActivity.class);
        // The payment id comes from the URL the WebView was asked to load. Marking it paid before
        // pay makes the gateway end on /SURL.
        String page = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        Stubs.markPaid(paymentId(page));
        assertTrue(pay(web).endsWith("/SURL"));
        Dialog success = ShadowDialog.getLatestDialog();
        String shown = texts(success.findViewById(R.id.tv_msg).getRootView());
        System.out.println("recharge success shows: " + shown);
        // The success text is a format string filled with the amount, 500.
        assertTrue(shown.contains(String.format(web.getString(R.string.recharge_payment_succesfull_msg), "500")));

        SmartCardRechargeActivity again = rechargeScreen(home, "CARD00001");
        // A 500 payment must raise the balance by 550. For example, a card holding 1000 would then
        // hold 1550.
        assertEquals(before + 550, again.cardDetails.getCurrentBalance());
        again.findViewById(R.id.btn_transaction).performClick();
        ViewAllTransactionActivity history = follow(again, ViewAllTransactionActivity.class);
        // Tapping the 500 INR row expands it. Its texts must then include Success| and the balance
        // after top-up as a float. For example, 1000 + 550 prints as 1550.0.
        until(() -> row(history.binding.recyclerView, "500 INR") != null);
        View top = row(history.binding.recyclerView, "500 INR");
        top.performClick();
        until(() -> texts(history.binding.recyclerView).contains("Success|"));
        String receipt = texts(history.binding.recyclerView);
        System.out.println("history shows: " + receipt);
        assertTrue(receipt.contains("Success|"));
        assertTrue(receipt.contains(web.getString(R.string.balance_after_topup) + "|" + (float) (before + 550)));
    }

    /** Block and replace: the user's cards found by mobile number, then the chosen card's screen. */
    static <T extends Activity> T cardOfMobile(View action, Class<T> screen, String cardNo) throws Exception {
        // The action view must belong to the hub. Its context is cast to find the activity to
        // follow, and a view from another screen fails the cast.
        SmartCardRechargeModuleActivity hub = (SmartCardRechargeModuleActivity) action.getContext();
        action.performClick();
        LinkedSmartCardActivity lookup = follow(hub, LinkedSmartCardActivity.class);
        ((EditText) lookup.findViewById(R.id.tie_mobile_number)).setText("9876500001");
        // Every card found this way belongs to mobile 9876500001, the number whose OTP the tests
        // later read from Stubs.lastOtp.
        lookup.binding.firstImage.performClick();
        until(() -> row(lookup.cardList, cardNo) != null);
        row(lookup.cardList, cardNo).performClick();
        return follow(lookup, screen);
    }

    @Test
    public void blockCardAfterReasonAndOtpThenItsRechargeIsRefused() throws Exception {
        HomeActivity home = loggedInHome();
        SmartCardRechargeModuleActivity hub = cardHub(home);
        // thirdCard leads to blocking. The detail screen's btn_replace_card view opens the block
        // form.
        BlockCardDetailActivity detail = cardOfMobile(hub.binding.thirdCard, BlockCardDetailActivity.class, "CARD00002");
        detail.findViewById(R.id.btn_replace_card).performClick();
        BlockSmartCardActivity block = follow(detail, BlockSmartCardActivity.class);
        block.findViewById(R.id.tie_reason).performClick();
        pickInSheet("Card lost");
        ((EditText) block.findViewById(R.id.tie_remarks)).setText("Lost on route 101");
        block.findViewById(R.id.btn_send_otp).performClick();
        SmartCardOtpVerificationActivity otp = follow(block, SmartCardOtpVerificationActivity.class);
        // The OTP sent for the block is read back from the stubs for the same mobile number and
        // typed in below.
        assertNotNull(Stubs.lastOtp("9876500001"));
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(Stubs.lastOtp("9876500001"));
        otp.findViewById(R.id.btn_done).performClick();
        // The confirmation dialog needs its agree view tapped before the block completes. The
        // success message appears in the dialog shown after that.
        until(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.iv_agree) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_agree).performClick();
        until(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(otp.getString(R.string.card_block_success_msg)));
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        System.out.println("block shows: " + shown);
        assertTrue(shown.contains(otp.getString(R.string.card_block_success_msg)));

        // The same card, now blocked, is refused at recharge. A toast appears, and the recharge
        // screen neither finishes nor starts the payment page.
        SmartCardRechargeActivity recharge = rechargeScreen(home, "CARD00002");
        recharge.findViewById(R.id.tie_enter_amount).performClick();
        pickInSheet("200");
        recharge.findViewById(R.id.btn_recharge).performClick();
        until(() -> "Card is blocked".equals(Walk.toast()));
        assertFalse(recharge.isFinishing());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void replaceCardWithCentreFeeOtpAndPayment() throws Exception {
        SmartCardRechargeModuleActivity hub = cardHub(loggedInHome());
        // fourthCard leads to replacement, which needs both a reason and a pass centre before the
        // OTP.
        ReplaceCardDetailActivity detail = cardOfMobile(hub.binding.fourthCard, ReplaceCardDetailActivity.class, "CARD00003");
        detail.findViewById(R.id.btn_replace_card).performClick();
        ReplaceCardActivity replace = follow(detail, ReplaceCardActivity.class);
        replace.findViewById(R.id.tie_reason).performClick();
        pickInSheet("Card damaged");
        replace.findViewById(R.id.tie_csp_center).performClick();
        pickInSheet("Railway Station Pass Counter");
        replace.findViewById(R.id.btn_send_otp).performClick();
        SmartCardOtpVerificationActivity otp = follow(replace, SmartCardOtpVerificationActivity.class);
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(Stubs.lastOtp("9876500001"));
        otp.findViewById(R.id.btn_done).performClick();
        // The dialog shown after the OTP states the fee. The text check ' 100|' matches a text
        // ending in a space and 100, and the payment dialog later confirms the same 100.
        until(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        Dialog requested = ShadowDialog.getLatestDialog();
        String shown = texts(requested.getWindow().getDecorView());
        System.out.println("replacement shows: " + shown);
        assertTrue(shown, shown.contains(" 100|"));
        requested.findViewById(R.id.btn_ok).performClick();
        // The payment page is started from the OTP screen, not from the replacement form.
        TransactionWebActivity web = follow(otp, TransactionWebActivity.class);
        String page = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        Stubs.markPaid(paymentId(page));
        assertTrue(pay(web).endsWith("/SURL"));
        String paid = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(paid, paid.contains(String.format(web.getString(R.string.sc_payment_succesfull_msg), "100")));
    }

    /** A photo the user has on the phone, as the image picker hands it back. */
    static Intent picked(Activity a, String name) throws Exception {
        // Writes a real 40×40 PNG into the cache directory so the screen gets a path to a readable
        // image file.
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageFile> files = new ArrayList<>();
        files.add(new ImageFile(file.getPath()));
        // The result carries a list of ImageFile under the ResultPickImage extra. This builds that
        // list with one file.
        return new Intent().putParcelableArrayListExtra("ResultPickImage", files);
    }

    /** The image picker the step opened answers with a photo. */
    static void pickImage(Activity host, String name) throws Exception {
        Intent pick = shadowOf(host).getNextStartedActivity();
        // Fails unless the tap just made started ImagePickActivity. The picked photo is then
        // delivered back to host as RESULT_OK.
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, picked(host, name));
        settle();
    }

    /** A tap on a view of a registration step, once the step shows. */
    static void click(Fragment step, int id) {
        // Each step is a fragment shown only after the previous step moves on, so its view may not
        // exist yet.
        until(() -> step.getView() != null);
        step.getView().findViewById(id).performClick();
        settle();
    }

    @Test
    public void applyForNewCardInFourStepsThenItIsListed() throws Exception {
        // The image steps below need READ_EXTERNAL_STORAGE, which is granted before any screen
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SmartCardRechargeModuleActivity hub = cardHub(loggedInHome());
        hub.binding.secondCard.performClick();
        AppliedCardListActivity applied = follow(hub, AppliedCardListActivity.class);
        applied.findViewById(R.id.btn_fresh_application).performClick();
        NewSmartCardRegistrationActivity reg = follow(applied, NewSmartCardRegistrationActivity.class);
        until(() -> reg.step1Fragment.getView() != null);

        CardRegistrationStepOneFragment one = reg.step1Fragment;
        // Step one starts with the logged-in user's mobile number already filled in.
        assertEquals("9876500001", one.formBinding.mobileInput.getText().toString());
        click(one, R.id.tie_dob);
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so 1 is February.
        dob.updateDate(1990, 1, 14);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(one, R.id.btn_next); // the gender is left at the form's default

        CardRegistrationStepTwoFragment two = reg.step2Fragment;
        click(two, R.id.tie_city);
        pickInSheet("Rajkot");
        two.addressBinding.pincodeInput.setText("360001");
        two.addressBinding.addressInput.setText("12 Ring Road");
        click(two, R.id.btn_next);

        CardRegistrationStepThreeFragment three = reg.step3Fragment;
        click(three, R.id.tie_id_proof);
        pickInSheet("Voter ID");
        // Choosing Voter ID creates an image slot in the list. Tapping its image view opens the
        // picker, and the avatar does the same for the applicant's photo.
        View slot = laidOut(three.idProofBinding.imagesList).getChildAt(0);
        slot.findViewById(R.id.iv_id_proof).performClick();
        pickImage(reg, "voter_id.png");
        three.idProofBinding.idProofImage.avatar.performClick();
        pickImage(reg, "photo.png");
        click(three, R.id.btn_next);

        CardRegistrationStepFourFragment four = reg.step4Fragment;
        // The issuance fee arrives after step four opens. The amount paid is fee plus top-up: 50 +
        // 100 = 150.
        until(() -> four.issuanceBinding.issuanceFeeInput.getText().length() > 0);
        assertEquals("50", four.issuanceBinding.issuanceFeeInput.getText().toString());
        click(four, R.id.tie_card_type);
        pickInSheet("New Card");
        click(four, R.id.tie_card_category);
        pickInSheet("General");
        click(four, R.id.tie_initial_top_up);
        pickInSheet("100");
        assertEquals("150", four.issuanceBinding.amountPaidInput.getText().toString());
        click(four, R.id.tie_csp_center);
        pickInSheet("Central Bus Station Pass Counter");
        // Applying asks for an OTP before any payment.
        click(four, R.id.btn_apply);

        SmartCardOtpVerificationActivity otp = follow(reg, SmartCardOtpVerificationActivity.class);
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(Stubs.lastOtp("9876500001"));
        otp.findViewById(R.id.btn_done).performClick();
        until(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        String shown = texts(done.getWindow().getDecorView());
        System.out.println("application shows: " + shown);
        done.findViewById(R.id.btn_ok).performClick();
        TransactionWebActivity web = follow(otp, TransactionWebActivity.class);
        String page = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        String reference = paymentId(page);
        // The reference the dialog must show is the payment id from the page URL, and the dialog
        // must also show the 150 total.
        assertTrue(shown, shown.contains(reference) && shown.contains(": 150|"));
        // Pressing OK also leads from the OTP screen to the applied-card list. The new application
        // is listed there as Payment pending under the same reference.
        AppliedCardListActivity list = follow(otp, AppliedCardListActivity.class);
        until(() -> count(list.binding.rvRrcList) > 0);
        String listed = texts(laidOut(list.binding.rvRrcList));
        System.out.println("applied cards show: " + listed);
        assertTrue(listed, listed.contains(reference + "|Payment pending|"));
        // The newest stored application has strGender Male, the form's default, since gender was
        // never touched.
        assertEquals("Male", Stubs.table("applications").get(Stubs.table("applications").size() - 1).get("strGender"));
        // Nothing was marked paid, so the gateway ends on /FURL.
        assertTrue(pay(web).endsWith("/FURL"));
    }

    // ---- rules the jobs rest on ----

    /** The card look-up as the hub starts it: no extra means recharge. */
    static LinkedSmartCardActivity lookup(CommonConstants.CardAction action) {
        // Builds the look-up screen as the hub would, setting card_action only when an action is
        // given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkedSmartCardActivity.class);
        if (action != null) intent.putExtra("card_action", action);
        return Robolectric.buildActivity(LinkedSmartCardActivity.class, intent).setup().get();
    }

    static <T extends Activity> T lookedUp(CommonConstants.CardAction action, Class<T> screen) throws Exception {
        // Always looks up CARD00001.
        return byCardNumber(lookup(action), "CARD00001", screen);
    }

    @Test
    public void lookupRefusesAShortMobileNumberAndFindsNoUnknownCard() throws Exception {
        // Five digits are refused on the spot with an error on the mobile layout. The unknown card
        // number instead goes to the look-up and shows secondLabel. Neither opens another screen.
        LinkedSmartCardActivity lookup = lookup(CommonConstants.CardAction.BLOCK_CARD);
        ((EditText) lookup.findViewById(R.id.tie_mobile_number)).setText("98765");
        lookup.binding.firstImage.performClick();
        assertEquals(lookup.getString(R.string.enter_valid_mobile_number), lookup.binding.firstLayout.getError().toString());
        ((EditText) lookup.findViewById(R.id.tie_smart_card_number)).setText("CARD99999");
        lookup.binding.secondImage.performClick();
        until(() -> lookup.binding.secondLabel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lookup.binding.secondLabel.getVisibility());
        assertNull(shadowOf(lookup).getNextStartedActivity());
    }

    @Test
    public void rechargeWithoutAnAmountIsRefused() throws Exception {
        SmartCardRechargeActivity recharge = lookedUp(null, SmartCardRechargeActivity.class);
        // With no amount chosen, the recharge button only sets an error on the amount layout.
        recharge.findViewById(R.id.btn_recharge).performClick();
        quiet();
        assertEquals(recharge.getString(R.string.top_up_amount_validation), recharge.binding.cardNumberLayout.getError().toString());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void blockWithoutAReasonSendsNoOtp() throws Exception {
        BlockCardDetailActivity detail = lookedUp(CommonConstants.CardAction.BLOCK_CARD, BlockCardDetailActivity.class);
        detail.findViewById(R.id.btn_replace_card).performClick();
        BlockSmartCardActivity block = follow(detail, BlockSmartCardActivity.class);
        // Without a reason, sending the OTP only sets the reason error on numberLayout and opens
        // no OTP screen.
        block.findViewById(R.id.btn_send_otp).performClick();
        quiet();
        assertEquals(block.getString(R.string.reason_validation), block.binding.numberLayout.getError().toString());
        assertNull(shadowOf(block).getNextStartedActivity());
    }

    @Test
    public void replaceWithoutACentreSendsNoOtp() throws Exception {
        ReplaceCardDetailActivity detail = lookedUp(CommonConstants.CardAction.REPLACE_CARD, ReplaceCardDetailActivity.class);
        detail.findViewById(R.id.btn_replace_card).performClick();
        ReplaceCardActivity replace = follow(detail, ReplaceCardActivity.class);
        replace.findViewById(R.id.tie_reason).performClick();
        pickInSheet("Card lost");
        // A reason alone is not enough: the missing centre gets its own error on nameLayout.
        replace.findViewById(R.id.btn_send_otp).performClick();
        quiet();
        assertEquals(replace.getString(R.string.val_select_csp_center), replace.binding.nameLayout.getError().toString());
        assertNull(shadowOf(replace).getNextStartedActivity());
    }

    @Test
    public void applicationStepOneNeedsItsFieldsAndAnApplicantOfSixOrMore() throws Exception {
        // Built directly, without a login, so step one's fields are typed by hand.
        NewSmartCardRegistrationActivity reg = Robolectric.buildActivity(NewSmartCardRegistrationActivity.class).setup().get();
        until(() -> reg.step1Fragment.getView() != null);
        CardRegistrationStepOneFragment one = reg.step1Fragment;
        // Pressing next on the empty form flags both the name and the date of birth.
        click(one, R.id.btn_next);
        assertEquals(reg.getString(R.string.val_name_msg), one.formBinding.fullNameLayout.getError().toString());
        assertEquals(reg.getString(R.string.please_enter_date_of_birth), one.formBinding.birthDateLayout.getError().toString());
        one.formBinding.fullNameInput.setText("Ravi Patel");
        one.formBinding.mobileInput.setText("9876500002");
        one.formBinding.emailInput.setText("ravi@mail.example");
        // A date of birth three years back, written as dd/MM/yyyy, falls under the minimum age and
        // is refused.
        Calendar threeYearsAgo = Calendar.getInstance();
        threeYearsAgo.add(Calendar.YEAR, -3);
        one.formBinding.birthDateInput.setText(new SimpleDateFormat("dd/MM/yyyy").format(threeYearsAgo.getTime()));
        click(one, R.id.btn_next);
        assertEquals(reg.getString(R.string.age_restriction_msg), one.formBinding.birthDateLayout.getError().toString());
        // The step index stays 0 and step two's fragment has no view, so the form never moved on.
        assertEquals(0, reg.currentStep);
        assertNull(reg.step2Fragment.getView());
    }
}

/*
 * Drives the commuter app end to end under Robolectric, starting each test from the home screen,
 * either logged in through loginAs or anonymous through startAtHome. Each test walks through the
 * feedback, grievance, fare circular and stop code screens as a user would, asserting on toasts,
 * dialogs, list rows and started intents. The static helpers chain into longer journeys:
 * raiseGrievance calls pickIncidentTime, and myGrievances and openNewestTicket are reused after
 * each status change that operatorResolves makes on the server. The process rule wraps every test
 * method, and the later tests cover the validation and error paths.
 */
package com.draladex.commuter;

import static com.draladex.commuter.Walk.EMAIL;
import static com.draladex.commuter.Walk.PASSWORD;
import static com.draladex.commuter.Walk.choose;
import static com.draladex.commuter.Walk.count;
import static com.draladex.commuter.Walk.follow;
import static com.draladex.commuter.Walk.fromDrawer;
import static com.draladex.commuter.Walk.holder;
import static com.draladex.commuter.Walk.loginAs;
import static com.draladex.commuter.Walk.pickInSheet;
import static com.draladex.commuter.Walk.settle;
import static com.draladex.commuter.Walk.startAtHome;
import static com.draladex.commuter.Walk.texts;
import static com.draladex.commuter.Walk.toast;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.FeedbackActivity;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.StopCodeActivity;
import com.draladex.commuter.activity.bus_fare.BusFareActivity;
import com.draladex.commuter.activity.grievance.GrievanceActivity;
import com.draladex.commuter.activity.grievance.MyGrievanceActivity;
import com.draladex.commuter.activity.grievance.RaiseTicketActivity;
import com.draladex.commuter.activity.grievance.ShowImageActivity;
import com.draladex.commuter.activity.grievance.SubmitFeedbackActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.api.bean.QuickSearchModel;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.GrievanceExpandableAdapter;
import app.ui.binding.RaiseTicketBindingBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Stubs;

/** Feedback, grievances, fare circulars and stop codes, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    @Rule
    public final TestRule process = Walk.freshProcess(null);

    /** Types into Home's quick search and taps the first suggestion. */
    static void quickSearch(HomeActivity home, String text) {
        // choose returns the tapped suggestion as an Object, and casting it to QuickSearchModel
        // lets its name be compared with the typed text. Typing Feedback must therefore surface an
        // item named exactly Feedback, not merely one containing the word.
        assertEquals(text, ((QuickSearchModel) choose(home.edtQuickSearch, text)).getName());
    }

    @Test
    public void simpleFeedbackIsSent() throws Exception {
        // Logged in first, because a logged-out user taking the same quick search lands on
        // LoginActivity, as feedbackFromQuickSearchAsksALoggedOutUserToLogIn shows.
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        quickSearch(home, "Feedback");
        SubmitFeedbackActivity feedback = follow(home, SubmitFeedbackActivity.class);
        feedback.feedbackInput.setText("Bus 12 was clean and on time");
        // The sentence is 28 characters long, spaces included, and the label pairs that with a
        // limit of 150, so this pins the counter to counting characters typed.
        assertEquals("28/150", feedback.remainingWordsText.getText().toString());
        feedback.submitButton.performClick();
        // The feedback number in the toast is matched by \d+ rather than a fixed value, so the
        // test does not depend on which id comes back; the check is a lambda so it is evaluated
        // afresh on each call.
        until(() -> toast().matches("Feedback \\d+ submitted"));
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Feedback \\d+ submitted"));
        // A successful send closes the screen; emptyFeedbackIsNotSent asserts the opposite for
        // blank input.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void structuredFeedbackSendsTheChosenQuestion() throws Exception {
        // Started anonymously, so the phone number is typed by hand below rather than coming from
        // a profile.
        HomeActivity home = startAtHome();
        FeedbackActivity feedback = fromDrawer(home, R.id.nav_feedback, FeedbackActivity.class);
        // The question list fills asynchronously, so reading row 0 before the count turns positive
        // would find no holder.
        until(() -> count(feedback.questionRecyclerView) > 0);
        assertEquals("Was the bus on time?", ((TextView) holder(feedback.questionRecyclerView, 0).itemView).getText().toString());
        // Choosing the bus-condition radio changes the question set, and row 1 is awaited by its
        // text, not just its presence, so the assertions run against the new set.
        feedback.findViewById(R.id.radioBusCondition).performClick();
        until(() -> texts(holder(feedback.questionRecyclerView, 1).itemView).contains("Was the vehicle in good condition?"));
        // Each question row's itemView is itself a RadioButton, so clicking it selects that
        // question.
        RadioButton question = (RadioButton) holder(feedback.questionRecyclerView, 1).itemView;
        assertEquals("Was the vehicle in good condition?", question.getText().toString());
        question.performClick();
        feedback.phoneEditText.setText("9876500001");
        feedback.serviceEditText.setText("12");
        // submitLayout acts as the send control; with no question selected the same click yields
        // the description message instead, as structuredFeedbackNeedsAValidNumberAndAQuestion
        // shows.
        feedback.submitLayout.performClick();
        until(() -> "Feedback submitted successfully.".equals(toast()));
        assertEquals("Feedback submitted successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** The grievance form from the drawer, filled and sent with an attached image. */
    static void raiseGrievance(HomeActivity home, String description) throws Exception {
        // Expects a logged-in home, because the complainer's name and mobile are asserted as
        // prefilled, and an anonymous start leaves them empty, as
        // grievanceFormMarksEveryMissingFieldAndAsksForRouteOrBus shows.
        RaiseTicketActivity form = fromDrawer(home, R.id.nav_raise_grievance, RaiseTicketActivity.class);
        // the profile fills the complainer's fields
        assertEquals("Asha Patel", form.binding.tieComplainerName.getText().toString());
        assertEquals("9876500001", form.binding.tieComplainerMobileNumber.getText().toString());
        form.binding.tieCategory.performClick();
        pickInSheet("Bus Service");
        // With Bus Service chosen the bus-stop field stays hidden; choosing Bus Stop instead shows
        // it and disables route and bus, as aStopComplaintAsksForTheStopInsteadOfRouteAndBus
        // checks.
        assertEquals(View.GONE, form.binding.tilBusStop.getVisibility());
        form.binding.tieSubcategory.performClick();
        pickInSheet("Bus late");
        // Naming a route here meets the route-or-bus requirement that the validation test trips
        // when a complaint gives neither.
        form.binding.tieRoute.performClick();
        pickInSheet("Central Bus Station - North Gate");
        pickIncidentTime(form);
        form.binding.tieProblemDescriptions.setText(description);

        // the attachment: storage permission, then the image picker's result
        form.binding.tieSupportingDoc.performClick();
        // No permission prompt appears, so the grant is recorded on the shadow application and the
        // result callback is invoked by hand with request code 4. The form must recognise that
        // code as its storage request, or the picker never starts.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The picker was started for a result; keeping its intent lets the test answer that exact
        // request below.
        Intent pickImage = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickActivity.class.getName(), pickImage.getComponent().getClassName());
        // A real 8 by 8 PNG is written into the cache directory, so the path handed back points at
        // a decodable image file rather than a missing one.
        File image = new File(form.getCacheDir(), "late_bus.png");
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(image.getPath()));
        // The picked list travels under the ResultPickImage extra, and the field then shows only
        // the file's bare name, late_bus.png, not its cache path.
        shadowOf(form).receiveResult(pickImage, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        assertEquals("late_bus.png", form.binding.tieSupportingDoc.getText().toString());

        form.binding.btnSubmit.performClick();
        // The success toast is awaited before asserting; the form must then be finishing, unlike
        // the validation tests, where it stays open.
        until(() -> form.getString(R.string.ticket_raised_successfully).equals(toast()));
        assertEquals(form.getString(R.string.ticket_raised_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** The incident date and time as the pickers offer them: today, now. */
    static void pickIncidentTime(RaiseTicketActivity form) throws Exception {
        // Confirming the date picker without changing it keeps its preset date, and the time
        // picker only follows after that. It is therefore awaited rather than read at once, which
        // would cast the date dialog and fail.
        form.binding.tieIncidentDateAndTime.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle comes before the field is read, because the text depends on the clock; only
        // non-emptiness is asserted, never a value.
        settle();
        assertFalse(form.binding.tieIncidentDateAndTime.getText().toString().isEmpty());
    }

    @Test
    public void grievanceIsRaisedWithItsAttachment() throws Exception {
        // The whole journey and its assertions live in raiseGrievance, reused by the later
        // grievance tests.
        raiseGrievance(loginAs(EMAIL, PASSWORD), "Route bus was 40 minutes late");
    }

    /** What the operator does on the server side: resolves a grievance. */
    static void operatorResolves(String ticketCode) throws Exception {
        // Changes the ticket's status outside the app through a JSON request; setDoOutput(true)
        // with getOutputStream makes HttpURLConnection send it as a POST body.
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/Transistservice/ResolveTicket").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The ticket id is the code with its first three characters dropped and is written as
            // a bare JSON number, so a code such as ABC1234 sends ticketid 1234. A code shorter
            // than three characters throws StringIndexOutOfBoundsException.
            out.write(("{\"ticketid\":" + ticketCode.substring(3) + ",\"remarks\":\"Driver counselled\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the reply, and any status but 200 fails the
        // test before the app is checked.
        assertEquals(200, c.getResponseCode());
    }

    /** My grievances from the drawer's grievance hub; returns the screen once its list arrived. */
    static MyGrievanceActivity myGrievances(HomeActivity home) throws Exception {
        // The hub is entered each time, so a new MyGrievanceActivity loads the list after a
        // server-side change; callers reassign mine for that reason.
        GrievanceActivity hub = fromDrawer(home, R.id.nav_grievance, GrievanceActivity.class);
        hub.findViewById(R.id.tv_my_grievance).performClick();
        MyGrievanceActivity mine = follow(hub, MyGrievanceActivity.class);
        // Returns only once at least one row is bound, so callers can read row 0 straight away.
        until(() -> count(mine.binding.recyclerView) > 0);
        return mine;
    }

    /** The newest ticket's row, opened to show its history; returns the history's last entry. */
    static RaiseTicketBindingBase openNewestTicket(MyGrievanceActivity mine, String status) {
        RecyclerView list = mine.binding.recyclerView;
        // Row 0 is taken as the newest ticket, and its group holder's status text must equal the
        // expected status before the row is expanded.
        RecyclerView.ViewHolder group = holder(list, 0);
        assertEquals(status, ((GrievanceExpandableAdapter.GroupViewHolder) group).binding.tvRtcTicketDetailAdaptertvStatus.getText().toString());
        // Clicking the group expands it, placing its history rows directly after it.
        group.itemView.performClick();
        // the ticket's history follows its row, up to the next ticket
        int last = 0;
        while (last + 1 < list.getAdapter().getItemCount() && list.getAdapter().getItemViewType(last + 1) == 1) last++;
        // last has been advanced over each following row of view type 1, stopping at the next
        // group or the list's end, so a group at 0 with three entries gives last 3. Up to three
        // forced layouts at 1080 by 6000 pixels are then tried until that position has a bound
        // ChildViewHolder.
        for (int i = 0; i < 3 && !(list.findViewHolderForAdapterPosition(last) instanceof GrievanceExpandableAdapter.ChildViewHolder); i++) {
            list.requestLayout();
            list.layout(0, 0, 1080, 6000);
        }
        // The cast fails if the last row is not a history entry; a ticket whose expansion added no
        // rows leaves last at 0, the group itself.
        return ((GrievanceExpandableAdapter.ChildViewHolder) holder(list, last)).binding;
    }

    @Test
    public void myGrievancesShowStatusAttachmentAndTakeReopenAndAccept() throws Exception {
        // Logged in, because raiseGrievance relies on the profile-filled fields.
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        raiseGrievance(home, "Bus skipped the stop");
        MyGrievanceActivity mine = myGrievances(home);
        // The ticket code is read from the newest row before any status change; the same code is
        // later sent to operatorResolves and expected in the closing toast.
        String code = ((GrievanceExpandableAdapter.GroupViewHolder) holder(mine.binding.recyclerView, 0)).binding
                .tvRtcTicketDetailAdapterviewjObservationitem.getText().toString();
        // For a fresh ticket, the last history entry carries the description as its remarks and
        // hides the action buttons.
        RaiseTicketBindingBase open = openNewestTicket(mine, "Open");
        assertEquals("Bus skipped the stop", open.remarksText.getText().toString());
        assertEquals(View.GONE, open.actionLayout.getVisibility());
        // the attachment opens in the image screen, which loads it from the server
        open.attachmentButton.performClick();
        ShowImageActivity image = follow(mine, ShowImageActivity.class);
        // The photo's drawable is set asynchronously, so it is awaited before the args1 extra and
        // the image are checked.
        until(() -> image.binding.photoView.getDrawable() != null);
        assertTrue(image.getIntent().getStringExtra("args1").endsWith("late_bus.png"));
        assertNotNull(image.binding.photoView.getDrawable());

        // resolved by the operator: the user reopens it with remarks
        operatorResolves(code);
        // mine is replaced because the earlier screen still holds the rows loaded while the ticket
        // was Open.
        mine = myGrievances(home);
        RaiseTicketBindingBase resolved = openNewestTicket(mine, "Resolved");
        // A resolved ticket's last entry shows the reopen button that was hidden on the open
        // ticket above.
        assertEquals(View.VISIBLE, resolved.reopenButton.getVisibility());
        resolved.reopenButton.performClick();
        // The remarks dialog is recognised by its tie_remarks field, because until it shows, the
        // latest dialog may be an older one.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tie_remarks) != null);
        androidx.appcompat.app.AlertDialog remarks = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.tie_remarks)).setText("Still happening every morning");
        // Positive with non-empty remarks sends the reopen; with the field empty the dialog stays
        // open, as reopenNeedsRemarksAndAcceptNeedsARating shows.
        remarks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success replaces the remarks dialog with a new one whose text includes
        // your_grievance_reopen, and the remarks dialog must by then be closed.
        until(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(remarks.getContext().getString(R.string.your_grievance_reopen)));
        assertFalse(remarks.isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertTrue(texts(done.getWindow().getDecorView()).contains(mine.getString(R.string.your_grievance_reopen)));
        // Checked on the same screen without reopening it, so its list is expected to show
        // Reopened after the reopen succeeds.
        openNewestTicket(mine, "Reopened");

        // resolved again: the user accepts with a rating
        operatorResolves(code);
        // A second resolve on the same code; reopening the screen picks up the new Resolved
        // status.
        mine = myGrievances(home);
        RaiseTicketBindingBase again = openNewestTicket(mine, "Resolved");
        again.acceptButton.performClick();
        // The accept dialog's rating bar, remarks field and submit view are all found by id on the
        // latest dialog.
        Dialog accept = ShadowDialog.getLatestDialog();
        ((RatingBar) accept.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) accept.findViewById(R.id.remarksEtxt)).setText("Fixed now");
        accept.findViewById(R.id.btnsubmit).performClick();
        // The closing toast embeds the code read before the first resolve, as Grievance, the code,
        // then Closed.
        until(() -> ("Grievance " + code + ": Closed").equals(toast()));
        assertEquals("Grievance " + code + ": Closed", ShadowToast.getTextOfLatestToast());
        // The final status check runs on the screen opened after the second resolve.
        openNewestTicket(mine, "Closed");
    }

    @Test
    public void fareCircularsOpenInTheViewerAndDownload() throws Exception {
        HomeActivity home = startAtHome();
        // Picking the fare structure from quick search starts an ACTION_VIEW intent aimed straight
        // at the PDF, with the space in its file name encoded as %20.
        quickSearch(home, "RMTS Fare Structure");
        Intent pdf = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://mobileapibeta.example/Uploads/FareStructure/CITY%20Fare.pdf", pdf.getDataString());
        BusFareActivity fares = fromDrawer(home, R.id.nav_fare_circulars, BusFareActivity.class);
        until(() -> count(fares.binding.fareList) > 0);
        View first = holder(fares.binding.fareList, 0).itemView;
        TextView title = first.findViewById(R.id.tv_fare_circular_title);
        assertEquals("CITY Fare", title.getText().toString());
        // Tapping the title opens the same PDF through the Google Docs viewer, with the PDF URL
        // appended after url= as is, its %20 not encoded again.
        title.performClick();
        Intent view = shadowOf(fares).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://mobileapibeta.example/Uploads/FareStructure/CITY%20Fare.pdf", view.getDataString());
        // the download asks for storage access first
        first.findViewById(R.id.iv_download).performClick();
        // As with the grievance attachment, the grant is recorded and the callback invoked by
        // hand, here with request code 0 for write access.
        shadowOf(fares.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fares.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The download is awaited through its toast, which names the file and the folder named
        // after the app.
        until(() -> ("CITY Fare.pdf downloaded to " + fares.getString(R.string.app_name)).equals(toast()));
        // The file is expected in a folder named after the app directly under external storage,
        // saved under the circular's title plus .pdf.
        File saved = new File(new File(Environment.getExternalStorageDirectory(), fares.getString(R.string.app_name)), "CITY Fare.pdf");
        assertTrue(saved.isFile());
        // ISO_8859_1 maps each byte to one char, so the first four chars are the file's first four
        // bytes; %PDF is the standard PDF header, showing that real content was saved.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        assertEquals("CITY Fare.pdf downloaded to " + fares.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stopCodesAreListedAndARouteInfoSmsIsRequested() throws Exception {
        // Logged in, because an anonymous user gets a refusal toast instead of the SMS, as
        // routeInfoSmsWithoutAStoredNumberShowsTheRefusal shows.
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        StopCodeActivity stops = fromDrawer(home, R.id.nav_stop_codes, StopCodeActivity.class);
        until(() -> count(stops.stopsRecyclerView) > 0);
        View first = holder(stops.stopsRecyclerView, 0).itemView;
        // Row 0 is Central Bus Station with code CBS, the same pair the SMS text is checked for
        // below.
        assertEquals("Central Bus Station", ((TextView) first.findViewById(R.id.tv_StopCodeListAdapter_StopName)).getText().toString());
        assertEquals("CBS", ((TextView) first.findViewById(R.id.tv_StopCodeListAdapter_StopCode)).getText().toString());
        first.performClick();
        // The confirmation comes as a dialog, not a toast, so latestDialogMessage reads its
        // message text.
        until(() -> "Route details sent by SMS to 9876500001".equals(latestDialogMessage()));
        assertEquals("Route details sent by SMS to 9876500001", latestDialogMessage());
        // the SMS the phone receives
        Map<String, Object> sms = Stubs.outbox().get(Stubs.outbox().size() - 1);
        // The outbox's last entry is the newest message; it must go to the profile's number and
        // start with the stop's name, its code in brackets and the first route.
        assertEquals("9876500001", sms.get("to"));
        assertTrue(((String) sms.get("text")).startsWith("Central Bus Station (CBS): Route 1 to North Gate"));
    }

    // ---- rules and error paths the jobs rest on ----

    @Test
    public void feedbackFromQuickSearchAsksALoggedOutUserToLogIn() throws Exception {
        // Anonymous start, so the quick search that opens feedback for a logged-in user leads to
        // LoginActivity; follow expecting that screen is the assertion.
        HomeActivity home = startAtHome();
        quickSearch(home, "Feedback");
        follow(home, LoginActivity.class);
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        // Reaches SubmitFeedbackActivity through the grievance hub rather than quick search, and
        // without logging in.
        GrievanceActivity hub = fromDrawer(startAtHome(), R.id.nav_grievance, GrievanceActivity.class);
        hub.findViewById(R.id.tv_submit_grivance).performClick();
        SubmitFeedbackActivity feedback = follow(hub, SubmitFeedbackActivity.class);
        // Spaces only: the input counts as empty, so the enter_feedback toast appears and the
        // screen stays open.
        feedback.feedbackInput.setText("   ");
        feedback.submitButton.performClick();
        until(() -> feedback.getString(R.string.enter_feedback).equals(toast()));
        assertEquals(feedback.getString(R.string.enter_feedback), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void structuredFeedbackNeedsAValidNumberAndAQuestion() throws Exception {
        // No question is selected at any point, so once the number is valid, the submit fails on
        // the question check.
        FeedbackActivity feedback = fromDrawer(startAtHome(), R.id.nav_feedback, FeedbackActivity.class);
        until(() -> count(feedback.questionRecyclerView) > 0);
        // With an empty phone, the error is set on the field itself rather than shown as a toast.
        feedback.submitLayout.performClick();
        assertEquals(feedback.getString(R.string.enter_mobile_number), feedback.phoneEditText.getError().toString());
        // 98765 has five digits and is rejected; 9876500001, with ten, passes.
        feedback.phoneEditText.setText("98765");
        feedback.serviceEditText.setText("12");
        feedback.submitLayout.performClick();
        // Asserted without waiting, so this toast must appear during the click, while the question
        // message further down is awaited.
        assertEquals(feedback.getString(R.string.enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
        feedback.phoneEditText.setText("9876500001");
        feedback.submitLayout.performClick();
        until(() -> feedback.getString(R.string.feedback_description_val_msg).equals(toast()));
        assertEquals(feedback.getString(R.string.feedback_description_val_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void grievanceFormMarksEveryMissingFieldAndAsksForRouteOrBus() throws Exception {
        RaiseTicketActivity form = fromDrawer(startAtHome(), R.id.nav_raise_grievance, RaiseTicketActivity.class);
        // Submitting the untouched anonymous form sets errors on all six required layouts at once,
        // not only on the first empty one.
        form.binding.btnSubmit.performClick();
        assertEquals(form.getString(R.string.val_complainer_name), form.binding.tilComplainerName.getError().toString());
        assertEquals(form.getString(R.string.val_mobile_msg), form.binding.tilComplainerMobileNumber.getError().toString());
        assertEquals(form.getString(R.string.val_complain_category), form.binding.tilCategory.getError().toString());
        assertEquals(form.getString(R.string.val_complain_sub_category), form.binding.tilSubcategory.getError().toString());
        assertEquals(form.getString(R.string.val_complaint_incident_date_time), form.binding.tilIncidentDateAndTime.getError().toString());
        assertEquals(form.getString(R.string.val_complain_description), form.binding.tilProblemDescription.getError().toString());

        // a complaint about the service names a route or a bus
        form.binding.tieComplainerName.setText("Ravi");
        form.binding.tieComplainerMobileNumber.setText("9876500002");
        form.binding.tieCategory.performClick();
        // Staff Behaviour, with neither a route nor a bus chosen, gets past the field checks to
        // the route-or-bus check.
        pickInSheet("Staff Behaviour");
        form.binding.tieSubcategory.performClick();
        pickInSheet("Driver rude");
        pickIncidentTime(form);
        form.binding.tieProblemDescriptions.setText("Shouted at passengers");
        form.binding.btnSubmit.performClick();
        // The route-or-bus rule is reported in a dialog rather than as a field error, so it is
        // read through latestDialogMessage.
        until(() -> form.getString(R.string.val_add_routeno_or_bus_no).equals(latestDialogMessage()));
        assertEquals(form.getString(R.string.val_add_routeno_or_bus_no), latestDialogMessage());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aStopComplaintAsksForTheStopInsteadOfRouteAndBus() throws Exception {
        // Bus Stop switches the form to stop mode, showing the stop field and disabling route and
        // bus.
        RaiseTicketActivity form = fromDrawer(startAtHome(), R.id.nav_raise_grievance, RaiseTicketActivity.class);
        form.binding.tieCategory.performClick();
        pickInSheet("Bus Stop");
        assertEquals(View.VISIBLE, form.binding.tilBusStop.getVisibility());
        assertFalse(form.binding.tilBus.isEnabled());
        assertFalse(form.binding.tilRoute.isEnabled());
        // Submitting with no stop chosen sets val_complain_bus_stops on the stop layout.
        form.binding.btnSubmit.performClick();
        assertEquals(form.getString(R.string.val_complain_bus_stops), form.binding.tilBusStop.getError().toString());
        form.binding.tieBusStop.performClick();
        pickInSheet("Railway Station");
        assertEquals("Railway Station", form.binding.tieBusStop.getText().toString());
        // Picking Railway Station stores its id, 2, in busStopId alongside the name shown.
        assertEquals(2, form.busStopId);
        form.binding.tieSubcategory.performClick();
        pickInSheet("Shelter damaged");
        form.binding.tieComplainerName.setText("Asha Patel");
        form.binding.tieComplainerMobileNumber.setText("9876500001");
        pickIncidentTime(form);
        form.binding.tieProblemDescriptions.setText("Shelter roof broken");
        form.binding.btnSubmit.performClick();
        until(() -> form.getString(R.string.ticket_raised_successfully).equals(toast()));
        // Each submitted grievance appears as a row of the grievances table, and the last row must
        // carry busstopid as the string 2, matching busStopId.
        List<Map<String, Object>> raised = Stubs.table("grievances");
        assertEquals("the chosen stop is sent", "2", raised.get(raised.size() - 1).get("busstopid"));
    }

    @Test
    public void reopenNeedsRemarksAndAcceptNeedsARating() throws Exception {
        // Same setup as the main grievance journey, ending with the newest ticket resolved.
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        raiseGrievance(home, "Conductor gave no ticket");
        MyGrievanceActivity mine = myGrievances(home);
        operatorResolves(((GrievanceExpandableAdapter.GroupViewHolder) holder(mine.binding.recyclerView, 0)).binding
                .tvRtcTicketDetailAdapterviewjObservationitem.getText().toString());
        mine = myGrievances(home);
        RaiseTicketBindingBase resolved = openNewestTicket(mine, "Resolved");
        resolved.reopenButton.performClick();
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tie_remarks) != null);
        androidx.appcompat.app.AlertDialog remarks = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Positive with the remarks field left empty keeps the dialog showing and puts
        // remarks_can_not_blank in its window.
        remarks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(remarks.isShowing());
        assertTrue(texts(remarks.getWindow().getDecorView()).contains(mine.getString(R.string.remarks_can_not_blank)));
        // Negative dismisses the remarks dialog, and settle lets that finish before the accept
        // dialog opens, so getLatestDialog then returns the new one.
        remarks.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();

        resolved.acceptButton.performClick();
        Dialog accept = ShadowDialog.getLatestDialog();
        // Submitting with no rating shows the plsselrating toast and leaves the dialog showing.
        accept.findViewById(R.id.btnsubmit).performClick();
        until(() -> accept.getContext().getString(R.string.plsselrating).equals(toast()));
        assertEquals(mine.getString(R.string.plsselrating), ShadowToast.getTextOfLatestToast());
        assertTrue(accept.isShowing());
    }

    @Test
    public void storedStopCodesShowOfflineAndFilterByNameOrCode() throws Exception {
        // Loaded online first, and more than 10 stops are required so the offline comparison
        // checks a full stored list.
        HomeActivity home = startAtHome();
        StopCodeActivity online = fromDrawer(home, R.id.nav_stop_codes, StopCodeActivity.class);
        until(() -> count(online.stopsRecyclerView) > 0);
        int stops = online.stopsRecyclerView.getAdapter().getItemCount();
        assertTrue(stops > 10);
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the networks and the active network info makes the device look offline for the
        // second screen.
        shadowOf(network).clearAllNetworks();
        shadowOf(network).setActiveNetworkInfo(null);
        StopCodeActivity offline = fromDrawer(home, R.id.nav_stop_codes, StopCodeActivity.class);
        // The offline screen must show the same count at once, without waiting, so it relies on
        // what the online load left behind.
        assertEquals(stops, offline.stopsRecyclerView.getAdapter().getItemCount());
        // The filter narrows the list to one row, and since rly is not a run of letters in Railway
        // Station, that row matches on a field other than its name.
        offline.searchEditText.setText("rly");
        until(() -> count(offline.stopsRecyclerView) == 1);
        assertEquals(1, offline.stopsRecyclerView.getAdapter().getItemCount());
        assertEquals("Railway Station", ((TextView) holder(offline.stopsRecyclerView, 0).itemView
                .findViewById(R.id.tv_StopCodeListAdapter_StopName)).getText().toString());
        // The close button clears the search and brings back the full stop count.
        offline.findViewById(R.id.iv_TrackByVehicleNumber_CloseBtn).performClick();
        until(() -> count(offline.stopsRecyclerView) == stops);
        assertEquals(stops, offline.stopsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void routeInfoSmsWithoutAStoredNumberShowsTheRefusal() throws Exception {
        // Anonymous, so no number is stored, and clicking a stop yields the refusal toast instead
        // of a confirmation dialog.
        StopCodeActivity stops = fromDrawer(startAtHome(), R.id.nav_stop_codes, StopCodeActivity.class);
        until(() -> count(stops.stopsRecyclerView) > 0);
        holder(stops.stopsRecyclerView, 0).itemView.performClick();
        until(() -> "Unknown stop or phone number".equals(toast()));
        assertEquals("Unknown stop or phone number", toast());
    }

    /** The message of the dialog shown last. */
    static String latestDialogMessage() {
        // getLatestDialog returns the most recently created dialog, and requiring it to be showing
        // keeps a dismissed dialog's message from passing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text is found by android.R.id.message, the view in which an AlertDialog shows its
        // message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}

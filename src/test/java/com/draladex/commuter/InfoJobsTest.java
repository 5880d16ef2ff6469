/*
 * Drives the app's information and emergency screens end to end under Robolectric: each test
 * starts at home (a guest through startAtHome, or signed in through loginAs), clicks views, and
 * follows the activity each click starts. Where the app hands off to another app, the test reads
 * the intent that was started from the activity's shadow and checks its action and data. PhoneBook
 * is registered under the contacts authority before every test, so a contact flow works by feeding
 * a row index back as the picker's result. Emergency screens get their position from a GPS fix set
 * on the LocationManager shadow, delivered by running the started LocationService by hand.
 */
package com.draladex.commuter;

import static com.draladex.commuter.Walk.EMAIL;
import static com.draladex.commuter.Walk.PASSWORD;
import static com.draladex.commuter.Walk.count;
import static com.draladex.commuter.Walk.follow;
import static com.draladex.commuter.Walk.fromDrawer;
import static com.draladex.commuter.Walk.laidOut;
import static com.draladex.commuter.Walk.later;
import static com.draladex.commuter.Walk.loginAs;
import static com.draladex.commuter.Walk.quiet;
import static com.draladex.commuter.Walk.settle;
import static com.draladex.commuter.Walk.startAtHome;
import static com.draladex.commuter.Walk.tapDropDownRow;
import static com.draladex.commuter.Walk.text;
import static com.draladex.commuter.Walk.toast;
import static com.draladex.commuter.Walk.typeInto;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.activity.AboutUsActivity;
import com.draladex.commuter.activity.AlertsActivity;
import com.draladex.commuter.activity.AnnouncementActivity;
import com.draladex.commuter.activity.ConatctWithUsActivity;
import com.draladex.commuter.activity.CovidGuidelineActivity;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.SurveyForm;
import com.draladex.commuter.activity.TermsConditionActivity;
import com.draladex.commuter.activity.about_apsrtc.AboutAPSRTCActivity;
import com.draladex.commuter.activity.about_apsrtc.CallBusStationsActivity;
import com.draladex.commuter.activity.about_apsrtc.RTCContactsActivity;
import com.draladex.commuter.activity.emergency_category.EmergencyActivity;
import com.draladex.commuter.activity.emergency_category.EmergencyCategoryActivity;
import com.draladex.commuter.activity.emergency_category.MedicalAssistanceActivity;
import com.draladex.commuter.activity.emergency_category.ReportAccidentActivity;
import com.draladex.commuter.activity.emergency_category.ReportBreakDownActivity;
import com.draladex.commuter.activity.emergency_category.WomenCategoryActivity;
import com.draladex.commuter.service.LocationService;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.LocationPermissionActivity;

import stubs.Stubs;

/**
 * SOS, emergency reports by category, alerts and announcements, helpline, about the
 * operator, about-us and terms pages, covid page, contact us, survey form, social links. The phone's
 * dialer, SMS and chat apps, contact picker and browser are hosts the device lacks: a job's result
 * there is the intent the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    /** The device's phone book, as its contact picker hands rows back: content://com.android.contacts/data/phones/N. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Rows are picked by the last path segment of the query URI, and each pair is name first,
         * then number. The number formats differ (spaces, a hyphen, bare digits). The SOS test
         * expects them passed on unchanged: rows 0 and 1 end up joined in one smsto: address
         * exactly as written here.
         */
        static final String[][] PEOPLE = {{"Ravi", "98250 11111"}, {"Meena", "98250-22222"}, {"Arun", "9825033333"},
                {"Lata", "9825044444"}, {"Kiran", "9825055555"}, {"Dev", "9825066666"}};
        /**
         * Returning true reports the provider as loaded; it keeps no state to set up.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection, arguments and order are ignored. Every call answers with a
         * one-row cursor that has the number column and the display-name column, so the app finds
         * both columns whichever way it asks.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
            // A segment that is not a number throws NumberFormatException, and an index of 6 or
            // more throws ArrayIndexOutOfBoundsException. For example, a URI ending in 2 selects
            // the third pair.
            String[] who = PEOPLE[Integer.parseInt(uri.getLastPathSegment())];
            // Values go in column order: the number (who[1]) first, then the name (who[0]).
            c.addRow(new Object[]{who[1], who[0]});
            return c;
        }
        /**
         * The book is read-only: getType and insert return null, and delete and update report zero
         * rows changed.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Rule
    public final TestRule process = Walk.freshProcess(null);

    @Before
    public void setUp() {
        // Must run before any screen resolves a picked contact: a result URI built from
        // Phone.CONTENT_URI plus an index then reaches PhoneBook.query.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    /** The intent for a host the device lacks (dialer, SMS, chat, browser). */
    static Intent started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees the start after
        // the one read before. Calling started twice for a single click fails the second time.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " starts an app", next);
        return next;
    }

    static void grant(String... permissions) {
        // Grants through the application's shadow, so screens opened afterwards already hold these
        // permissions when they check them.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Sets the text directly, with no focus or key events; an id that is not an EditText fails
     * with a ClassCastException.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    // ---- SOS ----

    /** "Add person" in the contact list dialog, then the picker hands back phone book row `who`. */
    static void addContact(EmergencyActivity sos, int who) {
        // The contact list must be the latest dialog shown, as it is right after the SOS image or
        // fabEdit opens it; otherwise addPersonBtn is looked up in the wrong dialog.
        pickContact(sos, ShadowDialog.getLatestDialog().findViewById(R.id.addPersonBtn), who);
    }

    /** A tap on button opens the phone's contact picker, which hands back phone book row `who`. */
    static void pickContact(Activity screen, View button, int who) {
        // The click must start the picker for a result; if nothing was started for a result,
        // reading .intent on the next line throws.
        button.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // startActivityForResult is also recorded in the plain started-activities queue. Reading
        // it here removes it, so a later started() call sees the app's next intent and not this
        // picker.
        assertEquals(picker, shadowOf(screen).getNextStartedActivity());
        // Hands back RESULT_OK with Phone.CONTENT_URI plus the row index as its last segment; the
        // "" + who turns the int into that segment. For example, who = 3 makes PhoneBook answer
        // with the fourth pair.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "" + who)));
    }

    static EmergencyActivity openSos(HomeActivity home) {
        // All three permissions are granted before the tap, so they are already held when the SOS
        // screen starts.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        // The SOS screen is opened from the rlTimeTable tile, and follow expects an
        // EmergencyActivity to have been started by this click.
        home.findViewById(R.id.rlTimeTable).performClick();
        return follow(home, EmergencyActivity.class);
    }

    @Test
    public void sosAlertGoesToTheControlRoomAndBySmsToTheChosenContacts() throws Exception {
        // Signed in, unlike the guest tests below: this is the test that expects the control-room
        // success toast.
        EmergencyActivity sos = openSos(loginAs(EMAIL, PASSWORD));
        // no contacts yet: the SOS image opens the contact list
        sos.alertImage.performClick();
        // The first contact comes from the list the image just opened; fabEdit reopens the list
        // for the second.
        addContact(sos, 0);
        sos.fabEdit.performClick();
        addContact(sos, 1);
        // With contacts stored, the edit button stays visible.
        assertEquals(View.VISIBLE, sos.fabEdit.getVisibility());

        // With contacts present, the same image now starts the alert instead of opening the list.
        sos.alertImage.performClick();
        // The control-room reply comes after the tap, so the test waits for its toast before
        // moving the clock past the countdown.
        until(() -> sos.getString(R.string.sos_control_room_success_msg).equals(toast()));
        assertEquals(sos.getString(R.string.sos_control_room_success_msg), ShadowToast.getTextOfLatestToast());
        // the 4 s countdown runs out, then the share dialog offers SMS and chat
        later(4500);
        // Once the countdown has run out, the latest dialog is the share dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSMS).performClick();
        Intent sms = started(sos);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Rows 0 and 1 are joined with ';' in the order they were added, keeping the space and
        // hyphen PhoneBook gave them.
        assertEquals("smsto:98250 11111;98250-22222", sms.getData().toString());
        // sms_body is the extra that carries the message text for the SMS app.
        assertEquals("I am in trouble ! Please help me.", sms.getStringExtra("sms_body"));
    }

    @Test
    public void sosKeepsAtMostFiveContactsWithoutRepeatsAndRemembersThem() throws Exception {
        // home is kept so the SOS screen can be opened a second time from the same home screen.
        HomeActivity home = startAtHome();
        EmergencyActivity sos = openSos(home);
        sos.alertImage.performClick();
        // Adds rows 0 to 3, reopening the list after each one, so four contacts are stored when
        // the loop ends.
        for (int who = 0; who < 4; who++) {
            addContact(sos, who);
            sos.fabEdit.performClick();
        }
        // Row 0 a second time is a repeat: it must be refused with the contactexist toast, and the
        // count stays at four.
        addContact(sos, 0);
        assertEquals(sos.getString(R.string.contactexist), ShadowToast.getTextOfLatestToast());
        sos.fabEdit.performClick();
        // Row 4 makes the fifth contact, the most the list accepts.
        addContact(sos, 4);
        sos.fabEdit.performClick();
        // The sixth add clicks addPersonBtn directly instead of going through addContact, because
        // pickContact would fail when no picker starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.addPersonBtn).performClick();
        assertEquals(sos.getString(R.string.more_than_five_contact_txt), ShadowToast.getTextOfLatestToast());
        assertTrue("the list stays open, no picker", ShadowDialog.getLatestDialog().isShowing());
        // Five entries: rows 0 to 4, with the repeat of row 0 not counted.
        assertEquals(5, sos.alertContactsList.size());

        // the next visit reads the stored list: the image now raises the alert
        EmergencyActivity again = openSos(home);
        assertEquals(5, again.alertContactsList.size());
        assertEquals("CLICKED", again.alertImage.getTag());
    }

    @Test
    public void guestSosSendsNoServerAlertButSharesByChatWithTheFirstContact() throws Exception {
        // A guest session: no control-room toast is expected for this alert.
        EmergencyActivity sos = openSos(startAtHome());
        sos.alertImage.performClick();
        // Rows 1 and 2 are added. The chat share below goes only to row 1, the first in the list.
        addContact(sos, 1);
        sos.fabEdit.performClick();
        addContact(sos, 2);
        // Clears toasts left from adding contacts, so the null check below only sees what the
        // alert itself shows.
        ShadowToast.reset();
        sos.alertImage.performClick();
        // 5.5 s takes the clock well past the 4 s countdown.
        later(5500);
        quiet();
        assertNull("a guest's alert never reaches the control room", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWhatsapp).performClick();
        Intent chat = started(sos);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The expected address is row 1's number with a +91 prefix and a space, followed by the
        // same message text as the SMS share.
        assertEquals("http://api.whatsapp.com/send?phone=+91 9825022222&text=I am in trouble ! Please help me.", chat.getData().toString());
    }

    @Test
    public void cancelledCountdownSendsNothing() throws Exception {
        EmergencyActivity sos = openSos(startAtHome());
        sos.alertImage.performClick();
        addContact(sos, 3);
        sos.alertImage.performClick();
        // The countdown dialog is kept so the test can later check that no newer dialog replaced
        // it.
        Dialog countdown = ShadowDialog.getLatestDialog();
        countdown.findViewById(R.id.cancelBtn).performClick();
        // The 5 s wait outlasts the 4 s countdown, which shows that the cancelled timer fires
        // nothing later.
        later(5000);
        assertEquals(sos.getString(R.string.alert_msg_canceled), ShadowToast.getTextOfLatestToast());
        // Checked by identity: no share dialog or other dialog was shown after the countdown.
        assertTrue(ShadowDialog.getLatestDialog() == countdown);
        // Neither an SMS intent nor a chat intent was started.
        assertNull(shadowOf(sos).getNextStartedActivity());
    }

    // ---- emergency report by category ----

    /** The device's GPS fix, as the app's LocationService (started by the screen) hands it on. */
    static void fix(double lat, double lng) {
        // Switches location and the GPS provider on, sets the provider's last known fix, then runs
        // the LocationService that the report screen asked for, so the fix reaches the screen
        // through that service.
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // getNextStartedService removes the intent it returns, so fix works once per report screen
        // that starts the service; a second call with no new start fails the assertNotNull.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("the report screen starts the location service", service);
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run a started service by itself. Building it from the recorded
        // intent and calling startCommand (flags 0, start id 1) runs its start path once, and
        // settle follows.
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        settle();
    }

    /**
     * CATEGORIES, SCREENS and DONE are parallel: index i gives a category tile, the screen it
     * opens and that screen's success toast, in the order women, breakdown, medical, accident.
     */
    static final int[] CATEGORIES = {R.id.tv_EmergencyCategoryActivity_Women, R.id.tv_EmergencyCategoryActivity_BreakDown,
            R.id.tv_EmergencyCategoryActivity_Medical, R.id.tv_EmergencyCategoryActivity_Accident};
    static final List<Class<? extends LocationPermissionActivity>> SCREENS = List.of(WomenCategoryActivity.class, ReportBreakDownActivity.class,
            MedicalAssistanceActivity.class, ReportAccidentActivity.class);
    static final String[] DONE = {"Emergency women safety data submitted successfully", "Emergency report breakdown data submitted successfully",
            "Emergency Medical Assistance data submitted successfully", "Emergency report accident data submitted successfully"};

    static LocationPermissionActivity openCategory(EmergencyCategoryActivity categories, int i) {
        // i must be 0 to 3, with 3 the accident report; follow then checks that the matching
        // screen class was started.
        categories.findViewById(CATEGORIES[i]).performClick();
        return follow(categories, SCREENS.get(i));
    }

    static int submitId(Activity report) {
        // The women screen's submit control has its own id; the other three share
        // ll_SubmitDetails.
        return report instanceof WomenCategoryActivity ? R.id.txtSubmitDetails : R.id.ll_SubmitDetails;
    }

    @Test
    public void eachEmergencyCategoryReportsWithTheLocationAndRemembersTheNumber() throws Exception {
        HomeActivity home = startAtHome();
        // Only location is granted; fix asserts that every report screen starts the location
        // service.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home.findViewById(R.id.rlEmergency).performClick();
        EmergencyCategoryActivity categories = follow(home, EmergencyCategoryActivity.class);
        // One categories screen serves all four passes, and each pass opens a new report screen
        // from it.
        for (int i = 0; i < 4; i++) {
            LocationPermissionActivity report = openCategory(categories, i);
            // The same fix is used on every pass; the screen keeps the latitude as a string,
            // checked as "23.0225".
            fix(23.0225, 72.5714);
            assertEquals("23.0225", report.latitude);
            // The field is empty on each category's first visit even after earlier categories
            // saved a number, so each category keeps its own stored number.
            assertEquals("", text(report, R.id.phoneNumberETxt));
            type(report, R.id.phoneNumberETxt, "9876500001");
            ((RadioButton) report.findViewById(R.id.radioVehicleno)).setChecked(true);
            type(report, R.id.ServiceNumberETxt, "GJ03-BT-2201");
            // Only screens that have a family number field get the two picked contacts, and only
            // for those are Family_MobNo1 and Family_MobNo2 checked.
            boolean contacts = report.findViewById(R.id.familyNumberETxt) != null;
            if (contacts) {
                // Row 2 fills the family number and row 3 the friend number; they come back as
                // Family_MobNo1 and Family_MobNo2.
                pickContact(report, report.findViewById(R.id.iv_familyContactlist), 2);
                pickContact(report, report.findViewById(R.id.iv_friendContactlist), 3);
            }
            type(report, R.id.feedbackDesEtx, "Bus stopped near the ring road");
            // Clears the previous category's toast so the wait below only matches this report's
            // own.
            ShadowToast.reset();
            report.findViewById(submitId(report)).performClick();
            // The lambda needs an effectively final copy of the loop index.
            int category = i;
            until(() -> DONE[category].equals(toast()));
            assertEquals(DONE[i], ShadowToast.getTextOfLatestToast());
            // A successful send closes the report screen.
            assertTrue(report.isFinishing());
            List<Map<String, Object>> reports = Stubs.table("emergencies");
            // The last row of the emergencies table is the report that was just sent.
            Map<String, Object> sent = reports.get(reports.size() - 1);
            assertEquals("GJ03-BT-2201", sent.get("Service_OR_VehicleNo"));
            if (contacts) {
                assertEquals("9825033333", sent.get("Family_MobNo1"));
                assertEquals("9825044444", sent.get("Family_MobNo2"));
            }
            // the next report of this category starts with the number given
            assertEquals("9876500001", text(openCategory(categories, i), R.id.phoneNumberETxt));
        }
    }

    @Test
    public void reportChecksItsFieldsInOrder() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlEmergency).performClick();
        EmergencyCategoryActivity categories = follow(home, EmergencyCategoryActivity.class);
        LocationPermissionActivity women = openCategory(categories, 0);
        EditText mobile = women.findViewById(R.id.phoneNumberETxt), service = women.findViewById(R.id.ServiceNumberETxt),
                family = women.findViewById(R.id.familyNumberETxt);
        View submit = women.findViewById(R.id.txtSubmitDetails);
        // Each submit reports only the first failing rule, so the test fixes one field at a time:
        // empty mobile, short mobile, empty service number, vehicle-number format, family number.
        submit.performClick();
        assertEquals(women.getString(R.string.enter_mobile_number), mobile.getError().toString());
        // Five digits fails the valid-number rule, which differs from the empty-field message.
        mobile.setText("98765");
        submit.performClick();
        assertEquals(women.getString(R.string.enter_valid_mobile_number), mobile.getError().toString());
        mobile.setText("9876500001");
        submit.performClick();
        assertEquals(women.getString(R.string.enter_serviceno), service.getError().toString());
        ((RadioButton) women.findViewById(R.id.radioVehicleno)).setChecked(true);
        // With the vehicle radio checked, the still-empty field fails the vehicle-number rule
        // instead of the service-number one.
        submit.performClick();
        assertEquals(women.getString(R.string.validation_vehicle_no_msg), service.getError().toString());
        service.setText("GJ01AB1234");
        // A five-digit family number is refused with the same message as the caller's number.
        family.setText("12345");
        submit.performClick();
        assertEquals(women.getString(R.string.enter_valid_mobile_number), family.getError().toString());
        // quiet() runs first, so a send started late would already have finished the screen.
        quiet();
        assertFalse("nothing is sent while a field is wrong", women.isFinishing());

        // the accident report needs a valid family or friend number besides the caller's
        LocationPermissionActivity accident = openCategory(categories, 3);
        type(accident, R.id.phoneNumberETxt, "9876500001");
        // Without the vehicle radio checked, "12" gets past the service check, and the next rule
        // concerns the family or friend number.
        type(accident, R.id.ServiceNumberETxt, "12");
        accident.findViewById(R.id.ll_SubmitDetails).performClick();
        // Unlike the women screen's field errors, the accident screen reports this rule as a
        // toast, which the test waits for.
        until(() -> accident.getString(R.string.enter_valid_mobile_number).equals(toast()));
        assertEquals(accident.getString(R.string.enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
        assertFalse(accident.isFinishing());
    }

    @Test
    public void reportScreenHelpButtonsDialAndText() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlEmergency).performClick();
        EmergencyCategoryActivity categories = follow(home, EmergencyCategoryActivity.class);
        LocationPermissionActivity medical = openCategory(categories, 2);
        // Each tap starts one intent, and started reads them off in order.
        medical.findViewById(R.id.llCall108).performClick();
        assertEquals("tel:108", started(medical).getData().toString());
        medical.findViewById(R.id.llCall100).performClick();
        assertEquals("tel:100", started(medical).getData().toString());
        medical.findViewById(R.id.ll_sendSms).performClick();
        assertEquals("sms:9000000000", started(medical).getData().toString());
    }

    // ---- alerts and announcements ----

    @Test
    public void drawerAlertsListsTheOperatorsAlerts() throws Exception {
        HomeActivity home = startAtHome();
        AlertsActivity alerts = fromDrawer(home, R.id.nav_alerts, AlertsActivity.class);
        // The list fills only after the server answers, so the test waits for rows before checking
        // visibility.
        until(() -> count(alerts.alertsList) > 0);
        assertEquals(View.VISIBLE, alerts.alertsList.getVisibility());
        // With alerts present, the empty-state text is hidden.
        assertEquals(View.GONE, alerts.noNotificationText.getVisibility());
        // A RecyclerView has no child views until it is laid out, so getChildAt only works on the
        // laid-out list.
        RecyclerView list = laidOut(alerts.alertsList);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Route 3 diversion", text(first, R.id.tv_AlertsAdapter_AlertTitle));
        assertEquals("2024-05-01 08:00", text(first, R.id.tv_AlertsAdapter_AlertTime));
    }

    @Test
    public void homeAnnouncementTileListsTheAnnouncements() throws Exception {
        HomeActivity home = startAtHome();
        // The announcement tile opens the screen directly, with no drawer step.
        home.findViewById(R.id.rlAnnoucement).performClick();
        AnnouncementActivity announcements = follow(home, AnnouncementActivity.class);
        until(() -> count(announcements.announcementsList) > 0);
        assertEquals(View.VISIBLE, announcements.announcementsList.getVisibility());
        RecyclerView list = laidOut(announcements.announcementsList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Smart cards can now be topped up in the app.", text(list.getChildAt(0), R.id.tv_AlertsAdapter_AlertDetails));
    }

    // ---- helpline ----

    @Test
    public void helplineTileOpensTheDialer() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlHelpLine).performClick();
        // No dialer is installed, so the dial intent is read from home's shadow.
        Intent dial = started(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550000000", dial.getData().toString());
    }

    // ---- about the operator ----

    @Test
    public void aboutTheOperatorListsDepotContactsAndBusStations() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlAboutApsrtc).performClick();
        AboutAPSRTCActivity about = follow(home, AboutAPSRTCActivity.class);
        // The version text is fixed at "Version 1.8" for this screen.
        assertEquals("Version 1.8", about.versionText.getText().toString());
        // The floating button shows about.dialog, and each of its rows is reached by pressing the
        // button again, as below.
        about.floatingButton.performClick();
        about.dialog.findViewById(R.id.tv_callRMDM).performClick();
        RTCContactsActivity depots = follow(about, RTCContactsActivity.class);
        until(() -> count(depots.contactsList) > 0);
        RecyclerView list = laidOut(depots.contactsList);
        assertEquals("Depot Manager West", text(list.getChildAt(0), R.id.tv_personName));
        // another contact category from the dialog
        depots.depotLayout.performClick();
        // Choosing the ed radio in depotDialog reloads the list for that category; the test waits
        // for exactly two rows.
        depots.depotDialog.findViewById(R.id.rb_RTCContact_ed).performClick();
        until(() -> count(depots.contactsList) == 2);
        list = laidOut(depots.contactsList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(depots.getString(R.string.ed), depots.contactNameText.getText().toString());
        // The second row's call button dials that row's own number.
        list.getChildAt(1).findViewById(R.id.ll_call).performClick();
        assertEquals("tel:5550000102", started(depots).getData().toString());

        // The dialog is reopened on the about screen, which is still live under the depots screen.
        about.floatingButton.performClick();
        about.dialog.findViewById(R.id.tv_callBusStops).performClick();
        CallBusStationsActivity stations = follow(about, CallBusStationsActivity.class);
        until(() -> count(stations.busStationsList) > 0);
        assertEquals(3, laidOut(stations.busStationsList).getAdapter().getItemCount());
        // Typing "airport" filters the three stations down to one row.
        stations.searchInput.setText("airport");
        settle();
        list = laidOut(stations.busStationsList);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.ll_call).performClick();
        assertEquals("tel:5550001103", started(stations).getData().toString());

        about.floatingButton.performClick();
        about.dialog.findViewById(R.id.tv_smsCallCentre).performClick();
        assertEquals("sms:9000000000", started(about).getData().toString());
    }

    // ---- about us and terms ----

    static String page(String url) throws Exception {
        // Fetches the URL with java.net.URL and reads the whole body as UTF-8, so the page content
        // itself is checked and not only the address.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aboutUsShowsTheOperatorsPageAndItsLinksDial() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlAboutUs).performClick();
        AboutUsActivity about = follow(home, AboutUsActivity.class);
        // getLastLoadedUrl gives the address handed to the WebView; nothing is rendered.
        String url = shadowOf(about.webView).getLastLoadedUrl();
        assertEquals("https://portal.example/aboutus.html", url);
        assertTrue(page(url).contains("<title>About us</title>"));
        // the page's helpline link goes to the dialer, not into the WebView
        assertTrue(shadowOf(about.webView).getWebViewClient().shouldOverrideUrlLoading(about.webView, "tel:5550000000"));
        assertEquals("tel:5550000000", started(about).getData().toString());
    }

    @Test
    public void quickSearchTermsShowsTheTermsPageAndMailLinksOfferAMailApp() throws Exception {
        HomeActivity home = startAtHome();
        // Quick search goes through its dropdown: typing "Terms" and then tapping row 0 opens the
        // terms screen.
        typeInto(home.edtQuickSearch, "Terms");
        tapDropDownRow(home.edtQuickSearch, 0);
        TermsConditionActivity terms = follow(home, TermsConditionActivity.class);
        String url = shadowOf(terms.webView).getLastLoadedUrl();
        assertEquals("https://portal.example/TnC.html", url);
        assertTrue(page(url).contains("Terms and conditions"));
        // The return value is not checked here; the chooser the call starts is the result.
        shadowOf(terms.webView).getWebViewClient().shouldOverrideUrlLoading(terms.webView, "mailto:support@transit.example");
        Intent chooser = started(terms);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT, and the address is its first
        // EXTRA_EMAIL entry.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@transit.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    // ---- covid page, contact us, survey ----

    @Test
    public void homeBannerOpensTheCovidPage() throws Exception {
        HomeActivity home = startAtHome();
        // The home banner with this id opens the covid page.
        home.findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement).performClick();
        CovidGuidelineActivity covid = follow(home, CovidGuidelineActivity.class);
        assertEquals(covid.getString(R.string.covidguidline), text(covid, R.id.tv_title));
    }

    @Test
    public void drawerContactUsDials() throws Exception {
        HomeActivity home = startAtHome();
        ConatctWithUsActivity contact = fromDrawer(home, R.id.nav_contact_us, ConatctWithUsActivity.class);
        // The phone row starts a dial intent, not a call.
        contact.phoneLayout.performClick();
        Intent dial = started(contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000000000", dial.getData().toString());
    }

    @Test
    public void drawerSurveyChecksItsFieldsInOrder() throws Exception {
        HomeActivity home = startAtHome();
        SurveyForm survey = fromDrawer(home, R.id.nav_survey, SurveyForm.class);
        // Each submit toasts only the first missing field, so fields are filled in stages to reach
        // each later check.
        survey.submitButton.performClick();
        assertEquals("Please enter case id.", ShadowToast.getTextOfLatestToast());
        survey.caseIdField.setText("C-17");
        survey.firstNameField.setText("Asha");
        survey.lastNameField.setText("Patel");
        survey.ageField.setText("34");
        survey.submitButton.performClick();
        assertEquals("Please select gender.", ShadowToast.getTextOfLatestToast());
        ((RadioButton) survey.genderGroup.getChildAt(1)).setChecked(true);
        // Eleven digits is refused as an invalid mobile number.
        survey.mobileNumberField.setText("98765000011");
        survey.submitButton.performClick();
        assertEquals("Please enter valid mobile number.", ShadowToast.getTextOfLatestToast());
        survey.mobileNumberField.setText("9876500001");
        survey.occupationField.setText("Teacher");
        ((RadioButton) survey.travelHistoryGroup.getChildAt(1)).setChecked(true);
        survey.countryCityField.setText("None");
        survey.submitButton.performClick();
        assertEquals("Please select case status.", ShadowToast.getTextOfLatestToast());
        // Selecting position 1 satisfies the case-status check and moves the message on to the
        // hospital field.
        survey.caseStatusSpinner.setSelection(1);
        survey.submitButton.performClick();
        assertEquals("Please select hospital admitted.", ShadowToast.getTextOfLatestToast());
    }

    // ---- social links ----

    /** A browser on the device, so the app's resolveActivity check finds one. */
    static void installBrowser() {
        // Registers one activity whose filter accepts VIEW with the https scheme in the default
        // category, so the app's resolveActivity finds a handler for the social links.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // The activity is added before its filter is attached to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void socialIconsOpenTheOperatorsPages() throws Exception {
        // Installed before home starts, so the links resolve from the first click.
        installBrowser();
        HomeActivity home = startAtHome();
        int[] icons = {R.id.iv_follow_facebook, R.id.iv_follow_twitter, R.id.iv_follow_instagram, R.id.iv_youtube};
        String[] pages = {"https://www.facebook.com/example/", "https://twitter.com/example", "https://instagram.com/example",
                "https://www.youtube.com/user/example"};
        // icons and pages are parallel arrays, and each click must start exactly one VIEW intent
        // for its page.
        for (int i = 0; i < icons.length; i++) {
            home.findViewById(icons[i]).performClick();
            Intent view = started(home);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getData().toString());
        }
    }

    @Test
    public void socialLinkWithoutABrowserOpensNothing() throws Exception {
        // No browser is installed in this test, so resolveActivity finds nothing and the click
        // starts no activity.
        HomeActivity home = startAtHome();
        home.findViewById(R.id.iv_follow_facebook).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}

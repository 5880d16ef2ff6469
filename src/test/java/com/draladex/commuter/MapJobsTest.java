/*
 * Runs the map screens under Robolectric: the nearby-stops map and list, vehicle search through to
 * status, trip, live map and punctuality, and arrival reminders set on a trip's stop. Screens are
 * started by launch or buildActivity and passed through open, which records their controllers in a
 * static list; endProcess then pauses, stops and destroys them in reverse order and restores the
 * default time zone saved in deviceClock. Position comes from the LocationManager shadow. Device
 * time comes from the JVM default zone and server time from the stubs.now property, so stop times
 * such as 08:42 line up with the device clock.
 */
package com.draladex.commuter;

import static com.draladex.commuter.Walk.count;
import static com.draladex.commuter.Walk.later;
import static com.draladex.commuter.Walk.launch;
import static com.draladex.commuter.Walk.quiet;
import static com.draladex.commuter.Walk.row;
import static com.draladex.commuter.Walk.settle;
import static com.draladex.commuter.Walk.startAtHome;
import static com.draladex.commuter.Walk.text;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.LastWeekArrivalPunctuality;
import com.draladex.commuter.activity.LiveLocationVehicleActivity;
import com.draladex.commuter.activity.TripDetailsActivity;
import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;
import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNoDetailsActivity;
import com.draladex.commuter.activity.track_bus_by_vehicle_number.TrackByVehicleNumber;
import com.draladex.commuter.fragment.MySupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map jobs: stops near me, tracking a bus by its number, an arrival reminder for a trip. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * The zone in force when the test started, restored afterwards because deviceClockAt changes
     * the JVM-wide default.
     */
    private TimeZone deviceZone;
    /**
     * Static and shared by all tests in the class; emptied after each test so the next test tears
     * down only its own screens.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Shows a screen; the test's end leaves it. */
    static <T extends Activity> T open(ActivityController<T> controller) {
        // Only screens opened through this method are torn down after the test.
        screens.add(controller);
        return controller.get();
    }

    @Rule
    public final TestRule process = Walk.freshProcess(null);

    @Before
    public void deviceClock() {
        deviceZone = TimeZone.getDefault();
    }

    /** The next test starts with the device's own clock. */
    @After
    public void endProcess() {
        // leaving the screens stops their timers and location updates
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        // Emptied once the screens are destroyed, so no controller carries over into the next
        // test.
        screens.clear();
        TimeZone.setDefault(deviceZone);
    }

    // ---- stops near me ----

    /** The device's GPS is on and its last fix is here (the stand-in's fused provider reads the application's LocationManager). */
    static void placeDevice(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is switched on here, and it gets one fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The fix carries the current wall-clock time and elapsed-realtime nanos, so it reads as
        // taken just now.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Home's "Where am I" tile, the user's answer to the permission request, then the stops screen once its location and stops arrive. */
    static StopActivity openStopsNearMe(HomeActivity home) {
        home.findViewById(R.id.rlWhereAmI).performClick();
        // Robolectric shows no prompt, so the grant is made by hand and onRequestPermissionsResult
        // is called directly with the screen's own permission array and two results of 0,
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home.onRequestPermissionsResult(105, home.locationPermissions, new int[]{0, 0});
        StopActivity stops = open(launch(home, StopActivity.class));
        // location updates start 2 s in (StopStartupRunnable), then the server answers
        later(2500);
        // quiet() follows the 2.5 s wait, so the server's stops have arrived before the screen is
        // returned.
        quiet();
        return stops;
    }

    static ViewGroup mapView(StopActivity stops) {
        // Touches for the map are sent to the fragment's container view.
        return ((MySupportMapFragment) stops.getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap)).container;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycled after dispatch; the event must not be used again.
        event.recycle();
    }

    /** A finger on the marker's icon (drawn just above its position). */
    static void tapMarker(StopActivity stops, Marker marker) {
        // Converts the marker's position to screen pixels with the map's current projection; the
        // touch lands 5 px above that point.
        Point p = stops.googleMap.getProjection().toScreenLocation(marker.getPosition());
        touch(mapView(stops), MotionEvent.ACTION_DOWN, p.x, p.y - 5);
        // A DOWN and then an UP at the same point make a tap.
        touch(mapView(stops), MotionEvent.ACTION_UP, p.x, p.y - 5);
        settle();
    }

    static Marker marker(StopActivity stops, String title) {
        // The first marker whose title matches is returned, and a title with no marker fails the
        // test.
        for (Marker marker : stops.stopMarkers) {
            if (title.equals(marker.getTitle())) return marker;
        }
        throw new AssertionError("no marker " + title);
    }

    /** The view the map shows over itself for its open info window. */
    static View infoWindow(StopActivity stops) {
        ViewGroup map = (ViewGroup) ((MySupportMapFragment) stops.getSupportFragmentManager().findFragmentById(R.id.stopNearMeMap)).getView();
        // Only the map view's direct children are searched; null means no info window is open.
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).findViewById(R.id.tv_iamhere) != null) return map.getChildAt(i);
        }
        return null;
    }

    @Test
    public void stopsNearMeShowsTheNearbyStopsOnTheMapAndInTheList() throws Exception {
        // The device is placed close enough to Central Bus Station that it is listed first, 0.02
        // km away.
        placeDevice(22.3040, 70.8020); // beside Central Bus Station
        StopActivity stops = openStopsNearMe(startAtHome());

        ListView list = stops.findViewById(R.id.nearmelist);
        // More than three stops lie near this point.
        assertTrue(list.getCount() > 3);
        // The count text shows the same number as the list.
        assertEquals(String.valueOf(list.getCount()), ((TextView) stops.findViewById(R.id.txtcounts)).getText().toString());
        assertEquals(View.GONE, stops.findViewById(R.id.tvnoroutes).getVisibility());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Central Bus Station", ((TextView) first.findViewById(R.id.tvtriptitle)).getText().toString());
        assertEquals("0.02 " + stops.getString(R.string.km), ((TextView) first.findViewById(R.id.tvdistancewalk)).getText().toString());
        // One marker is shown per listed stop.
        assertEquals(list.getCount(), stops.stopMarkers.size());
        Marker railway = marker(stops, "Railway Station");
        assertEquals(new LatLng(22.3110, 70.8030), railway.getPosition());

        // a stop's marker opens its info window, whose tap offers the way there
        tapMarker(stops, railway);
        View window = infoWindow(stops);
        assertNotNull("info window shown", window);
        assertEquals("Railway Station", ((TextView) window.findViewById(R.id.tv_iamhere)).getText().toString());
        assertEquals(View.VISIBLE, window.findViewById(R.id.iv_navigation).getVisibility());
        // No maps app is installed, so tapping the window shows the install toast and starts the
        // store page.
        window.performClick();
        assertEquals("Please install Google Maps application", ShadowToast.getTextOfLatestToast());
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.apps.maps",
                shadowOf(stops).getNextStartedActivity().getDataString());

        // the stop tap opens the buses at that stop
        first.findViewById(R.id.lnroutename).performClick();
        // The stop tap starts the buses screen for that stop.
        Intent buses = shadowOf(stops).getNextStartedActivity();
        assertEquals(TotalNoOfBusesActivity.class.getName(), buses.getComponent().getClassName());
        assertEquals("Central Bus Station", buses.getStringExtra("stationName"));
        // The tap also stores the stop's id under STATIONID in the encrypted preferences; the
        // first stop's id is 1.
        assertEquals("1", SessionHelper.getEncryptedPrefs(stops).getString("STATIONID", ""));
    }

    @Test
    public void movingTheMapAwayOffersRecenterAndThePinFindsStopsThere() throws Exception {
        placeDevice(22.3040, 70.8020);
        StopActivity stops = openStopsNearMe(startAtHome());
        // While the map is on the device's position, recenter is hidden.
        assertEquals(View.GONE, stops.recenterButton.getVisibility());

        // drag the map west until Lake View is in the middle
        ViewGroup map = mapView(stops);
        LatLng lake = new LatLng(22.2950, 70.7700);
        // Up to ten drags. Each one moves the lake toward the centre by its current offset,
        // clamped to 40% of the width and height so every touch stays on the view.
        for (int i = 0; i < 10; i++) {
            Point at = stops.googleMap.getProjection().toScreenLocation(lake);
            // For a 1000 px wide map with the lake at x = -300, the offset 500 - (-300) = 800 is
            // clamped to 400, so one drag covers part of the way and later passes finish it.
            float dx = Math.max(-0.4f * map.getWidth(), Math.min(0.4f * map.getWidth(), map.getWidth() / 2f - at.x));
            float dy = Math.max(-0.4f * map.getHeight(), Math.min(0.4f * map.getHeight(), map.getHeight() / 2f - at.y));
            // The finger starts at the centre minus the clamped offset, which is the lake's own
            // point when nothing was clamped, and ends at the centre.
            float x = map.getWidth() / 2f - dx, y = map.getHeight() / 2f - dy;
            touch(map, MotionEvent.ACTION_DOWN, x, y);
            // The drag is split into four even MOVE steps between DOWN and UP.
            for (int step = 1; step <= 4; step++) touch(map, MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4);
            touch(map, MotionEvent.ACTION_UP, x + dx, y + dy);
        }
        settle();
        // Once the map is off the device's position, both the recenter button and its text show.
        assertEquals(View.VISIBLE, stops.recenterButton.getVisibility());
        assertEquals(View.VISIBLE, stops.recenterText.getVisibility());

        // the centre pin asks for the stops around the map's centre
        stops.markerPin.performClick();
        ListView list = stops.findViewById(R.id.nearmelist);
        // The list refills for the map's new centre after the server answers, so the test waits
        // for Lake View to head it.
        until(() -> "Lake View".equals(text(row(list, 0), R.id.tvtriptitle)));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Lake View", ((TextView) first.findViewById(R.id.tvtriptitle)).getText().toString());
    }

    @Test
    public void farFromEveryStopTheScreenSaysNoStops() throws Exception {
        placeDevice(23.0225, 72.5714); // another city
        StopActivity stops = openStopsNearMe(startAtHome());
        // With no stops, the count reads 0, the no-routes text shows and no markers are placed.
        assertEquals("0", ((TextView) stops.findViewById(R.id.txtcounts)).getText().toString());
        assertEquals(View.VISIBLE, stops.findViewById(R.id.tvnoroutes).getVisibility());
        assertTrue(stops.stopMarkers.isEmpty());
    }

    @Test
    public void refusedLocationPermissionOpensNoStopsScreen() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlWhereAmI).performClick();
        // Clears anything the tap itself started, so the null check only sees starts that follow
        // the refusal.
        shadowOf(home).clearNextStartedActivities();
        // -1 is PackageManager.PERMISSION_DENIED, given for both permissions.
        home.onRequestPermissionsResult(105, home.locationPermissions, new int[]{-1, -1});
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // ---- track a bus by vehicle number ----

    /** The device's clock (its time zone) shows hh:mm, and the servers answer for that moment. */
    static void deviceClockAt(int hour, int minute) {
        // Minutes from the current UTC time of day, seconds dropped, to hh:mm. For example, UTC
        // 22:10 to 08:40 gives -810.
        long diff = Duration.between(LocalTime.now(ZoneOffset.UTC).withSecond(0).withNano(0), LocalTime.of(hour, minute)).toMinutes();
        // Folds the difference into the range above -720 and up to 720 minutes: -810 becomes 630,
        // which is UTC+10:30, and 22:10 UTC is then 08:40 local.
        if (diff > 12 * 60) diff -= 24 * 60;
        if (diff <= -12 * 60) diff += 24 * 60;
        // A fixed-offset zone becomes the JVM default, so local time now reads hh:mm; endProcess
        // restores the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) diff * 60)));
        // LocalDateTime.now() already uses the new zone, so stubs.now gets the same minute the
        // device shows.
        System.setProperty("stubs.now", LocalDateTime.now().withSecond(0).withNano(0).toString());
    }

    static void serverClockAt(int hour, int minute) {
        // Moves only stubs.now to today's local date at hh:mm; the device zone stays as
        // deviceClockAt set it.
        System.setProperty("stubs.now", LocalDateTime.now().withHour(hour).withMinute(minute).withSecond(0).withNano(0).toString());
    }

    @Test
    public void trackABusByItsNumberToItsTripLiveMapAndPunctuality() throws Exception {
        deviceClockAt(8, 40);
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlVehicleNumber).performClick();
        // a guest login first, then the tile opens the screen
        TrackByVehicleNumber vehicles = open(launch(home, TrackByVehicleNumber.class));
        RecyclerView list = vehicles.findViewById(R.id.vehicleNoList);
        // The vehicle list fills after the server answers; it holds 16 vehicles before any filter.
        until(() -> count(list) > 0);
        assertEquals(16, list.getAdapter().getItemCount());

        ((EditText) vehicles.findViewById(R.id.edtsearchVehicleNumber)).setText("1103");
        // Typing "1103" filters the list, and the test waits for the single match.
        until(() -> count(list) == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        View bus = row(list, 0);
        assertEquals("GJ03-BT-1103", text(bus, R.id.vehicleNumberText));
        bus.findViewById(R.id.ll_mainlayout).performClick();

        // its status, on the map, refreshed on a timer
        TrackByVehicleNoDetailsActivity status = open(launch(vehicles, TrackByVehicleNoDetailsActivity.class));
        // quiet() lets the status request finish before the fields are read.
        quiet();
        assertEquals("GJ03-BT-1103", status.toolbarTitle.getText().toString());
        assertEquals("Market Yard", status.previousStopText.getText().toString());
        assertEquals("Textile Market", status.nextStopText.getText().toString());
        assertEquals(new LatLng(22.31775, 70.812), status.vehicleMarker.getPosition());
        // Server time moves to 08:47 while the device still reads 08:40, so the next refresh
        // should report later stops.
        serverClockAt(8, 47);
        // the screen's timer (every 10 s, on the device's real clock) asks again
        until(() -> "Sports Complex".equals(status.previousStopText.getText().toString()));
        assertEquals("Sports Complex", status.previousStopText.getText().toString());
        assertEquals("North Gate", status.nextStopText.getText().toString());

        // the trip with its stops
        status.tripDetailsText.performClick();
        TripDetailsActivity trip = open(launch(status, TripDetailsActivity.class));
        quiet();
        assertEquals("1", trip.serviceNoTxt.getText().toString());
        assertEquals("Central Bus Station", trip.fromStationNameTxt.getText().toString());
        assertEquals("North Gate", trip.toStationNameTxt.getText().toString());
        assertEquals("Running", trip.statusTxt.getText().toString());
        // The trip has six stops, and row 3, the fourth, is due at 08:42.
        assertEquals(6, trip.adapter.getItemCount());
        assertEquals("Textile Market", text(row(trip.recyclerView, 3), R.id.txtStopName));
        assertEquals("08:42", text(row(trip.recyclerView, 3), R.id.txtArrivalTime));

        // live location on the map
        trip.llViewOnMap.performClick();
        LiveLocationVehicleActivity live = open(launch(trip, LiveLocationVehicleActivity.class));
        // the bus shows on the map 2 s in, once its location has come, and moves there
        later(2000);
        // Waits until the live map's marker matches the status screen's marker, which the 08:47
        // answer has already moved.
        until(() -> status.vehicleMarker.getPosition().equals(live.vehicleMarker.getPosition()));
        assertEquals("Sports Complex", live.prevStopView.getText().toString());
        assertEquals("North Gate", live.nextStopView.getText().toString());
        assertEquals(status.vehicleMarker.getPosition(), live.vehicleMarker.getPosition());

        // last week's punctuality at the first stop
        trip.ll_lastPunctuality.performClick();
        LastWeekArrivalPunctuality punctuality = open(launch(trip, LastWeekArrivalPunctuality.class));
        until(() -> count(punctuality.listView) > 0);
        // The spinner has one entry per stop, six in all, and the list has seven rows.
        assertEquals(6, punctuality.stationSpinner.getCount());
        assertEquals(7, punctuality.listView.getAdapter().getItemCount());

        // share by SMS
        trip.shareIV.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The bus number is read through the dialog's decor view.
        assertEquals("GJ03-BT-1103", text(share.getWindow().getDecorView(), R.id.busNumberTxt));
        share.findViewById(R.id.llbtnSMS).performClick();
        Intent sms = shadowOf(trip).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Only part of the body is checked, by substring.
        assertTrue(sms.getStringExtra("sms_body").contains("Bus Number : GJ03-BT-1103"));
    }

    @Test
    public void aCompletedTripHasNoLiveMap() throws Exception {
        deviceClockAt(8, 40);
        // Trip 1001 has already ended by 08:40, so its status reads Completed.
        TripDetailsActivity trip = openTrip(1001); // route 1's 06:00 trip
        assertEquals("Completed", trip.statusTxt.getText().toString());
        // For a completed trip, the map tap starts nothing and shows a dialog instead.
        trip.llViewOnMap.performClick();
        assertNull(shadowOf(trip).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    // ---- arrival reminder ----

    /** The trip screen as the bus-status screen opens it: with the trip's id. */
    static TripDetailsActivity openTrip(int tripId) {
        // Builds the screen from its own createIntent and setup(), with no bus-status screen in
        // front, and records it through open for teardown.
        TripDetailsActivity trip = open(Robolectric.buildActivity(TripDetailsActivity.class,
                TripDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), tripId)).setup());
        quiet();
        return trip;
    }

    static void exemptFromBatteryOptimisation(Context context) {
        // Marks the app as exempt; the tests that call this expect the bell to open the reminder
        // dialog with no battery prompt.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(context.getPackageName(), true);
    }

    /** Picks the minutes in the open reminder dialog (0 = none) and presses its create button. */
    static void remindMinutesBefore(TripDetailsActivity trip, int minutes) {
        // The reminder dialog must already be showing; otherwise the assert fails.
        Dialog dialog = trip.alarmDialog;
        assertTrue(dialog.isShowing());
        if (minutes > 0) {
            // The first child of hListView1 holds the minute choices, and minutes = 5 taps its
            // child 4.
            ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.hListView1)).getChildAt(0);
            row.getChildAt(minutes - 1).performClick();
        }
        // With minutes = 0, create is pressed with no choice made.
        dialog.findViewById(R.id.createRemindBtn).performClick();
        settle();
    }

    @Test
    public void arrivalReminderRingsBeforeTheStop() throws Exception {
        // The device reads 08:40, before North Gate's 08:50.
        deviceClockAt(8, 40);
        startAtHome();
        TripDetailsActivity trip = openTrip(1006); // route 1's 08:30 trip, bus GJ03-BT-1103
        View northGate = row(trip.recyclerView, 5);
        assertEquals("North Gate", text(northGate, R.id.txtStopName));
        assertEquals("08:50", text(northGate, R.id.txtArrivalTime));

        // the bell asks first to run free of battery optimisation
        shadowOf(trip).clearNextStartedActivities();
        // The app is not exempt yet, so the bell opens the battery dialog before the reminder
        // dialog.
        northGate.findViewById(R.id.imgAlarm).performClick();
        AlertDialog battery = (AlertDialog) ShadowDialog.getLatestDialog();
        battery.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button asks the system settings for the exemption and waits for a result.
        Intent ask = shadowOf(trip).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        // The exemption is set before the result arrives, so the screen finds the app exempt when
        // the result comes back.
        exemptFromBatteryOptimisation(trip);
        shadowOf(trip).receiveResult(ask, Activity.RESULT_OK, null);

        // 5 minutes before 08:50
        assertEquals("North Gate", ((TextView) trip.alarmDialog.findViewById(R.id.tv_station_name)).getText().toString());
        remindMinutesBefore(trip, 5);
        // 08:50 minus 5 minutes gives 08:45 in the toast.
        assertEquals(trip.getString(R.string.alaram_set_successfully) + " 08:45", ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) trip.getSystemService(Context.ALARM_SERVICE);
        // peekNextScheduledAlarm leaves the alarm scheduled, so it can be fired below.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // triggerAtTime is read back in the device zone that deviceClockAt set, with milliseconds
        // dropped before the comparison.
        assertEquals(LocalDateTime.now().withHour(8).withMinute(45).withSecond(0).withNano(0),
                LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(alarm.triggerAtTime), TimeZone.getDefault().toZoneId()).withNano(0));

        // the alarm history marks the stop, also when the trip is opened again
        TripDetailsActivity again = openTrip(1006);
        // Row 5 is North Gate; a new screen instance also shows the reminder and its five minutes.
        assertTrue(again.tripList.get(5).isAlarmSet());
        assertEquals("5 min", again.tripList.get(5).getMinBefore());
        // The bell icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.ic_bell_disable, shadowOf(((ImageView) row(again.recyclerView, 5).findViewById(R.id.imgAlarm)).getDrawable()).getCreatedFromResId());

        // when it rings
        shadowOf(alarms).fireAlarm(alarm);
        // settle() lets the fired alarm's work run before the notifications are read.
        settle();
        NotificationManager notifications = (NotificationManager) trip.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Exactly one notification follows the alarm.
        assertEquals(1, shown.size());
        Notification reminder = shown.get(0);
        assertEquals(trip.getString(R.string.ctu_reminder_notification_title), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String body = reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("GJ03-BT-1103") && body.contains("North Gate"));
        // getSavedIntent reads the intent held inside the PendingIntent: tapping the reminder
        // opens home.
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aReminderNeedsMinutesChosen() throws Exception {
        deviceClockAt(8, 40);
        TripDetailsActivity trip = openTrip(1006);
        exemptFromBatteryOptimisation(trip);
        row(trip.recyclerView, 5).findViewById(R.id.imgAlarm).performClick();
        // No minutes are picked before create is pressed.
        remindMinutesBefore(trip, 0);
        assertEquals(trip.getString(R.string.select_your_time), ShadowToast.getTextOfLatestToast());
        // The dialog stays open and no alarm is scheduled.
        assertTrue(trip.alarmDialog.isShowing());
        assertNull(shadowOf((AlarmManager) trip.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void aReminderForAPastTimeIsRefused() throws Exception {
        deviceClockAt(8, 40);
        TripDetailsActivity trip = openTrip(1006);
        exemptFromBatteryOptimisation(trip);
        View textileMarket = row(trip.recyclerView, 3); // due 08:42
        textileMarket.findViewById(R.id.imgAlarm).performClick();
        remindMinutesBefore(trip, 5); // 08:37 has passed
        // A reminder time that has already passed is refused with its own toast.
        assertEquals(trip.getString(R.string.reminder_not_set_pastTime), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((AlarmManager) trip.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
        // After the refusal, the stop is not marked as having a reminder.
        assertFalse(trip.tripList.get(3).isAlarmSet());
    }
}

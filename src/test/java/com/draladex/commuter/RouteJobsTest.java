package com.draladex.commuter;

import static com.draladex.commuter.ProgramStartTest.idle;
import static com.draladex.commuter.ProgramStartTest.startAtHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.activity.BrtsBusRouteActivity;
import com.draladex.commuter.activity.BrtsBusTimingActivity;
import com.draladex.commuter.activity.BrtsDetailsActivity;
import com.draladex.commuter.activity.FavouritesActivity;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.PickupPointsActivity;
import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.activity.RajkotStopsListActivity;
import com.draladex.commuter.activity.RmtsBrtsActivity;
import com.draladex.commuter.activity.RmtsBrtsTicketBookingActivity;
import com.draladex.commuter.activity.RmtsDetailsActivity;
import com.draladex.commuter.activity.RouteListActivity;
import com.draladex.commuter.activity.RouteListByStopActivity;
import com.draladex.commuter.activity.RouteListFromTimeTableActivity;
import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.activity.SearchRouteActivity;
import com.draladex.commuter.activity.TrackBusServiceNoActivity;
import com.draladex.commuter.activity.lrf.LoginActivity;
import com.draladex.commuter.dbhelper.AppDatabase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.Stubs;

/** Issue 11: city routes and timetables, route search, pickup points, BRTS info, service number, favourites. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

    @Before
    public void setUp() {
        // each test is a fresh install: no prefs or database kept from the last test's files
        SessionHelper.prefs = null;
        EncryptedPreferences.instance = null;
        AppDatabase.INSTANCE = null;
        // a morning: BRTS buses still run from now onwards
        System.setProperty("stubs.now", LocalDate.now() + "T08:30");
    }

    @After
    public void tearDown() {
        System.clearProperty("stubs.now");
    }

    /** The screen the last tap started, run as the app starts it; its requests answered. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " leads on", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        shadowOf(from).clearNextStartedActivities();
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        idle(1500);
        return screen;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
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

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types part of a stop name and takes the first suggestion, as a tap on the drop-down does. */
    static void choose(AutoCompleteTextView field, String typed) throws InterruptedException {
        field.requestFocus();
        field.setText(typed);
        idle(400);
        // the window of a test activity has no focus, so the suggestions are shown as the focused field shows them
        field.showDropDown();
        ListView suggestions = ReflectionHelpers.<ListPopupWindow>getField(field, "mPopup").getListView();
        suggestions.performItemClick(field.getAdapter().getView(0, null, suggestions), 0, 0);
    }

    static RmtsDetailsActivity cityRoutesHub() throws InterruptedException {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlBusRoutes).performClick();
        RmtsBrtsActivity hub = next(home, RmtsBrtsActivity.class);
        hub.rmtsButton.performClick();
        return next(hub, RmtsDetailsActivity.class);
    }

    static BrtsDetailsActivity brtsHub() throws InterruptedException {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlBusRoutes).performClick();
        RmtsBrtsActivity hub = next(home, RmtsBrtsActivity.class);
        hub.brtsButton.performClick();
        return next(hub, BrtsDetailsActivity.class);
    }

    /** Home -> Bus routes -> RMTS -> Routes -> route 1's timetable. */
    static RouteTimeTableActivity routeOneTimetable() throws InterruptedException {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.routesCard.performClick();
        RouteListActivity list = next(rmts, RouteListActivity.class);
        row(list.routesList, 0).findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow).performClick();
        return next(list, RouteTimeTableActivity.class);
    }

    /** Home -> Bus routes -> RMTS -> Pickup points -> "Market" -> the routes through Market Yard. */
    static RouteListByStopActivity marketYardRoutes() throws InterruptedException {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.pickupPointsCard.performClick();
        PickupPointsActivity pickup = next(rmts, PickupPointsActivity.class);
        assertEquals(20, count(pickup.stopsList)); // the city stops, not the BRTS ones
        pickup.searchView.setText("Market");
        idle(400);
        assertEquals(2, count(pickup.stopsList));
        View stop = row(pickup.stopsList, 0);
        assertEquals("Market Yard", ((TextView) stop.findViewById(R.id.tv_PickupLocationAdapter_StopsName)).getText().toString());
        stop.findViewById(R.id.cl_PickupLocationAdapter_PickupLocationRow).performClick();
        return next(pickup, RouteListByStopActivity.class);
    }

    // J4
    @Test
    public void routeTimetableStopsAndRoutesOfAStop() throws Exception {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.routesCard.performClick();
        RouteListActivity list = next(rmts, RouteListActivity.class);
        assertEquals(6, count(list.routesList));
        assertEquals(List.of("1", "Central Bus Station - North Gate"), texts(row(list.routesList, 0)));

        row(list.routesList, 0).findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow).performClick();
        RouteTimeTableActivity timetable = next(list, RouteTimeTableActivity.class);
        assertEquals("Central Bus Station - North Gate", timetable.titleText.getText().toString());
        // route 1 leaves every 30 minutes from 06:00 to 21:00: 14 morning trips, 17 later
        assertEquals(14, count(timetable.morningShiftList));
        assertEquals(17, count(timetable.noonShiftList));
        assertEquals("06:00", texts(row(timetable.morningShiftList, 0)).get(0));

        timetable.pickupPointsTab.performClick();
        idle(1500);
        assertEquals(6, count(timetable.routeRecyclerView));
        View railway = row(timetable.routeRecyclerView, 1);
        assertEquals(List.of("Railway Station"), texts(railway));

        railway.findViewById(R.id.cl_PickupLocationAdapter_PickupLocationRow).performClick();
        RouteListFromTimeTableActivity via = next(timetable, RouteListFromTimeTableActivity.class);
        assertEquals("Railway Station", via.titleText.getText().toString());
        // routes 1, 2 and 4A stop there
        assertEquals(3, count(via.routesList));
        assertEquals("4A", texts(row(via.routesList, 2)).get(0));

        row(via.routesList, 2).findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow).performClick();
        RouteTimeTableActivity again = next(via, RouteTimeTableActivity.class);
        assertEquals("Airport Road - Industrial Estate", again.titleText.getText().toString());
        assertEquals("07:00", texts(row(again.morningShiftList, 0)).get(0));
    }

    // J5
    @Test
    public void routesBetweenTwoStops() throws Exception {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.searchRoutesCard.performClick();
        SearchRouteActivity search = next(rmts, SearchRouteActivity.class);
        assertEquals(20, search.stopList.size());

        choose(search.fromET, "Lake");
        choose(search.toET, "Tower");
        assertEquals("Lake View", search.fromStop.getStopname());
        assertEquals("Tower Square", search.toStop.getStopname());
        search.searchButton.performClick();
        idle(1500);
        // only route 3 runs from Lake View to Tower Square
        assertEquals(1, count(search.rv_RecyclerView));
        assertEquals(List.of("3", "Lake View - Old Town"), texts(row(search.rv_RecyclerView, 0)));

        row(search.rv_RecyclerView, 0).findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow).performClick();
        RouteTimeTableActivity timetable = next(search, RouteTimeTableActivity.class);
        assertEquals("Lake View - Old Town", timetable.titleText.getText().toString());
        assertEquals("06:30", texts(row(timetable.morningShiftList, 0)).get(0));
    }

    // J6
    @Test
    public void pickupPointRoutesAndFavouriteStop() throws Exception {
        RouteListByStopActivity routes = marketYardRoutes();
        assertEquals("Market Yard", routes.titleText.getText().toString());
        // routes 1 and 6 call at Market Yard; each trip is a row with its time there
        assertTrue(count(routes.routesList) > 20);
        assertEquals(List.of("1", "Central Bus Station - North Gate", "06:08"), texts(row(routes.routesList, 0)));

        routes.favouriteButton.performClick();
        assertEquals(routes.getString(R.string.fav_bus_no_success_msg), toast());
    }

    // J7
    @Test
    public void brtsRouteFaresAndTimings() throws Exception {
        BrtsDetailsActivity brts = brtsHub();
        brts.routesCard.performClick();
        BrtsBusRouteActivity route = next(brts, BrtsBusRouteActivity.class);
        // first to last BRTS station: each stop on the way with its fare and distance
        assertEquals(6, route.stopList.size());
        assertEquals(View.VISIBLE, route.resultView.getVisibility());
        assertEquals(6, count(route.resultView));
        assertEquals(List.of("BRTS Raiya Chowk", "6.0 Rs", "1.5 KM"), texts(row(route.resultView, 1)));

        brts.busTimingCard.performClick();
        BrtsBusTimingActivity timing = next(brts, BrtsBusTimingActivity.class);
        assertEquals(6, timing.brtsStops.size());
        // from now (08:30) onwards: 08:40 is the first bus at Gondal Chowk, every 20 minutes to 22:00
        assertEquals(41, count(timing.timingRecyclerView));
        assertEquals("08:40", texts(row(timing.timingRecyclerView, 0)).get(0));

        timing.secondChoiceButton.performClick();
        idle(1500);
        assertEquals(49, count(timing.timingRecyclerView));
        assertEquals("06:00", texts(row(timing.timingRecyclerView, 0)).get(0));
    }

    // J10
    @Test
    public void serviceNumberRecentSearchesAndFavourite() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlServiceNumber).performClick();
        TrackBusServiceNoActivity track = next(home, TrackBusServiceNoActivity.class);
        assertEquals(View.VISIBLE, track.noRecentText.getVisibility());

        track.serviceNoInput.setText("4A");
        track.trackBusButton.performClick();
        track.serviceNoInput.setText("3");
        track.trackBusButton.performClick();
        assertEquals("Top (2) Recent Search", track.totalCountText.getText().toString());
        assertEquals(List.of("3"), texts(row(track.recyclerView, 0)));

        // a recent search tapped is tracked again: it comes back to the top, not twice
        row(track.recyclerView, 1).findViewById(R.id.ll_RecentSearchBusBetweenStationsAdapter_Btn).performClick();
        assertEquals("Top (2) Recent Search", track.totalCountText.getText().toString());
        assertEquals(List.of("4A"), texts(row(track.recyclerView, 0)));

        track.filterButton.performClick();
        assertEquals(track.getString(R.string.fav_service_no_success_msg), toast());
        track.filterButton.performClick();
        assertEquals(track.getString(R.string.fav_service_no_exists_msg), toast());

        // kept on the device: the screen opened again lists them
        track.finish();
        home.findViewById(R.id.rlServiceNumber).performClick();
        TrackBusServiceNoActivity reopened = next(home, TrackBusServiceNoActivity.class);
        assertEquals("Top (2) Recent Search", reopened.totalCountText.getText().toString());
    }

    // J25: a favourite route and stop, kept on the device, open their screens again from Favourites
    @Test
    public void favouritesOpenTheirRouteAndStopAgain() throws Exception {
        RouteTimeTableActivity timetable = routeOneTimetable();
        timetable.favouriteIcon.performClick();
        assertEquals(timetable.getString(R.string.fav_route_success_msg), toast());
        RouteListByStopActivity stop = marketYardRoutes();
        stop.favouriteButton.performClick();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rlMyFavourites).performClick();
        FavouritesActivity favourites = next(home, FavouritesActivity.class);
        assertEquals(3, favourites.tabLayout.getTabCount());
        assertEquals(List.of("Central Bus Station - North Gate"), texts(row(favourites.routesFragment.recyclerView, 0)));

        row(favourites.routesFragment.recyclerView, 0).findViewById(R.id.cl_FavouriteRouteAdapter_RouteRow).performClick();
        RouteTimeTableActivity route = next(favourites, RouteTimeTableActivity.class);
        assertEquals("Central Bus Station - North Gate", route.titleText.getText().toString());
        assertEquals("06:00", texts(row(route.morningShiftList, 0)).get(0));

        favourites.viewPager.setCurrentItem(1);
        idle(300);
        View stopRow = row(favourites.busStopsFragment.listView, 0);
        assertEquals(List.of("Market Yard"), texts(stopRow));
        stopRow.findViewById(R.id.cl_llMain).performClick();
        RouteListByStopActivity routes = next(favourites, RouteListByStopActivity.class);
        assertEquals("Market Yard", routes.titleText.getText().toString());
        assertEquals(List.of("1", "Central Bus Station - North Gate", "06:08"), texts(row(routes.routesList, 0)));
    }

    /** The real login: Home -> Login -> email + password -> the mailed OTP -> device bound -> Home. */
    static HomeActivity loggedIn() throws InterruptedException {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.fl_logout).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        login.emailEdit.setText("asha@mail.example");
        login.passwordEdit.setText("Passw0rd!");
        login.loginButton.performClick();
        idle(2000);
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(Stubs.lastOtp("asha@mail.example"));
        otp.findViewById(R.id.submit_button_alert_dialog).performClick();
        idle(2000);
        return next(login, HomeActivity.class);
    }

    /** Picks a stop on the list the booking screen opened for a result, by typing its name. */
    static void pickStop(Activity booking, View button, String name) throws InterruptedException {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(RajkotStopsListActivity.class.getName(), started.intent.getComponent().getClassName());
        RajkotStopsListActivity stops = Robolectric.buildActivity(RajkotStopsListActivity.class, started.intent).setup().get();
        idle(1500);
        stops.filterInput.setText(name);
        idle(400);
        row(stops.stopsList, 0).findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn).performClick();
        shadowOf(booking).receiveResult(started.intent, shadowOf(stops).getResultCode(), shadowOf(stops).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J25: a trip kept as a favourite on the city booking screen opens that screen again with its stops
    @Test
    public void favouriteTripOpensBookingAgain() throws Exception {
        HomeActivity home = loggedIn();
        home.findViewById(R.id.rlBookTicket).performClick();
        RmtsBrtsTicketBookingActivity hub = next(home, RmtsBrtsTicketBookingActivity.class);
        hub.rmtsButton.performClick();
        RMTSPaymentActivity booking = next(hub, RMTSPaymentActivity.class);
        pickStop(booking, booking.fromStationButton, "Central Bus Station");
        pickStop(booking, booking.toStationButton, "Market Yard");
        booking.favouriteCheckBox.setChecked(true);
        assertEquals(booking.getString(R.string.fav_trip_success_msg), toast());

        home.findViewById(R.id.rlMyFavourites).performClick();
        FavouritesActivity favourites = next(home, FavouritesActivity.class);
        favourites.viewPager.setCurrentItem(2);
        idle(300);
        View trip = row(favourites.specificTripsFragment.listView, 0);
        assertEquals(List.of("Central Bus Station - Market Yard"), texts(trip));
        trip.findViewById(R.id.cl_FavouriteRouteAdapter_RouteRow).performClick();
        RMTSPaymentActivity again = next(favourites, RMTSPaymentActivity.class);
        assertEquals("Central Bus Station", again.fromStationName.getText().toString());
        assertEquals("Market Yard", again.toStationName.getText().toString());
        assertTrue(again.favouriteCheckBox.isChecked());
    }

    @Test
    public void routeSearchNeedsTwoDifferentStops() throws Exception {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.searchRoutesCard.performClick();
        SearchRouteActivity search = next(rmts, SearchRouteActivity.class);
        search.searchButton.performClick();
        assertEquals("Select From", toast());
        choose(search.fromET, "Lake");
        search.searchButton.performClick();
        assertEquals("Select To", toast());
        choose(search.toET, "Lake");
        search.searchButton.performClick();
        assertEquals("Select different stops", toast());
        idle(500);
        assertNull(search.rv_RecyclerView.getAdapter());
    }

    @Test
    public void routeListNarrowsByName() throws Exception {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.routesCard.performClick();
        RouteListActivity list = next(rmts, RouteListActivity.class);
        list.searchInput.setText("lake");
        idle(400);
        assertEquals(1, count(list.routesList));
        assertEquals(List.of("3", "Lake View - Old Town"), texts(row(list.routesList, 0)));
    }

    @Test
    public void serviceNumberIsRequired() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlServiceNumber).performClick();
        TrackBusServiceNoActivity track = next(home, TrackBusServiceNoActivity.class);
        track.serviceNoInput.setText("  ");
        track.trackBusButton.performClick();
        assertEquals("Please enter service no", toast());
        track.filterButton.performClick();
        assertEquals("Please enter service no first", toast());
        assertEquals(View.VISIBLE, track.noRecentText.getVisibility());
        assertEquals(View.GONE, track.recentDataLayout.getVisibility());
    }

    @Test
    public void secondTapTakesRouteAndStopOutOfFavourites() throws Exception {
        RouteTimeTableActivity timetable = routeOneTimetable();
        timetable.favouriteIcon.performClick();
        timetable.favouriteIcon.performClick();
        assertEquals(timetable.getString(R.string.route_removed_from_favourite), toast());
        RouteListByStopActivity stop = marketYardRoutes();
        stop.favouriteButton.performClick();
        stop.favouriteButton.performClick();
        assertEquals(stop.getString(R.string.stop_removed_from_favourite), toast());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rlMyFavourites).performClick();
        FavouritesActivity favourites = next(home, FavouritesActivity.class);
        assertEquals(View.VISIBLE, favourites.routesFragment.emptyView.getVisibility());
        assertEquals(View.VISIBLE, favourites.busStopsFragment.emptyView.getVisibility());
    }

    @Test
    public void brtsRouteRefusesTheSameStationTwice() throws Exception {
        BrtsDetailsActivity brts = brtsHub();
        brts.routesCard.performClick();
        BrtsBusRouteActivity route = next(brts, BrtsBusRouteActivity.class);
        route.toStopSpinner.setSelection(0);
        idle(500);
        assertEquals(route.getString(R.string.stations_should_different), toast());
        assertEquals(View.GONE, route.resultView.getVisibility());
    }
}

/*
 * Walks the city-bus (RMTS) and BRTS screens from Home the way a user taps through them. It reads
 * each activity's views and fields directly to check routes, timetables, stops, fares, recent
 * searches and favourites. The helpers cityRoutesHub, brtsHub, routeOneTimetable and
 * marketYardRoutes each start a new Home and return the screen at the end of a shared path. A test
 * that calls two of them therefore runs two journeys in one process, and favourites saved in the
 * first are still stored for the second. follow hands back the activity a tap started, and until
 * holds each check back until the list it reads has rows.
 */
package com.draladex.commuter;

import static com.draladex.commuter.Walk.EMAIL;
import static com.draladex.commuter.Walk.PASSWORD;
import static com.draladex.commuter.Walk.choose;
import static com.draladex.commuter.Walk.cityBooking;
import static com.draladex.commuter.Walk.count;
import static com.draladex.commuter.Walk.follow;
import static com.draladex.commuter.Walk.loginAs;
import static com.draladex.commuter.Walk.pickStop;
import static com.draladex.commuter.Walk.quiet;
import static com.draladex.commuter.Walk.row;
import static com.draladex.commuter.Walk.startAtHome;
import static com.draladex.commuter.Walk.texts;
import static com.draladex.commuter.Walk.toast;
import static com.draladex.commuter.Walk.today;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.BrtsBusRouteActivity;
import com.draladex.commuter.activity.BrtsBusTimingActivity;
import com.draladex.commuter.activity.BrtsDetailsActivity;
import com.draladex.commuter.activity.FavouritesActivity;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.PickupPointsActivity;
import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.activity.RmtsBrtsActivity;
import com.draladex.commuter.activity.RmtsDetailsActivity;
import com.draladex.commuter.activity.RouteListActivity;
import com.draladex.commuter.activity.RouteListByStopActivity;
import com.draladex.commuter.activity.RouteListFromTimeTableActivity;
import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.activity.SearchRouteActivity;
import com.draladex.commuter.activity.TrackBusServiceNoActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SessionHelper;

/** City routes and timetables, route search, pickup points, BRTS info, service number, favourites. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

    /** Each test a fresh install; a morning: BRTS buses still run from now onwards. */
    @Rule
    public final TestRule process = Walk.freshProcess(today("08:30"));

    /**
     * Home's bus-routes tile opens the RMTS/BRTS chooser, and its RMTS button opens the city hub.
     * brtsHub takes the same path and differs only in the chooser button.
     */
    static RmtsDetailsActivity cityRoutesHub() {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlBusRoutes).performClick();
        RmtsBrtsActivity hub = follow(home, RmtsBrtsActivity.class);
        hub.rmtsButton.performClick();
        return follow(hub, RmtsDetailsActivity.class);
    }

    /**
     * The same path as cityRoutesHub, except that it takes the chooser's BRTS button and ends on
     * the BRTS hub.
     */
    static BrtsDetailsActivity brtsHub() {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlBusRoutes).performClick();
        RmtsBrtsActivity hub = follow(home, RmtsBrtsActivity.class);
        hub.brtsButton.performClick();
        return follow(hub, BrtsDetailsActivity.class);
    }

    /** Home -> Bus routes -> RMTS -> Routes -> route 1's timetable. */
    static RouteTimeTableActivity routeOneTimetable() {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.routesCard.performClick();
        RouteListActivity list = follow(rmts, RouteListActivity.class);
        // The route list fills after the screen opens, so its first row is read only once count
        // sees at least one.
        until(() -> count(list.routesList) > 0);
        row(list.routesList, 0).findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow).performClick();
        RouteTimeTableActivity timetable = follow(list, RouteTimeTableActivity.class);
        until(() -> count(timetable.morningShiftList) > 0);
        return timetable;
    }

    /** Home -> Bus routes -> RMTS -> Pickup points -> "Market" -> the routes through Market Yard. */
    static RouteListByStopActivity marketYardRoutes() {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.pickupPointsCard.performClick();
        PickupPointsActivity pickup = follow(rmts, PickupPointsActivity.class);
        until(() -> count(pickup.stopsList) > 0);
        assertEquals(20, count(pickup.stopsList)); // the city stops, not the BRTS ones
        pickup.searchView.setText("Market");
        // Typing Market narrows the twenty stops to two rows. Row 0 must be Market Yard, and its
        // row view opens the routes that call there.
        until(() -> count(pickup.stopsList) == 2);
        assertEquals(2, count(pickup.stopsList));
        View stop = row(pickup.stopsList, 0);
        assertEquals("Market Yard", ((TextView) stop.findViewById(R.id.tv_PickupLocationAdapter_StopsName)).getText().toString());
        stop.findViewById(R.id.cl_PickupLocationAdapter_PickupLocationRow).performClick();
        RouteListByStopActivity routes = follow(pickup, RouteListByStopActivity.class);
        until(() -> count(routes.routesList) > 0);
        return routes;
    }

    @Test
    public void routeTimetableStopsAndRoutesOfAStop() throws Exception {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.routesCard.performClick();
        RouteListActivity list = follow(rmts, RouteListActivity.class);
        until(() -> count(list.routesList) > 0);
        // Six city routes, each row showing the route number and then its two ends, with route 1
        // first.
        assertEquals(6, count(list.routesList));
        assertEquals(List.of("1", "Central Bus Station - North Gate"), texts(row(list.routesList, 0)));

        row(list.routesList, 0).findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow).performClick();
        RouteTimeTableActivity timetable = follow(list, RouteTimeTableActivity.class);
        until(() -> count(timetable.morningShiftList) > 0);
        assertEquals("Central Bus Station - North Gate", timetable.titleText.getText().toString());
        // route 1 leaves every 30 minutes from 06:00 to 21:00: 14 morning trips, 17 later
        assertEquals(14, count(timetable.morningShiftList));
        // 14 + 17 = 31 trips, which is what a 30-minute gap from 06:00 to 21:00 gives: 15 hours ×
        // 2 + 1.
        assertEquals(17, count(timetable.noonShiftList));
        assertEquals("06:00", texts(row(timetable.morningShiftList, 0)).get(0));

        // The pickup-points tab replaces the trip lists with route 1's six stops. Row 1, the
        // second stop, is Railway Station.
        timetable.pickupPointsTab.performClick();
        until(() -> count(timetable.routeRecyclerView) > 0);
        assertEquals(6, count(timetable.routeRecyclerView));
        View railway = row(timetable.routeRecyclerView, 1);
        assertEquals(List.of("Railway Station"), texts(railway));

        railway.findViewById(R.id.cl_PickupLocationAdapter_PickupLocationRow).performClick();
        // A stop tapped inside a timetable opens the routes through that stop. Row 2 is route 4A,
        // and its own timetable then loads, starting at 07:00.
        RouteListFromTimeTableActivity via = follow(timetable, RouteListFromTimeTableActivity.class);
        until(() -> count(via.routesList) > 0);
        assertEquals("Railway Station", via.titleText.getText().toString());
        // routes 1, 2 and 4A stop there
        assertEquals(3, count(via.routesList));
        assertEquals("4A", texts(row(via.routesList, 2)).get(0));

        row(via.routesList, 2).findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow).performClick();
        RouteTimeTableActivity again = follow(via, RouteTimeTableActivity.class);
        until(() -> count(again.morningShiftList) > 0);
        assertEquals("Airport Road - Industrial Estate", again.titleText.getText().toString());
        assertEquals("07:00", texts(row(again.morningShiftList, 0)).get(0));
    }

    @Test
    public void routesBetweenTwoStops() throws Exception {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.searchRoutesCard.performClick();
        SearchRouteActivity search = follow(rmts, SearchRouteActivity.class);
        // The stop list arrives after the screen opens. Its twenty entries match the count on the
        // pickup-points screen.
        until(() -> !search.stopList.isEmpty());
        assertEquals(20, search.stopList.size());

        // Only a prefix is typed into each field. The assertions below show each field resolved to
        // a whole stop object, read back through fromStop and toStop.
        choose(search.fromET, "Lake");
        choose(search.toET, "Tower");
        assertEquals("Lake View", search.fromStop.getStopname());
        assertEquals("Tower Square", search.toStop.getStopname());
        search.searchButton.performClick();
        // The result list stays empty until the search reply arrives.
        until(() -> count(search.rv_RecyclerView) > 0);
        // only route 3 runs from Lake View to Tower Square
        assertEquals(1, count(search.rv_RecyclerView));
        assertEquals(List.of("3", "Lake View - Old Town"), texts(row(search.rv_RecyclerView, 0)));

        row(search.rv_RecyclerView, 0).findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow).performClick();
        RouteTimeTableActivity timetable = follow(search, RouteTimeTableActivity.class);
        until(() -> count(timetable.morningShiftList) > 0);
        assertEquals("Lake View - Old Town", timetable.titleText.getText().toString());
        assertEquals("06:30", texts(row(timetable.morningShiftList, 0)).get(0));
    }

    @Test
    public void pickupPointRoutesAndFavouriteStop() throws Exception {
        RouteListByStopActivity routes = marketYardRoutes();
        assertEquals("Market Yard", routes.titleText.getText().toString());
        // routes 1 and 6 call at Market Yard; each trip is a row with its time there
        assertTrue(count(routes.routesList) > 20);
        // Route 1 starts at 06:00 from its first stop and reaches Market Yard at 06:08, which
        // makes it the earliest row.
        assertEquals(List.of("1", "Central Bus Station - North Gate", "06:08"), texts(row(routes.routesList, 0)));

        // This tap makes Market Yard a favourite stop, and the toast confirms it.
        routes.favouriteButton.performClick();
        assertEquals(routes.getString(R.string.fav_bus_no_success_msg), toast());
    }

    @Test
    public void brtsRouteFaresAndTimings() throws Exception {
        BrtsDetailsActivity brts = brtsHub();
        brts.routesCard.performClick();
        BrtsBusRouteActivity route = follow(brts, BrtsBusRouteActivity.class);
        until(() -> count(route.resultView) > 0);
        // first to last BRTS station: each stop on the way with its fare and distance
        assertEquals(6, route.stopList.size());
        assertEquals(View.VISIBLE, route.resultView.getVisibility());
        assertEquals(6, count(route.resultView));
        assertEquals(List.of("BRTS Raiya Chowk", "6.0 Rs", "1.5 KM"), texts(row(route.resultView, 1)));

        brts.busTimingCard.performClick();
        BrtsBusTimingActivity timing = follow(brts, BrtsBusTimingActivity.class);
        until(() -> count(timing.timingRecyclerView) > 0);
        assertEquals(6, timing.brtsStops.size());
        // from now (08:30) onwards: 08:40 is the first bus at Gondal Chowk, every 20 minutes to 22:00
        assertEquals(41, count(timing.timingRecyclerView));
        assertEquals("08:40", texts(row(timing.timingRecyclerView, 0)).get(0));

        // The second choice lists the whole day: 06:00 to 22:00 is 960 minutes, 48 gaps and 49
        // buses. The list is reloaded, so the wait is on that exact count.
        timing.secondChoiceButton.performClick();
        until(() -> count(timing.timingRecyclerView) == 49);
        assertEquals(49, count(timing.timingRecyclerView));
        assertEquals("06:00", texts(row(timing.timingRecyclerView, 0)).get(0));
    }

    @Test
    public void serviceNumberRecentSearchesAndFavourite() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlServiceNumber).performClick();
        TrackBusServiceNoActivity track = follow(home, TrackBusServiceNoActivity.class);
        // A fresh install has no recent searches yet, so the no-recent text shows.
        assertEquals(View.VISIBLE, track.noRecentText.getVisibility());

        // Two searches, 4A and then 3. The newer one, 3, sits in row 0, and the header counts two.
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

        // The first tap saves the service number as a favourite. A second tap on the same number
        // gets the already-exists message instead.
        track.filterButton.performClick();
        assertEquals(track.getString(R.string.fav_service_no_success_msg), toast());
        track.filterButton.performClick();
        assertEquals(track.getString(R.string.fav_service_no_exists_msg), toast());

        // kept on the device: the screen opened again lists them
        track.finish();
        // The screen is finished and opened again from Home, which shows the recent searches were
        // stored rather than held by the finished activity.
        home.findViewById(R.id.rlServiceNumber).performClick();
        TrackBusServiceNoActivity reopened = follow(home, TrackBusServiceNoActivity.class);
        assertEquals("Top (2) Recent Search", reopened.totalCountText.getText().toString());
    }

    // A favourite route and stop, kept on the device, open their screens again from Favourites
    @Test
    public void favouritesOpenTheirRouteAndStopAgain() throws Exception {
        // Two journeys run in one process. Route 1 becomes a favourite route, then a second new
        // Home leads to Market Yard, which becomes a favourite stop.
        RouteTimeTableActivity timetable = routeOneTimetable();
        timetable.favouriteIcon.performClick();
        assertEquals(timetable.getString(R.string.fav_route_success_msg), toast());
        RouteListByStopActivity stop = marketYardRoutes();
        stop.favouriteButton.performClick();

        // Favourites opens from a newly built Home. Its pager pages 0, 1 and 2 hold
        // routesFragment, busStopsFragment and specificTripsFragment, one for each of the three
        // tabs.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rlMyFavourites).performClick();
        FavouritesActivity favourites = follow(home, FavouritesActivity.class);
        // The routes page is shown first. Its saved row opens route 1's timetable again, starting
        // at 06:00.
        until(() -> count(favourites.routesFragment.recyclerView) > 0);
        assertEquals(3, favourites.tabLayout.getTabCount());
        assertEquals(List.of("Central Bus Station - North Gate"), texts(row(favourites.routesFragment.recyclerView, 0)));

        row(favourites.routesFragment.recyclerView, 0).findViewById(R.id.cl_FavouriteRouteAdapter_RouteRow).performClick();
        RouteTimeTableActivity route = follow(favourites, RouteTimeTableActivity.class);
        until(() -> count(route.morningShiftList) > 0);
        assertEquals("Central Bus Station - North Gate", route.titleText.getText().toString());
        assertEquals("06:00", texts(row(route.morningShiftList, 0)).get(0));

        // Page 1 holds the favourite stops. Its list fills only after the page is selected, so the
        // adapter count is waited on.
        favourites.viewPager.setCurrentItem(1);
        until(() -> favourites.busStopsFragment.listView.getAdapter().getCount() > 0);
        View stopRow = row(favourites.busStopsFragment.listView, 0);
        assertEquals(List.of("Market Yard"), texts(stopRow));
        stopRow.findViewById(R.id.cl_llMain).performClick();
        // the stop kept is Market Yard, id 3, not its empty destination
        assertEquals("3", SessionHelper.getEncryptedPrefs(favourites).getString("STATIONID", ""));
        RouteListByStopActivity routes = follow(favourites, RouteListByStopActivity.class);
        until(() -> count(routes.routesList) > 0);
        assertEquals("Market Yard", routes.titleText.getText().toString());
        assertEquals(List.of("1", "Central Bus Station - North Gate", "06:08"), texts(row(routes.routesList, 0)));
    }

    // A trip kept as a favourite on the city booking screen opens that screen again with its stops
    @Test
    public void favouriteTripOpensBookingAgain() throws Exception {
        // Favourite trips are saved on the booking screen, which needs a logged-in user, so this
        // test begins with loginAs rather than startAtHome.
        HomeActivity home = loginAs(EMAIL, PASSWORD);
        RMTSPaymentActivity booking = cityBooking(home);
        pickStop(booking, booking.fromStationButton, "Central Bus Station");
        pickStop(booking, booking.toStationButton, "Market Yard");
        // Checking the box saves the trip with both chosen stops. The stored trip is later listed
        // as from - to.
        booking.favouriteCheckBox.setChecked(true);
        assertEquals(booking.getString(R.string.fav_trip_success_msg), toast());

        home.findViewById(R.id.rlMyFavourites).performClick();
        FavouritesActivity favourites = follow(home, FavouritesActivity.class);
        // Page 2 holds the favourite trips.
        favourites.viewPager.setCurrentItem(2);
        until(() -> favourites.specificTripsFragment.listView.getAdapter().getCount() > 0);
        View trip = row(favourites.specificTripsFragment.listView, 0);
        assertEquals(List.of("Central Bus Station - Market Yard"), texts(trip));
        trip.findViewById(R.id.cl_FavouriteRouteAdapter_RouteRow).performClick();
        RMTSPaymentActivity again = follow(favourites, RMTSPaymentActivity.class);
        // The reopened booking screen restores the checkbox and the destination only after it
        // opens, so the test waits for both.
        until(() -> again.favouriteCheckBox.isChecked() && "Market Yard".equals(again.toStationName.getText().toString()));
        assertEquals("Central Bus Station", again.fromStationName.getText().toString());
        assertEquals("Market Yard", again.toStationName.getText().toString());
        assertTrue(again.favouriteCheckBox.isChecked());
    }

    @Test
    public void routeSearchNeedsTwoDifferentStops() throws Exception {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.searchRoutesCard.performClick();
        SearchRouteActivity search = follow(rmts, SearchRouteActivity.class);
        // Each refusal has its own toast, checked in the order the screen tests them: first the
        // from stop, then the to stop, then whether the two differ.
        search.searchButton.performClick();
        assertEquals("Select From", toast());
        choose(search.fromET, "Lake");
        search.searchButton.performClick();
        assertEquals("Select To", toast());
        choose(search.toET, "Lake");
        search.searchButton.performClick();
        assertEquals("Select different stops", toast());
        // The result list has no adapter, so a refused search never filled any results.
        quiet();
        assertNull(search.rv_RecyclerView.getAdapter());
    }

    @Test
    public void routeListNarrowsByName() throws Exception {
        RmtsDetailsActivity rmts = cityRoutesHub();
        rmts.routesCard.performClick();
        RouteListActivity list = follow(rmts, RouteListActivity.class);
        until(() -> count(list.routesList) > 0);
        // The filter ignores case: lower-case lake finds only route 3, Lake View - Old Town.
        list.searchInput.setText("lake");
        until(() -> count(list.routesList) == 1);
        assertEquals(1, count(list.routesList));
        assertEquals(List.of("3", "Lake View - Old Town"), texts(row(list.routesList, 0)));
    }

    @Test
    public void serviceNumberIsRequired() throws Exception {
        HomeActivity home = startAtHome();
        home.findViewById(R.id.rlServiceNumber).performClick();
        TrackBusServiceNoActivity track = follow(home, TrackBusServiceNoActivity.class);
        // Two spaces count as no entry. Both the track button and the favourite button refuse
        // them, and no recent search is recorded.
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
        // A second tap on the same icon or button takes the favourite back off, with its own
        // removed message.
        timetable.favouriteIcon.performClick();
        timetable.favouriteIcon.performClick();
        assertEquals(timetable.getString(R.string.route_removed_from_favourite), toast());
        RouteListByStopActivity stop = marketYardRoutes();
        stop.favouriteButton.performClick();
        stop.favouriteButton.performClick();
        assertEquals(stop.getString(R.string.stop_removed_from_favourite), toast());

        // A new Home and Favourites show only what was stored. The empty views are checked once
        // both fragments have resumed, when their contents are settled.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rlMyFavourites).performClick();
        FavouritesActivity favourites = follow(home, FavouritesActivity.class);
        until(() -> favourites.routesFragment.isResumed() && favourites.busStopsFragment.isResumed());
        assertEquals(View.VISIBLE, favourites.routesFragment.emptyView.getVisibility());
        assertEquals(View.VISIBLE, favourites.busStopsFragment.emptyView.getVisibility());
    }

    @Test
    public void brtsRouteRefusesTheSameStationTwice() throws Exception {
        BrtsDetailsActivity brts = brtsHub();
        brts.routesCard.performClick();
        BrtsBusRouteActivity route = follow(brts, BrtsBusRouteActivity.class);
        until(() -> count(route.resultView) > 0);
        // Index 0 of the destination spinner names the same station as the origin. The screen
        // refuses this with a toast and hides the result list it had shown.
        route.toStopSpinner.setSelection(0);
        until(() -> route.getString(R.string.stations_should_different).equals(toast()));
        assertEquals(route.getString(R.string.stations_should_different), toast());
        assertEquals(View.GONE, route.resultView.getVisibility());
    }
}

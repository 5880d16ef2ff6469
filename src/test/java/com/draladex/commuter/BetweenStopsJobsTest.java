/*
 * Drives the commuter app's bus-finding screens end to end under Robolectric, starting each test
 * from the home screen. Stops chosen in the stop picker feed a between-stops search, whose rows
 * lead to connections and trip details. A stop screen, opened with its stop written to encrypted
 * session prefs, shows running and scheduled buses with filters. Route tracking goes from a
 * filtered route list to the buses on one route, a trip and a timetable. The helpers pickStop,
 * searchCentralToGandhi and openStop set up the screen states that several tests share, and text,
 * selectSpinnerItem and answered read or set single widgets.
 */
package com.draladex.commuter;

import static com.draladex.commuter.Walk.count;
import static com.draladex.commuter.Walk.follow;
import static com.draladex.commuter.Walk.forResult;
import static com.draladex.commuter.Walk.fromDrawer;
import static com.draladex.commuter.Walk.launchFromDrawer;
import static com.draladex.commuter.Walk.later;
import static com.draladex.commuter.Walk.quiet;
import static com.draladex.commuter.Walk.settle;
import static com.draladex.commuter.Walk.shownTexts;
import static com.draladex.commuter.Walk.startAtHome;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draladex.R;
import com.draladex.commuter.activity.BusTimeTableActivity;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.TripDetailsActivity;
import com.draladex.commuter.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.draladex.commuter.activity.bus_between_two_location.EndToEndConnectionActivity;
import com.draladex.commuter.activity.bus_between_two_location.FilterStopsFromListActivity;
import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.draladex.commuter.activity.bus_between_two_location.ServiceTypeListActivity;
import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.draladex.commuter.activity.track_by_route_number.SearchedRouteListActivity;
import com.draladex.commuter.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.draladex.commuter.api.bean.BusFilter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.SessionHelper;

/**
 * Buses between two stops, buses at a stop, buses on a route.
 * The stand-in's clock is fixed at 08:10, when some trips run and the rest of the day is timetable.
 */
@RunWith(RobolectricTestRunner.class)
public class BetweenStopsJobsTest {

    /**
     * JUnit applies this rule around every test method, so each test gets the same setup from
     * Walk.freshProcess. Expected values below depend on the instant passed here, such as the
     * 08:45 first departure and which buses count as running.
     */
    @Rule
    public final TestRule process = Walk.freshProcess("2024-05-01T08:10");

    /** In the stop picker: types part of a name and taps the only stop left. */
    static void pickStop(BusBetweenTwoLocationActivity between, View button, String typed) throws Exception {
        button.performClick();
        forResult(between, FilterStopsFromListActivity.class, picker -> {
            // The filter text is set only after the adapter holds stops, so the narrowing acts on
            // a loaded list and not on an empty one.
            until(() -> picker.adapter.getItemCount() > 0);
            picker.filterEditText.setText(typed);
            // The typed part must leave exactly one row, for example "lake" leaves only Lake View.
            // The assert repeats the check so the test fails here, with the actual count, if more
            // rows still match.
            until(() -> picker.stopsList.getChildCount() == 1);
            assertEquals(1, picker.stopsList.getChildCount());
            // The tap goes to the row's stop button view, not to the row itself.
            picker.stopsList.getChildAt(0).findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn).performClick();
        });
    }

    /**
     * The cast throws ClassCastException for any view that is not a TextView, so callers pass only
     * text views.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void selectSpinnerItem(Spinner spinner, String item) {
        // Items are compared through String.valueOf, so adapters holding objects are matched by
        // their toString form. The first matching position wins.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                // later(300) runs before returning, so the caller's next step (usually the apply
                // button) comes after the selection.
                later(300);
                return;
            }
        }
        // Reached only when no item matches. The message carries the adapter's string form to show
        // what was offered.
        throw new AssertionError(item + " not offered in " + spinner.getAdapter());
    }

    /**
     * Home -> drawer "bus between stops" -> from Lake View, to Railway Station (picked from the stop list),
     * service type City -> Search: the scheduled journeys, with a change at Central Bus Station -> the connection's
     * two trips -> the second trip's details.
     */
    @Test
    public void busesBetweenTwoStopsWithConnectedTrips() throws Exception {
        // fromDrawer opens the screen through the home drawer's menu item, not by building the
        // activity directly.
        BusBetweenTwoLocationActivity between = fromDrawer(startAtHome(), R.id.nav_bus_between_stops, BusBetweenTwoLocationActivity.class);
        pickStop(between, between.fromStationBtn, "lake");
        pickStop(between, between.toStationBtn, "rail");
        assertEquals("Lake View", text(between.fromStationText));
        assertEquals("Railway Station", text(between.toStationText));

        between.filterServiceText.performClick();
        forResult(between, ServiceTypeListActivity.class, types -> {
            until(() -> types.serviceList.getChildCount() > 0);
            assertEquals(3, types.serviceList.getChildCount());
            types.serviceList.getChildAt(0).findViewById(R.id.cb_BusServicesListAdapter_BusServiceName).performClick();
            types.doneBtn.performClick();
        });
        // The summary counts the checked types, so one tick gives "1 service type selected".
        assertEquals("1 service type selected", text(between.filterServiceText));
        assertEquals("City", text(between.serviceNamesText));

        between.searchBusBtn.performClick();
        SearchRouteBetweenStationsActivity search = follow(between, SearchRouteBetweenStationsActivity.class);
        until(() -> search.routeList.getChildCount() > 0);
        // The chosen City type reaches the search screen as the string extra serviceId "1".
        assertEquals("1", search.getIntent().getStringExtra("serviceId"));
        // Only the format is checked, a number in parentheses such as "(12)", because the number
        // of scheduled journeys is not fixed here.
        assertTrue(search.scheduleCountView.getText().toString().matches("\\(\\d+\\)"));
        View first = search.routeList.getChildAt(0);
        List<String> row = shownTexts(first);
        // The first row is a journey with a change: the overall pair plus two legs that meet at
        // Central Bus Station.
        assertEquals("Route 3", row.get(0));
        assertTrue(row.contains("Lake View - Railway Station"));
        assertTrue(row.contains("Lake View-Central Bus Station"));
        assertTrue(row.contains("Central Bus Station-Railway Station"));
        // The first row leaves at 08:45, after the 08:10 instant set by the rule.
        assertEquals("08:45", text(first.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt)));

        first.findViewById(R.id.ll_SearchRouteBetweenStationsAdapter).performClick();
        EndToEndConnectionActivity connection = follow(search, EndToEndConnectionActivity.class);
        until(() -> connection.binding.tripsList.getChildCount() > 0);
        // The connection screen lists the journey's two trips. The second one (index 1) ends at
        // Railway Station.
        assertEquals(2, connection.binding.tripsList.getChildCount());
        assertTrue(shownTexts(connection.binding.tripsList.getChildAt(1)).contains("Railway Station"));
        connection.binding.tripsList.getChildAt(1).performClick();
        TripDetailsActivity trip = follow(connection, TripDetailsActivity.class);
        quiet();
        // The second leg is route 1 from Central Bus Station at 09:30, which is later than the
        // 08:45 departure of the first leg.
        assertEquals("1", text(trip.serviceNoTxt));
        assertEquals("Central Bus Station", text(trip.fromStationNameTxt));
        assertEquals("09:30", text(trip.scheduledStartTxt));
    }

    /** Home -> drawer "bus between stops" -> from Central Bus Station to Gandhi Park -> Search, its schedule in. */
    static SearchRouteBetweenStationsActivity searchCentralToGandhi() throws Exception {
        // Unlike the first test, no service type is chosen before the search.
        BusBetweenTwoLocationActivity between = fromDrawer(startAtHome(), R.id.nav_bus_between_stops, BusBetweenTwoLocationActivity.class);
        pickStop(between, between.fromStationBtn, "central");
        pickStop(between, between.toStationBtn, "gandhi");
        between.searchBusBtn.performClick();
        SearchRouteBetweenStationsActivity search = follow(between, SearchRouteBetweenStationsActivity.class);
        // The helper returns only once scheduleStations has entries, so callers can read the
        // schedule and its first journey at once.
        until(() -> !search.scheduleStations.isEmpty());
        return search;
    }

    /** The running tab lists the buses now on the way to the from stop (direct routes only). */
    @Test
    public void runningBusesBetweenTwoStops() throws Exception {
        SearchRouteBetweenStationsActivity search = searchCentralToGandhi();
        search.runningTabBtn.performClick();
        // This waits on row content rather than a row count, because routeList already holds the
        // schedule rows from the search. A count check would pass before the running rows appear.
        until(() -> shownTexts(search.routeList.getChildAt(0)).contains("City AC"));
        // selectedTab is a static field on the activity class, so the tab index is read from the
        // class and not from this instance.
        assertEquals(1, SearchRouteBetweenStationsActivity.selectedTab);
        // Only one bus is running towards the from stop on a direct route.
        assertEquals("(1)", text(search.runningCountView));
        List<String> row = shownTexts(search.routeList.getChildAt(0));
        assertEquals("Route 4A", row.get(0));
        assertTrue(row.contains("City AC"));
        assertTrue(row.contains("Airport Road - Industrial Estate"));

        // the running tab's filter offers the bus types and routes of the running buses
        search.filterBtn.performClick();
        until(() -> search.runningFilterDialog.isShowing());
        assertTrue(search.runningFilterDialog.isShowing());
        Spinner busType = search.runningFilterDialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_BusType);
        selectSpinnerItem(busType, "City AC");
        Spinner routeNo = search.runningFilterDialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_ServiceNo);
        selectSpinnerItem(routeNo, "4A");
        search.runningFilterDialog.findViewById(R.id.ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn).performClick();
        quiet();
        // The one running bus matches both choices, so the count stays "(1)" after applying.
        assertEquals("(1)", text(search.runningCountView));
        // The choices are kept in the BusFilter running-filter instance. Route "4A" is stored as
        // route id 4, and the City AC type is stored as service type "2".
        assertEquals(4, BusFilter.getRunningBusFilterInstance().getSelectedRouteId());
        assertEquals("2", BusFilter.getRunningBusFilterInstance().getSelectedServiceType());

        search.routeList.getChildAt(0).findViewById(R.id.ll_SearchRouteBetweenStationsAdapter).performClick();
        // getNextStartedActivity returns the intent recorded by the click without starting
        // TripDetailsActivity. The tripId extra defaults to 0 when absent, so a missing extra
        // fails the comparison.
        Intent trip = shadowOf(search).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(search.runningStations.get(0).getTripId(), trip.getIntExtra("tripId", 0));
    }

    /** Time-range filter: on the schedule tab, the 10:00-14:00 range keeps only journeys leaving then. */
    @Test
    public void timeRangeFilterNarrowsTheSchedule() throws Exception {
        SearchRouteBetweenStationsActivity search = searchCentralToGandhi();
        // This precondition makes sure the filter has something to remove. Times are "HH:mm"
        // strings compared lexically, which works because hours are zero-padded: "09:30" sorts
        // before "10:00".
        assertTrue(search.scheduleStations.get(0).getSourceTime().compareTo("10:00") < 0);

        search.filterBtn.performClick();
        RecyclerView grid = search.scheduleFilterDialog.findViewById(R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid);
        until(() -> grid.getChildCount() > 0);
        View range = null;
        // Any cell whose texts include "10:00-14:00" is taken, and a later match overwrites an
        // earlier one. range stays null if no cell offers that range.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shownTexts(grid.getChildAt(i)).contains("10:00-14:00")) range = grid.getChildAt(i);
        }
        assertNotNull("the server's time ranges are offered", range);
        range.findViewById(R.id.ll_TimeIntervalForDialogAdapter_TimeSet).performClick();
        search.scheduleFilterDialog.findViewById(R.id.ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn).performClick();
        quiet();
        // Applying the filter closes the dialog.
        assertFalse(search.scheduleFilterDialog.isShowing());
        assertFalse(search.scheduleStations.isEmpty());
        for (int i = 0; i < search.scheduleStations.size(); i++) {
            String leaves = search.scheduleStations.get(i).getSourceTime();
            // Both ends are inclusive, so a journey leaving at "14:00" passes and one at "14:05"
            // fails. The failure message is the offending time.
            assertTrue(leaves, leaves.compareTo("10:00") >= 0 && leaves.compareTo("14:00") <= 0);
        }
    }

    /** Recent searches: a search is listed when the screen shows again, and a tap on it repeats it. */
    @Test
    public void recentSearchRepeatsTheSearch() throws Exception {
        ActivityController<BusBetweenTwoLocationActivity> screen = launchFromDrawer(startAtHome(), R.id.nav_bus_between_stops, BusBetweenTwoLocationActivity.class);
        BusBetweenTwoLocationActivity between = screen.get();
        pickStop(between, between.fromStationBtn, "lake");
        pickStop(between, between.toStationBtn, "rail");
        between.searchBusBtn.performClick();
        follow(between, SearchRouteBetweenStationsActivity.class);
        quiet();
        // Leaving and returning to the screen is simulated through pause, stop, restart, start and
        // resume. The recent-search list is read after this cycle, not right after the search.
        screen.pause().stop().restart().start().resume();
        until(() -> between.recentSearchList.getChildCount() > 0);
        // The stops picked before the search are not kept after returning, and the recent list is
        // what remains.
        assertEquals("", text(between.fromStationText));
        assertTrue(text(between.recentCountText).matches("Top recent searches \\(\\d+\\)"));
        View recent = between.recentSearchList.getChildAt(0);
        // The recent entry joins the names with "-" and no spaces, unlike the "Lake View - Railway
        // Station" form in the search rows.
        assertEquals("Lake View-Railway Station", text(recent.findViewById(R.id.tv_RecentSearchBusBetweenStation_StationNames)));

        recent.findViewById(R.id.ll_RecentSearchBusBetweenStationsAdapter_Btn).performClick();
        SearchRouteBetweenStationsActivity again = follow(between, SearchRouteBetweenStationsActivity.class);
        until(() -> !again.scheduleStations.isEmpty());
        // The repeated search carries station ids 6 and 2, the same ids that Lake View and Railway
        // Station have in the swap test below.
        assertEquals(6, again.fromStationId);
        assertEquals(2, again.toStationId);
        assertEquals("Lake View", text(again.fromStationView));
        assertFalse(again.scheduleStations.isEmpty());
    }

    /** Rules: a search needs both stops (from first), and a swap needs both. */
    @Test
    public void searchAndSwapNeedBothStops() throws Exception {
        BusBetweenTwoLocationActivity between = fromDrawer(startAtHome(), R.id.nav_bus_between_stops, BusBetweenTwoLocationActivity.class);
        between.searchBusBtn.performClick();
        // The from stop is checked first, so with neither stop set the message names only the from
        // station.
        assertEquals("Please select the from station", ShadowToast.getTextOfLatestToast());
        between.swipeBtn.performClick();
        assertEquals("Please select from and to stations to swap", ShadowToast.getTextOfLatestToast());
        pickStop(between, between.fromStationBtn, "lake");
        shadowOf(between).clearNextStartedActivities();
        between.searchBusBtn.performClick();
        assertEquals("Please select the to station", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(between).getNextStartedActivity());

        pickStop(between, between.toStationBtn, "rail");
        // Swapping exchanges both the shown names and the station objects: from becomes Railway
        // Station (id "2") and to becomes Lake View (id "6").
        between.swipeBtn.performClick();
        assertEquals("Railway Station", text(between.fromStationText));
        assertEquals("2", between.fromStation.getStationId());
        assertEquals("Lake View", text(between.toStationText));
        assertEquals("6", between.toStation.getStationId());
    }

    /** Stop picker: the typed text narrows the list; the close button clears it and every stop shows again. */
    @Test
    public void stopPickerFiltersByName() throws Exception {
        BusBetweenTwoLocationActivity between = fromDrawer(startAtHome(), R.id.nav_bus_between_stops, BusBetweenTwoLocationActivity.class);
        between.fromStationBtn.performClick();
        forResult(between, FilterStopsFromListActivity.class, picker -> {
            until(() -> picker.adapter.getItemCount() > 0);
            int all = picker.adapter.getItemCount();
            assertTrue(all > 20);
            // Uppercase "STATION" still matches "Central Bus Station" and "Railway Station", so
            // the narrowing ignores case.
            picker.filterEditText.setText("STATION");
            until(() -> picker.stopsList.getChildCount() == 2);
            assertEquals(List.of("Central Bus Station", "Railway Station"), shownTexts(picker.stopsList));
            // closeBtn clears the filter, and the adapter goes back to the full count taken before
            // typing.
            picker.closeBtn.performClick();
            until(() -> picker.adapter.getItemCount() == all);
            assertEquals(all, picker.adapter.getItemCount());
            // Leaving through homeBtn picks no stop, so fromStation stays null on the between
            // screen.
            picker.homeBtn.performClick();
        });
        assertEquals(null, between.fromStation);
    }

    /** The stop screen as StopActivity opens it for a tapped stop (the stop is in the session prefs). */
    /** Whether a tab of the stop screen shows its answer: its list, or that there is none. */
    static boolean answered(View list, View none) {
        return list.getVisibility() == View.VISIBLE || none.getVisibility() == View.VISIBLE;
    }

    static TotalNoOfBusesActivity openStop(String id, String name) {
        HomeActivity home = startAtHome();
        // The prefs are written before buildActivity because setup() runs the activity through
        // create, start and resume. The screen must find the stop already stored when it starts.
        SessionHelper.getEncryptedPrefs(home).edit().putString("STATIONID", id).putString("STATIONNAME", name).apply();
        // The stop's name is also passed as the stationName extra, together with flag "1".
        TotalNoOfBusesActivity stop = Robolectric.buildActivity(TotalNoOfBusesActivity.class, new Intent(home, TotalNoOfBusesActivity.class)
                .putExtra("stationName", name).putExtra("flag", "1")).setup().get();
        // The helper returns once the running tab shows either its list or its empty view, so
        // callers can read the running buses right away.
        until(() -> answered(stop.runningBusesFragment.listView, stop.runningBusesFragment.emptyView));
        return stop;
    }

    /**
     * The stop Central Bus Station: running buses on the way to it, then the scheduled arrivals filtered
     * to those going to North Gate, then a trip's details.
     */
    @Test
    public void busesAtAStopScheduledAndRunning() throws Exception {
        TotalNoOfBusesActivity stop = openStop("1", "Central Bus Station");
        assertEquals("Central Bus Station", text(stop.toolbarTitle));
        ListView running = stop.runningBusesFragment.listView;
        assertEquals(View.VISIBLE, running.getVisibility());
        List<String> routes = new ArrayList<>();
        // Route numbers are read from the fragment's schedules list by the ListView's index, so
        // the two lists must be the same length.
        for (int i = 0; i < running.getCount(); i++) routes.add(stop.runningBusesFragment.schedules.get(i).getRouteNo());
        // Two buses are running towards Central Bus Station, listed as route 4A and then route 3.
        assertEquals(List.of("4A", "3"), routes);

        // Selecting tab 0 moves the pager to its first page, the scheduled arrivals. The full
        // count taken here is the baseline for the filter.
        stop.tabLayout.getTabAt(0).select();
        quiet();
        assertEquals(0, ((ViewPager) stop.findViewById(R.id.pager)).getCurrentItem());
        int all = stop.scheduleArrivalFragment.schedules.size();
        assertTrue(all > 20);

        stop.filterButton.performClick();
        // settle() runs before the spinner is read, so the dialog's destination choices are in
        // place.
        settle();
        selectSpinnerItem(stop.spDestinationType, "North Gate");
        stop.txtapplyFilter.performClick();
        quiet();
        assertFalse(stop.dialog.isShowing());
        List<String> going = new ArrayList<>();
        for (int i = 0; i < stop.scheduleArrivalFragment.schedules.size(); i++) {
            going.add(stop.scheduleArrivalFragment.schedules.get(i).getRouteNo());
        }
        assertFalse(going.isEmpty());
        assertTrue(going.size() < all);
        // Filtering by North Gate leaves a non-empty, smaller list in which every arrival is route
        // 1. The message lists the routes on failure.
        assertTrue(going.toString(), going.stream().allMatch(r -> r.equals("1")));

        ListView arrivals = stop.scheduleArrivalFragment.listView;
        // The first row is built through the adapter's getView instead of taking a laid-out child,
        // so the check does not depend on the ListView's layout.
        View row = arrivals.getAdapter().getView(0, null, arrivals);
        assertEquals("Route 1", text(row.findViewById(R.id.tvRouteNumber)));
        row.findViewById(R.id.lnRunningDetails).performClick();
        Intent trip = shadowOf(stop).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), trip.getComponent().getClassName());
        // The trip started from the row carries the first filtered arrival's trip id.
        assertEquals(stop.scheduleArrivalFragment.schedules.get(0).getTripid(), trip.getIntExtra("tripId", 0));
    }

    /** Time filter: the "next 30 minutes" chip keeps only the arrivals due by then. */
    @Test
    public void stopTimeFilterKeepsArrivalsDueSoon() throws Exception {
        TotalNoOfBusesActivity stop = openStop("1", "Central Bus Station");
        stop.tabLayout.getTabAt(0).select();
        quiet();
        int all = stop.scheduleArrivalFragment.schedules.size();
        stop.filterButton.performClick();
        until(() -> stop.recyclerView.getChildCount() > 0);
        View chip = null;
        for (int i = 0; i < stop.recyclerView.getChildCount(); i++) {
            // contains compares whole strings, so the chip must show exactly "30", not merely text
            // that includes it.
            if (shownTexts(stop.recyclerView.getChildAt(i)).contains("30")) chip = stop.recyclerView.getChildAt(i);
        }
        assertNotNull("the waiting times are offered", chip);
        chip.findViewById(R.id.ll_30min).performClick();
        stop.txtapplyFilter.performClick();
        quiet();
        int soon = stop.scheduleArrivalFragment.schedules.size();
        // The chip must remove some arrivals but not all of them.
        assertTrue(soon > 0 && soon < all);
        for (int i = 0; i < soon; i++) {
            String eta = stop.scheduleArrivalFragment.schedules.get(i).getEta();
            // Each ETA must read "N min" with N at most 30, for example "25 min" gives 25. Any
            // other format fails, either through endsWith or because parseInt throws.
            assertTrue(eta, eta.endsWith(" min") && Integer.parseInt(eta.replace(" min", "")) <= 30);
        }
    }

    /** The stop is saved as a favourite once; a second tap says it is there already. */
    @Test
    public void favouriteStopOnce() throws Exception {
        // A different stop from the other stop tests is used. The first tap adds it to favourites,
        // and the second must report that it is already there.
        TotalNoOfBusesActivity stop = openStop("3", "Market Yard");
        stop.iv_favorite.performClick();
        assertEquals("Bus stop added to favourites", ShadowToast.getTextOfLatestToast());
        stop.iv_favorite.performClick();
        assertEquals("Bus stop is already in favourites", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Home -> drawer "track by route" -> the route list, narrowed by "lake" to route 3 -> the buses of
     * route 3 -> a bus's trip details; the route's timetable from the same screen.
     */
    @Test
    public void busesOnARoute() throws Exception {
        TrackBusByRoutesActivity routes = fromDrawer(startAtHome(), R.id.nav_track_by_route, TrackBusByRoutesActivity.class);
        until(() -> count(routes.binding.routesList) > 0);
        // The unfiltered route list holds seven routes. count and the adapter's item count are
        // checked before any typing.
        assertEquals(7, routes.binding.routesList.getAdapter().getItemCount());
        routes.binding.routeEditText.setText("lake");
        until(() -> routes.binding.routesList.getChildCount() == 1);
        // "lake" leaves only route 3, whose row shows its number and then its end points.
        assertEquals(List.of("3", "Lake View - Old Town"), shownTexts(routes.binding.routesList));

        routes.binding.routesList.getChildAt(0).performClick();
        SearchedRouteListActivity buses = follow(routes, SearchedRouteListActivity.class);
        until(() -> buses.binding.routesList.getChildCount() > 0);
        assertEquals(View.VISIBLE, buses.binding.routesList.getVisibility());
        // Route 3 has more than ten buses. The first row's times 06:30 and 06:58 belong to its
        // earliest trip.
        assertTrue(buses.routeList.size() > 10);
        List<String> first = shownTexts(buses.binding.routesList.getChildAt(0));
        assertEquals("Route 3", first.get(0));
        assertTrue(first.contains("06:30"));
        assertTrue(first.contains("06:58"));

        buses.binding.routesList.getChildAt(0).performClick();
        TripDetailsActivity trip = follow(buses, TripDetailsActivity.class);
        quiet();
        // Tapping that first bus opens its trip: route 3, scheduled to start at 06:30.
        assertEquals("3", text(trip.serviceNoTxt));
        assertEquals("06:30", text(trip.scheduledStartTxt));

        // The toolbar's iv_filter view opens BusTimeTableActivity on this screen.
        buses.binding.toolbarView.findViewById(R.id.iv_filter).performClick();
        BusTimeTableActivity timetable = follow(buses, BusTimeTableActivity.class);
        quiet();
        // All texts in the timetable's window are collected, and the day's range must include
        // 06:30 and 20:00.
        List<String> times = shownTexts(timetable.getWindow().getDecorView());
        assertTrue(times.contains("06:30"));
        assertTrue(times.contains("20:00"));
    }

    /** The route is saved as a favourite once; a second tap says it is there already. */
    @Test
    public void favouriteRouteOnce() throws Exception {
        TrackBusByRoutesActivity routes = fromDrawer(startAtHome(), R.id.nav_track_by_route, TrackBusByRoutesActivity.class);
        // The test waits for at least two rows because it taps the second one, at index 1.
        until(() -> routes.binding.routesList.getChildCount() > 1);
        routes.binding.routesList.getChildAt(1).performClick();
        SearchedRouteListActivity buses = follow(routes, SearchedRouteListActivity.class);
        until(() -> buses.binding.routesList.getChildCount() > 0);
        View favourite = buses.binding.toolbarView.findViewById(R.id.iv_favourite);
        // The favourite icon shows on the buses screen. The first tap adds the route, and the
        // second reports it as already saved.
        assertEquals(View.VISIBLE, favourite.getVisibility());
        favourite.performClick();
        assertEquals("Route added to favourites", ShadowToast.getTextOfLatestToast());
        favourite.performClick();
        assertEquals("Route is already in favourites", ShadowToast.getTextOfLatestToast());
    }
}

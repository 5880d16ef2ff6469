package com.draladex.commuter;

import static com.draladex.commuter.Walk.choose;
import static com.draladex.commuter.Walk.follow;
import static com.draladex.commuter.Walk.fromDrawer;
import static com.draladex.commuter.Walk.quiet;
import static com.draladex.commuter.Walk.row;
import static com.draladex.commuter.Walk.startAtHome;
import static com.draladex.commuter.Walk.text;
import static com.draladex.commuter.Walk.texts;
import static com.draladex.commuter.Walk.toast;
import static com.draladex.commuter.Walk.today;
import static com.draladex.commuter.Walk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;
import com.draladex.commuter.activity.PlanJourney;
import com.draladex.commuter.activity.SearchByServiceNumber;
import com.draladex.commuter.activity.TrackByRoute;
import com.draladex.commuter.service.RefreshViewsService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.SessionHelper;
import stubs.Stubs;

/**
 * The journey planner (Home's drawer -> Plan journey), tracking a trip's bus on the map,
 * favourite routes, route issue reports, and vehicles by service number (the planner's Routes tab).
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerJobsTest {

    /** Each test a fresh process; the operator's clock: route 1's 08:30 bus has just left Central Bus Station. */
    @Rule
    public final TestRule process = Walk.freshProcess(today("08:30"));

    /** Home -> drawer "Plan journey", its station suggestions loaded. */
    static PlanJourney planner() {
        return planner(startAtHome());
    }

    static PlanJourney planner(HomeActivity home) {
        PlanJourney plan = fromDrawer(home, R.id.nav_plan_journey, PlanJourney.class);
        until(() -> plan.fromLocationView.getAdapter() != null);
        return plan;
    }

    /** The planner's Routes tab: the scheduled and running vehicles. */
    static SearchByServiceNumber serviceNumbers() {
        PlanJourney plan = planner();
        plan.routesLayout.performClick();
        return vehicles(plan);
    }

    /** The Routes tab's screen, its vehicles listed. */
    static SearchByServiceNumber vehicles(PlanJourney plan) {
        SearchByServiceNumber search = follow(plan, SearchByServiceNumber.class);
        until(() -> search.list_item.getAdapter().getCount() > 0);
        return search;
    }

    /** The tracking screen a tap opened, with its answers in (the trip's stops, then its route line). */
    static TrackByRoute tracking(Activity from) {
        TrackByRoute track = follow(from, TrackByRoute.class);
        quiet();
        return track;
    }

    /**
     * A guest's Home: the vehicle-number tile signs the device in as a guest (the user id the
     * favourite needs) and opens its screen; the user comes back to Home.
     */
    static HomeActivity guestHome() {
        HomeActivity home = startAtHome();
        home.rlVehicleNumber.performClick();
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(home).getNextStartedActivity());
        return home;
    }

    /** Routes tab -> the first vehicle: route 1's bus that left Central Bus Station at 08:30. */
    static TrackByRoute trackFirstVehicle() {
        return trackFirstVehicle(startAtHome());
    }

    static TrackByRoute trackFirstVehicle(HomeActivity home) {
        PlanJourney plan = planner(home);
        plan.routesLayout.performClick();
        SearchByServiceNumber search = vehicles(plan);
        row(search.list_item, 0).findViewById(R.id.ll_main).performClick();
        return tracking(search);
    }

    /** The report menu behind the info icon, then one of its six entries. */
    static Dialog report(TrackByRoute track, int entry) {
        track.infoIcon.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(entry).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertFalse(menu.isShowing());
        return report;
    }

    /** A finger tap on a marker as the map shows it (its icon stands above the position). */
    static void tap(TrackByRoute track, Marker marker) {
        View map = track.getSupportFragmentManager().findFragmentById(R.id.trackByRouteMap).getView();
        Point p = track.googleMap.getProjection().toScreenLocation(marker.getPosition());
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 10, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y - 10, 0));
    }

    static Marker marker(TrackByRoute track, String title) {
        for (Marker m : track.markers) if (title.equals(m.getTitle())) return m;
        throw new AssertionError("no marker " + title);
    }

    // plan a journey between two places and pick a bus
    @Test
    public void journeyWithOneChangeThenPickABusToTrack() throws Exception {
        PlanJourney plan = planner();
        choose(plan.fromLocationView, "Lake");
        choose(plan.toLocationView, "North");
        assertEquals("Lake View", plan.fromLocationView.getText().toString());
        plan.searchRouteButton.performClick();
        until(() -> plan.routeListView.getAdapter().getCount() > 0);

        // the result shows in place of the form; no route runs from Lake View to North Gate:
        // route 3 to Central Bus Station, then route 1
        assertEquals(1, plan.viewSwitcher.getDisplayedChild());
        assertEquals(1, plan.routeListView.getAdapter().getCount());
        View journey = row(plan.routeListView, 0);
        assertEquals(List.of("3", "Lake View - Central Bus Station", "1", "Central Bus Station - North Gate"), texts(journey));

        journey.findViewById(R.id.rllayout1).performClick();
        until(() -> ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).getAdapter().getCount() > 0);
        Dialog buses = ShadowDialog.getLatestDialog();
        assertEquals("Lake View-Central Bus Station", text(buses, R.id.tvtriptitle));
        ListView list = buses.findViewById(R.id.listView);
        assertTrue(list.getAdapter().getCount() > 0);
        View bus = row(list, 0);
        assertEquals("Lake View - Old Town", text(bus, R.id.routeNameTxt));
        String busNo = text(bus, R.id.burNumberTxt);

        list.performItemClick(bus, 0, 0);
        TrackByRoute track = tracking(plan);
        assertEquals("Lake View - Old Town", track.routeNameView.getText().toString());
        assertEquals(busNo, track.vehicleNoView.getText().toString());
        // the trip's eight stops, Lake View to Old Town
        assertEquals(8, track.busListView.getAdapter().getCount());
        assertEquals("Old Town", text(row(track.busListView, 7), R.id.tvstationname));
    }

    // search by service number and see a vehicle's details
    @Test
    public void serviceNumberSearchNarrowsTheVehiclesAndOpensOne() throws Exception {
        SearchByServiceNumber search = serviceNumbers();
        assertEquals(40, search.list_item.getAdapter().getCount());
        search.searchEdittext.setText("mavdi");
        until(() -> search.list_item.getAdapter().getCount() == 14);
        // only route 2's buses run to Mavdi Chowk; its 08:15 bus is on the way
        assertEquals(14, search.list_item.getAdapter().getCount());
        View vehicle = row(search.list_item, 0);
        assertEquals(List.of("Railway Station - Mavdi Chowk", "Running", "GJ03-BT-2202", "City"), texts(vehicle));

        vehicle.findViewById(R.id.ll_main).performClick();
        TrackByRoute track = tracking(search);
        assertEquals("Railway Station - Mavdi Chowk", track.routeNameView.getText().toString());
        assertEquals("GJ03-BT-2202", track.vehicleNoView.getText().toString());
        // 08:15 from Railway Station, a stop every 5 minutes: at Ring Road Junction now, Mavdi Chowk to come
        assertEquals(5, track.busListView.getAdapter().getCount());
        View passed = row(track.busListView, 3), coming = row(track.busListView, 4);
        assertEquals(List.of("Ring Road Junction", "Departed at", "08:30"), texts(passed));
        assertEquals(List.of("Mavdi Chowk", "Arrival at", "08:35"), texts(coming));
    }

    // track a route's bus on the map, with its route line and refresh
    @Test
    public void trackingDrawsStopsAndRouteLineAndRefreshMovesTheBus() throws Exception {
        TrackByRoute track = trackFirstVehicle();
        assertEquals("Central Bus Station - North Gate", track.routeNameView.getText().toString());
        // the bus and the five stops after the first
        assertEquals(6, track.markers.size());
        assertEquals(new LatLng(22.3039, 70.8022), track.busMarker.getPosition());
        List<Polyline> lines = ReflectionHelpers.getField(track.googleMap, "polylines");
        assertEquals(1, lines.size());
        assertEquals(new LatLng(22.326, 70.805), lines.get(0).getPoints().get(lines.get(0).getPoints().size() - 1));

        tap(track, marker(track, "Market Yard"));
        View map = track.getSupportFragmentManager().findFragmentById(R.id.trackByRouteMap).getView();
        assertTrue(texts(map).contains("Market Yard"));

        // eight minutes on, the refresh the screen's service sends moves the bus to Market Yard
        System.setProperty("stubs.now", LocalDate.now() + "T08:38");
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RefreshViewsService.class.getName(), started.getComponent().getClassName());
        ServiceController<RefreshViewsService> refresh = Robolectric.buildService(RefreshViewsService.class, started).create().startCommand(0, 1);
        try {
            until(() -> new LatLng(22.3165, 70.809).equals(track.busMarker.getPosition()));
            assertEquals(new LatLng(22.3165, 70.809), track.busMarker.getPosition());
            assertEquals(6, track.markers.size());
        } finally {
            refresh.destroy();
        }
    }

    // favourite a route
    @Test
    public void favouriteTheTrackedRouteOnce() throws Exception {
        TrackByRoute track = trackFirstVehicle(guestHome());
        track.favouriteIcon.performClick();
        until(() -> "Requested route has been set as favourites.".equals(text(ShadowDialog.getLatestDialog(), R.id.txttext)));
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(saved.isShowing());
        assertEquals("Requested route has been set as favourites.", text(saved, R.id.txttext));
        saved.dismiss();

        track.favouriteIcon.performClick();
        until(() -> "Route already saved as favourite".equals(toast()));
        assertEquals("Route already saved as favourite", toast());
    }

    // report an issue on a route: the six report types
    @Test
    public void eachOfTheSixReportsIsSentForTheRoute() throws Exception {
        TrackByRoute track = trackFirstVehicle(guestHome());
        int[] entries = {R.id.lnroutedidnotstop, R.id.crowdednessBtn, R.id.incidentBtn, R.id.driveratingBtn, R.id.cleanlinessBtn, R.id.temperatureBtn};
        String[] titles = {"Route didn't stop!", "Crowdedness", "Incident", "Driver's Rating", "Cleanliness", "Temperature"};
        String[] hints = {"When and where (street & number)", "Please specify station where you found crowd.", "Which incident did happen?",
                "How would rate driver?", "How clean the bus was?", "Was temperature maintained in bus?"};
        for (int i = 0; i < 6; i++) {
            ShadowToast.reset();
            Dialog report = report(track, entries[i]);
            assertEquals(titles[i], text(report, R.id.txtTitle));
            EditText description = report.findViewById(R.id.conditionEtxt);
            assertEquals(hints[i], description.getHint().toString());
            description.setText("  Report " + (i + 1) + " on route 1  ");
            report.findViewById(R.id.btnsend).performClick();
            assertFalse(report.isShowing());
            until(() -> "Thanks for your feedback!".equals(toast()));
            assertEquals("Thanks for your feedback!", toast());
        }
        // each report is sent as the device's signed-in user
        List<Map<String, Object>> reports = Stubs.table("reports");
        String userId = SessionHelper.getEncryptedPrefs(track).getString("USER_ID", "");
        assertFalse(userId.isEmpty());
        assertEquals(userId, String.valueOf(reports.get(reports.size() - 1).get("UserId")));
    }

    @Test
    public void reportNeedsADescription() throws Exception {
        TrackByRoute track = trackFirstVehicle();
        Dialog report = report(track, R.id.incidentBtn);
        ((EditText) report.findViewById(R.id.conditionEtxt)).setText("   ");
        report.findViewById(R.id.btnsend).performClick();
        assertEquals("Please enter description", toast());
        assertTrue(report.isShowing());
    }

    @Test
    public void searchNeedsTwoPickedPlacesInOrder() throws Exception {
        PlanJourney plan = planner();
        plan.searchRouteButton.performClick();
        assertEquals("Please select source location.", toast());
        plan.fromLocationView.setText("Lake View");
        plan.searchRouteButton.performClick();
        assertEquals("Please enter valid source location.", toast());
        choose(plan.fromLocationView, "Lake");
        plan.searchRouteButton.performClick();
        assertEquals("Please select destination location.", toast());
        plan.toLocationView.setText("Old Town");
        plan.searchRouteButton.performClick();
        assertEquals("Please enter valid destination location.", toast());
        assertEquals(0, plan.viewSwitcher.getDisplayedChild());
    }

    @Test
    public void swapNeedsBothPlacesThenSwapsThem() throws Exception {
        PlanJourney plan = planner();
        choose(plan.fromLocationView, "Lake");
        plan.swapStationButton.performClick();
        assertEquals("Please select source and destination", toast());
        choose(plan.toLocationView, "Tower");
        plan.swapStationButton.performClick();
        assertEquals("Tower Square", plan.fromLocationView.getText().toString());
        assertEquals("Lake View", plan.toLocationView.getText().toString());
        assertEquals(9, plan.sourceStation.getStationId());
        assertEquals(6, plan.destinationStation.getStationId());
        // the suggestions themselves are untouched by the swap
        choose(plan.fromLocationView, "Lake");
        assertEquals("Lake View", plan.sourceStation.getStationName());
        assertEquals(6, plan.sourceStation.getStationId());
    }

    @Test
    public void directJourneysAreARowEachAndBackReturnsToTheForm() throws Exception {
        PlanJourney plan = planner();
        choose(plan.fromLocationView, "Lake");
        choose(plan.toLocationView, "Tower");
        plan.searchRouteButton.performClick();
        until(() -> plan.routeListView.getAdapter().getCount() > 0);
        // route 3 runs straight there: its next three buses, each a row with no change
        assertEquals(3, plan.routeListView.getAdapter().getCount());
        View direct = row(plan.routeListView, 0);
        assertEquals(View.GONE, direct.findViewById(R.id.rllayout2).getVisibility());
        assertEquals("Lake View - Tower Square", text(direct, R.id.routeNameTxt));

        plan.onBackPressed();
        assertEquals(0, plan.viewSwitcher.getDisplayedChild());
        assertFalse(plan.isFinishing());
        plan.onBackPressed();
        assertTrue(plan.isFinishing());
    }

    @Test
    public void unsetHomeAndWorkShortcutsAskToSetThem() throws Exception {
        PlanJourney plan = planner();
        plan.homeButtonLayout.performClick();
        assertEquals("Please set home location", toast());
        plan.workButtonLayout.performClick();
        assertEquals("Please set work location", toast());
        assertEquals(null, plan.destinationStation);
    }
}

/*
 * Shows bus trips between two stops in two tabs, scheduled trips and running buses, each loaded
 * from a remote API using the stop ids from the launching intent and the current settings of that
 * tab's BusFilter singleton. onCreate reads the intent, loads time slots from a raw JSON resource,
 * wires the views and starts the schedule fetch. Tab clicks set the static selectedTab and then
 * fetch the matching list. Non-empty responses go through applyRouteResults, which caches the list
 * per tab, feeds the one shared SearchRouteAdapter and builds filter options, and
 * updateListVisibility then chooses between the list and the not-found view. The filter button
 * opens a bottom dialog kept per tab, and swipe-to-refresh resets that tab's filter and fetches
 * again.
 */
package com.draladex.commuter.activity.bus_between_two_location;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;
import app.listeners.BaseLocalizedActivity;
import app.route.between.stations.DialogConfirmClickListener;
import app.route.between.stations.FilterApplyClickListener;
import app.route.between.stations.RouteFilterSelectListener;
import app.route.between.stations.RunningFilterClickListener;
import app.route.between.stations.SearchResultOpener;
import app.route.between.stations.SearchRouteCallback;
import app.route.between.stations.ServiceTypeSelectListener;
import app.route.between.stations.TimeRangeListToken;
import app.route.between.stations.TimeRangeResponseListener;
import app.bus.adapter.SearchRouteAdapter;
import app.bus.adapter.TimeRangeAdapter;
import app.util.AppUtils;
import app.util.SessionHelper;
import app.util.ToastHelper;
import app.api.ParamMapFactory;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.api.bean.BusFilter;
import com.draladex.commuter.api.bean.BusTypeModel;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.LocationDataEndtoEnd;
import com.draladex.commuter.api.bean.RouteData;
import com.draladex.commuter.api.bean.SearchRouteBetweenStationsModel;
import com.draladex.commuter.api.bean.TimeRangeModel;
import com.draladex.commuter.api.bean.TimeRangeModelResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Handles its own clicks for the two tabs, the home button and the filter button, and its own
 * swipe-to-refresh, so onClick and onRefresh are the entry points for user actions after onCreate.
 */
public class SearchRouteBetweenStationsActivity extends BaseLocalizedActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public LinearLayout runningTabBtn, scheduleTabBtn, dataNotFoundLayout; // layouts for the running and schedule tabs and the no data view
    public TextView runningCountView, scheduleCountView, runningTabText, scheduleTabText; // trip count and tab title texts
    public TextView fromStationView, toStationView; // from and to locations
    public View runningTabIndicator, scheduleTabIndicator, blankView; // indicators for the running and schedule tabs and the blank overlay view
    public ImageView homeBtn, filterBtn; // home button and filter button for dialog box
    public RecyclerView routeList; // recycler view to show routes list
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar; // progress bar for loading bus data

    public String fromStationName, toStationName; // from and to location names
    public int fromStationId, toStationId; // from and to locations ids

    /**
     * Static, so every instance of this activity shares it. onCreate resets it to 0. Most methods
     * read it to choose between the running and schedule lists, bus types, route data and filter
     * dialog.
     */
    public static int selectedTab = 0; // current top tab selected 0 -> General schedule and 1 -> Running bus

    /**
     * Replaced as a whole by applyRouteResults on each non-empty running response. An empty
     * running response clears it, which stops fetchRoutes from reusing it as a cache.
     */
    public ArrayList<SearchRouteBetweenStationsModel> runningStations = new ArrayList<>(); // list for running buses
    /**
     * Replaced by applyRouteResults on each non-empty schedule response. reloadRoutes clears it
     * before a refresh so an empty answer shows the not-found view.
     */
    public ArrayList<LocationDataEndtoEnd> scheduleStations = new ArrayList<>(); // list for schedule buses
    /**
     * Used only inside buildFilterOptions to stop the same bus type id from being added twice. It
     * is cleared at the start of each build.
     */
    public Set<Integer> seenBusTypeIds = new HashSet<>(); // bus type ids already added to the filter
    /**
     * Index 0 always holds the placeholder with route id -1 added by buildFilterOptions, so
     * spinner positions match indexes in this list.
     */
    public ArrayList<RouteData> runningRouteData = new ArrayList<>(); // unique route number set
    public ArrayList<RouteData> scheduleRouteData = new ArrayList<>(); // unique route number set
    public ArrayList<BusTypeModel> runningBusTypes = new ArrayList<>(); // bus type models for running routes
    public ArrayList<BusTypeModel> scheduleBusTypes = new ArrayList<>(); // bus type models for schedule routes
    /**
     * Filled once in onCreate from the raw time slot resource. It supplies the time grid in both
     * filter dialogs.
     */
    public ArrayList<TimeRangeModel> timeRanges = new ArrayList<>(); // time range model
    // Adapters
    public SearchRouteAdapter routeAdapter; // adapter for route list
    /**
     * Points to the adapter created most recently for a dialog time grid that had none, which is
     * either the schedule dialog's or the running dialog's.
     */
    public TimeRangeAdapter timeGridAdapter;
    /**
     * Each dialog is created on the first filter click and then kept, so spinner and grid adapters
     * and their selections last between openings until clearFilterAdapters removes them.
     */
    public Dialog scheduleFilterDialog, runningFilterDialog; // filter dialog for general bus and running bus

    public boolean isRetrying = false;
    /**
     * While false, an empty schedule response updates the views after a 200 ms delay instead of at
     * once. reloadRoutes sets it back to false.
     */
    public boolean hasInitialLoad = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_route_between_stations);
        // Get time range by api
        new ApiClient(this, false).sendObjectRequest(1, ParamMapFactory.createParams(), "https://portal-api.example/Transistservice/GetScheduleTime_RangeMasterList_Pilot", new TimeRangeResponseListener(this), TimeRangeModelResponse.class);
        // get receiving data from previous activity
        fromStationName = getIntent().getStringExtra("fromStationName");
        // The ids arrive as string extras and must parse as integers. A missing or non-numeric
        // value makes parseInt throw a NumberFormatException during onCreate.
        fromStationId = Integer.parseInt(getIntent().getStringExtra("fromStationId"));
        toStationName = getIntent().getStringExtra("toStationName");
        toStationId = Integer.parseInt(getIntent().getStringExtra("toStationId"));

        LatLng origin1 = getIntent().getParcelableExtra("from_location_coordinates");
        String serviceType = getServiceType();

        System.out.println("serviceType in onActivity : " + serviceType + " fromStationName : " + fromStationName + " fromStationId : " + fromStationId +
                " toStationName : " + toStationName + " toStationId : " + toStationId);

        // set default selected tab to schedule bus
        selectedTab = 0;
        // set service type on both filters
        BusFilter.getScheduleBusFilterInstance().setSelectedServiceType(serviceType);
        // Both tab filters start from the same service type taken from the intent, so switching
        // tabs sends the same service restriction until the user changes it.
        BusFilter.getRunningBusFilterInstance().setSelectedServiceType(serviceType);

        // initialization
        runningTabBtn = findViewById(R.id.ll_SearchRouteBetweenStationsActivity_RunningTabBtn);
        scheduleTabBtn = findViewById(R.id.ll_SearchRouteBetweenStationsActivity_ScheduleTabBtn);
        dataNotFoundLayout = findViewById(R.id.ll_SearchRouteBetweenStationsActivity_DataNotFound);
        // Stays hidden until a fetch result has been checked by updateListVisibility.
        dataNotFoundLayout.setVisibility(View.GONE);
        runningTabText = findViewById(R.id.tv_SearchRouteBetweenStationsActivity_RunningTabTxt);
        scheduleTabText = findViewById(R.id.tv_SearchRouteBetweenStationsActivity_ScheduleTabTxt);
        fromStationView = findViewById(R.id.tv_SearchRouteBetweenStationsActivity_FromStationName);
        toStationView = findViewById(R.id.tv_SearchRouteBetweenStationsActivity_ToStationName);
        runningTabIndicator = findViewById(R.id.v_SearchRouteBetweenStationsActivity_RunningTabIndicator);
        scheduleTabIndicator = findViewById(R.id.v_SearchRouteBetweenStationsActivity_ScheduleTabIndicator);
        homeBtn = findViewById(R.id.iv_SearchRouteBetweenStationsActivity_HomeBtn);
        routeList = findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        filterBtn = findViewById(R.id.iv_SearchRouteBetweenStationsActivity_FilterBtn);
        progressBar = findViewById(R.id.pb_SearchRouteBetweenStationsActivity);
        blankView = findViewById(R.id.view_blank);
        swipeRefresh = findViewById(R.id.srl_BusList);
        scheduleCountView = findViewById(R.id.tvSceduleGeneralSize);
        runningCountView = findViewById(R.id.tvRunningSize);
        progressBar.setVisibility(View.GONE);

        //set source and destination stop
        fromStationView.setText(AppUtils.emptyToZero(fromStationName));
        toStationView.setText(AppUtils.emptyToZero(toStationName));

        // add listener on home button, filter button and top title tabs
        runningTabBtn.setOnClickListener(this);
        scheduleTabBtn.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        filterBtn.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);

        // read time range json from file
        String json = null;
        // try-with-resources closes the raw stream even when reading fails. The buffer is sized
        // from available(), and new String(buffer) decodes the bytes with the platform default
        // charset.
        try (InputStream slot = getResources().openRawResource(R.raw.ctu_time_slots)) {
            int size = slot.available();
            byte[] buffer = new byte[size];
            slot.read(buffer, 0, size);
            json = new String(buffer);
        } catch (IOException e) {
        }
        // The token's getType() gives Gson the generic list type, so each element is built as a
        // TimeRangeModel rather than a generic map.
        List<TimeRangeModel> timeSlots = new Gson().fromJson(json, new TimeRangeListToken(this).getType());
        timeRanges.addAll(timeSlots);

        // define layout manager for route list
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchRouteBetweenStationsActivity.this, LinearLayoutManager.VERTICAL, false);
        routeList.setLayoutManager(layoutManager);
        routeList.setItemAnimator(new DefaultItemAnimator());

        // Paints the schedule tab as selected before its data arrives, matching selectedTab = 0
        // set above.
        updateTabColors();
        fetchScheduleRoutes();
    }

    /**
     * Requests scheduled trips for the stop pair with IsRunning 0, using the schedule filter's
     * service type and time range id. A non-empty answer switches to the schedule tab and goes
     * through applyRouteResults with tab "0". An empty answer leaves scheduleStations as it was
     * and only updates the views. Unlike fetchRoutes, it never reuses a cached list and does not
     * check the network first.
     */
    public final void fetchScheduleRoutes() {
        String serviceType = BusFilter.getScheduleBusFilterInstance().getSelectedServiceType();

        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("sourceId", fromStationId);
        params.put("DestinationId", toStationId);
        params.put("IsRunning", 0);
        // The service type "0" is sent as an empty string, and any other value is sent unchanged.
        // For example, "0" becomes "" and "5" stays "5".
        params.put("busservicetype", serviceType.equals("0") ? "" : serviceType);
        params.put("schTimeMasterID", BusFilter.getScheduleBusFilterInstance().getSelectedTimeRangeId());
        params.put("userid", SessionHelper.getUserId(this));

        // Show progress only when the list is not being refreshed by swipe
        boolean showProgress = !swipeRefresh.isRefreshing();
        ApiClient apiClient = new ApiClient(this, showProgress);
        apiClient.sendTypedRequest(1, params, "https://portal-api.example/Transistservice/GetLocationDataEndtoEnd_v1",
                new ApiClient.TypedCallback<List<LocationDataEndtoEnd>>() {
                    @Override
                    public void onSuccess(GenericApiResponse<List<LocationDataEndtoEnd>> responseBody, String tab) {
                        // Copied into a fresh list so later clears of the cached lists do not
                        // touch the response object.
                        ArrayList<LocationDataEndtoEnd> stations = new ArrayList<>(responseBody.getData());
                        // The swipe spinner is stopped before either branch, so it ends whether or
                        // not trips came back.
                        swipeRefresh.setRefreshing(false);
                        if (stations.size() > 0) {
                            selectedTab = 0; // Schedule tab
                            updateTabColors();
                            // The tab index is passed as "0", which applyRouteResults treats as
                            // the schedule tab because it is not "1".
                            applyRouteResults(SearchRouteBetweenStationsActivity.this, stations, String.valueOf(0));
                            updateListVisibility();
                        } else {
                            if (!hasInitialLoad) {
                                // The delayed update runs on the Handler of the current thread's
                                // looper, 200 ms later, to show the not-found view for the first
                                // empty load.
                                new Handler().postDelayed(() -> updateListVisibility(), 200);
                            } else {
                                updateListVisibility();
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage, String tag) {
                        // On error the overlay is hidden, the swipe spinner stopped and a toast
                        // shown; the lists are left as they were.
                        swipeRefresh.setRefreshing(false);
                        blankView.setVisibility(View.GONE);
                        ToastHelper.showToast(SearchRouteBetweenStationsActivity.this, errorMessage);
                    }
                }, LocationDataEndtoEnd.class);
    }

    /**
     * Removes the adapters from the dialog's time grid and both spinners. The filter click code
     * only builds adapters when none are set, so this forces the next opening to rebuild them from
     * current data. A null dialog, one never opened, is ignored.
     */
    public final void clearFilterAdapters(Dialog dialog) {
        if (dialog != null) {
            RecyclerView timeGrid = dialog.findViewById(R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid);
            Spinner busTypeSp = dialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_BusType);
            Spinner serviceSp = dialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_ServiceNo);
            timeGrid.setAdapter(null);
            busTypeSp.setAdapter(null);
            serviceSp.setAdapter(null);
        }
    }


    @Override
    public void onClick(View view) {
        // Switches on the clicked view's id. Only the two tab buttons, the home button and the
        // filter button are handled, and any other id does nothing.
        switch (view.getId()) {
            // Running bus and Schedule bus tab button click
            case R.id.ll_SearchRouteBetweenStationsActivity_RunningTabBtn:
                selectedTab = 1; // Running tab
                updateTabColors();
                // Passes "1" so fetchRoutes can reuse the cached running list instead of calling
                // the API. selectedTab is set first because fetchRoutes sends it as IsRunning.
                fetchRoutes("1");
                break;
            case R.id.ll_SearchRouteBetweenStationsActivity_ScheduleTabBtn:
                selectedTab = 0; // Schedule tab
                updateTabColors();
                // The schedule tab always calls the API again, with no cache check.
                fetchScheduleRoutes();
                break;
            // Home button click button
            case R.id.iv_SearchRouteBetweenStationsActivity_HomeBtn:
                finish();
                break;
            case R.id.iv_SearchRouteBetweenStationsActivity_FilterBtn:
                // Creating filter dialog for running and schedule buses
            {
                // Both dialogs are created on the first click, even though only one is shown. They
                // use the same layout but are separate instances, so each tab keeps its own
                // spinner state.
                if (scheduleFilterDialog == null) {
                    scheduleFilterDialog = new Dialog(this);
                    scheduleFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    scheduleFilterDialog.setContentView(R.layout.filter_between_two_stations);
                }
                if (runningFilterDialog == null) {
                    runningFilterDialog = new Dialog(this);
                    runningFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    runningFilterDialog.setContentView(R.layout.filter_between_two_stations);
                }
                Dialog dialog;
                if (selectedTab == 0) {
                    dialog = scheduleFilterDialog;
                } else {
                    dialog = runningFilterDialog;
                }
                // Window settings are applied again on every opening: a transparent background,
                // full width, content height, anchored to the bottom, with the DialogAnimation
                // style.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;

                lp.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(lp);

                ImageView closeBtn = dialog.findViewById(R.id.iv_SearchRouteBetweenStationsActivityFilterDialog_CloseBtn);
                TextView resetBtn = dialog.findViewById(R.id.tv_SearchRouteBetweenStationsActivityFilterDialog_ResetBtn);
                LinearLayout busWiseFilterForRunning = dialog.findViewById(R.id.ll_bus_type_filter);
                LinearLayout routeFilter = dialog.findViewById(R.id.ll_search_route_no);
                LinearLayout applyFilterBtn = dialog.findViewById(R.id.ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn);
                RecyclerView timeGrid = dialog.findViewById(R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid);
                // The time grid gets an adapter, three columns wide, only once per dialog. Later
                // openings keep the existing grid and its selection.
                if (timeRanges != null && timeRanges.size() > 0 && timeGrid.getAdapter() == null) {
                    timeGridAdapter = new TimeRangeAdapter(this, timeRanges, new SearchRouteCallback(this));
                    timeGrid.setLayoutManager(new GridLayoutManager(SearchRouteBetweenStationsActivity.this, 3));
                    timeGrid.setAdapter(timeGridAdapter);
                }
                // Bus type filter
                Spinner busTypeSp = dialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_BusType);
                ArrayList<BusTypeModel> busTypeModels;
                if (selectedTab == 0) {
                    busTypeModels = scheduleBusTypes;
                } else {
                    busTypeModels = runningBusTypes;
                }
                ArrayList<String> busTypes = new ArrayList<>(busTypeModels.size());
                ArrayList<Integer> busTypesID = new ArrayList<>(busTypeModels.size());
                // Position 0 is a placeholder with id 0, so spinner positions match busTypesID
                // indexes. For example, models A (id 4) and B (id 7) give labels [placeholder, A,
                // B] and ids [0, 4, 7], and choosing position 2 gives id 7.
                busTypes.add(getString(R.string.select_bus_type));
                busTypesID.add(0);
                // With no bus types the spinner gets neither an adapter nor a listener, so it
                // stays empty.
                if (busTypeModels.size() > 0) {

                    for (BusTypeModel busTypeModel : busTypeModels) {
                        busTypes.add(busTypeModel.getBusServiceType());
                        busTypesID.add(busTypeModel.getBusServiceTypeId());
                    }
                    // Once the adapter exists its options are fixed, even if busTypeModels
                    // changes. onRefresh removes it through clearFilterAdapters so it is rebuilt.
                    if (busTypeSp.getAdapter() == null) {
                        // String spinner adapter
                        ArrayAdapter<Object> busTypesAdapter = new ArrayAdapter<>(SearchRouteBetweenStationsActivity.this, android.R.layout.simple_spinner_item, busTypes.toArray());
                        busTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        busTypeSp.setAdapter(busTypesAdapter);
                    }
                    int index = busTypeSp.getSelectedItemPosition();
                    if (index != 0) {
                        busTypeSp.setSelection(index);
                    }
                    // add listener for any change on bus type spinner
                    busTypeSp.setOnItemSelectedListener(new ServiceTypeSelectListener(SearchRouteBetweenStationsActivity.this, busTypesID));
                }
                // Route number filter
                Spinner routeNoSp = dialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_ServiceNo);
                // collect route names for the route number spinner
                ArrayList<RouteData> routeDataList;
                if (selectedTab == 0) {
                    routeDataList = scheduleRouteData;
                } else {
                    routeDataList = runningRouteData;
                }
                // routeNames follows routeDataList index for index, placeholder included, so the
                // selected position can be looked up in the same list given to
                // RouteFilterSelectListener.
                List<String> routeNames = new ArrayList<>(routeDataList.size());
                if (routeDataList.size() > 0) {
                    for (RouteData routeData : routeDataList) {
                        routeNames.add(routeData.getRouteName());
                    }
                    if (routeNoSp.getAdapter() == null) {
                        // String spinner adapter
                        ArrayAdapter<Object> routeNosAdapter = new ArrayAdapter<>(SearchRouteBetweenStationsActivity.this, android.R.layout.simple_spinner_item, routeNames.toArray());
                        routeNosAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        routeNoSp.setAdapter(routeNosAdapter);
                    }
                    int index = routeNoSp.getSelectedItemPosition();
                    if (index != 0) {
                        routeNoSp.setSelection(index);
                    }
                    // add listener for any change on route number spinner
                    routeNoSp.setOnItemSelectedListener(new RouteFilterSelectListener(SearchRouteBetweenStationsActivity.this, routeDataList));
                }
                // The schedule tab hides the bus type and route number sections, leaving only the
                // time grid and the buttons.
                if (selectedTab == 0) {
                    busWiseFilterForRunning.setVisibility(View.GONE);
                    routeFilter.setVisibility(View.GONE);
                } else {
                    busWiseFilterForRunning.setVisibility(View.VISIBLE);
                    routeFilter.setVisibility(View.VISIBLE);
                }

                // Reset button listener
                resetBtn.setOnClickListener(new DialogConfirmClickListener(SearchRouteBetweenStationsActivity.this, dialog));

                // Apply filter button listener
                applyFilterBtn.setOnClickListener(new RunningFilterClickListener(SearchRouteBetweenStationsActivity.this, dialog));

                // Close button listener
                closeBtn.setOnClickListener(new FilterApplyClickListener(SearchRouteBetweenStationsActivity.this, dialog));

                // show dialog
                dialog.show();
            }
            break;
        }
    }

    /**
     * Returns "0" when the serviceId extra is an empty string, and otherwise returns the extra
     * itself. The extra is read twice from the intent.
     */
    public final String getServiceType() {
        return getIntent().getStringExtra("serviceId").isEmpty() ? "0" : getIntent().getStringExtra("serviceId");
    }

    /**
     * Hides the overlay and progress bar, then uses selectedTab to pick the active cached list. A
     * non-empty list shows the route list and a non-empty-free one shows the not-found view. It
     * then writes "(n)" into that tab's count label and hides the other label. The count is the
     * first item's getTotalTrips, so 12 on the first item shows "(12)", and an empty list shows
     * "(0)".
     */
    public final void updateListVisibility() {
        blankView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        List<?> activeList = selectedTab == 1 ? runningStations : scheduleStations;

        if (!activeList.isEmpty()) {
            dataNotFoundLayout.setVisibility(View.GONE);
            routeList.setVisibility(View.VISIBLE);
        } else {
            dataNotFoundLayout.setVisibility(View.VISIBLE);
            routeList.setVisibility(View.GONE);
        }
        String getTotalTripsCount = !activeList.isEmpty() ? "(" + ((SearchRouteBetweenStationsModel) activeList.get(0)).getTotalTrips() + ")" : "(0)";

        if (selectedTab == 1) {
            runningCountView.setText(getTotalTripsCount);
            runningCountView.setVisibility(View.VISIBLE);
            scheduleCountView.setVisibility(View.GONE);
        } else if (selectedTab == 0) {
            scheduleCountView.setText(getTotalTripsCount);
            scheduleCountView.setVisibility(View.VISIBLE);
            runningCountView.setVisibility(View.GONE);
        }
        Log.d("bus_data_visibility", selectedTab + " " + routeList.getVisibility());
    }

    /**
     * Static, with the activity passed in explicitly. Any tabIndex other than "1" is stored in the
     * schedule list. The caller must pass a non-empty list, because the trip count is read from
     * element 0. Both callers check size() > 0 before calling.
     */
    public static void applyRouteResults(SearchRouteBetweenStationsActivity activity, ArrayList<?> temp, String tabIndex) {
        ArrayList<SearchRouteBetweenStationsModel> target = new ArrayList<>();

        if (tabIndex.equals("1")) {
            activity.runningStations.clear();
            activity.runningStations.addAll((ArrayList<SearchRouteBetweenStationsModel>) temp);
        } else {
            activity.scheduleStations.clear();
            activity.scheduleStations.addAll((ArrayList<LocationDataEndtoEnd>) temp);
        }

        // The adapter receives this new list rather than either cached list.
        target.addAll((ArrayList<SearchRouteBetweenStationsModel>) temp);

        String tripCount = String.valueOf(target.get(0).getTotalTrips());
        activity.updateCountLabel(tripCount, tabIndex);

        // The first non-empty result creates the shared adapter with a SearchResultOpener. Later
        // results only swap its data and tab index, so one adapter serves both tabs.
        if (activity.routeAdapter == null) {
            activity.routeAdapter = new SearchRouteAdapter(activity, tabIndex, target, new SearchResultOpener(activity));
            activity.routeList.setAdapter(activity.routeAdapter);
        } else {
            activity.routeAdapter.setData(target, tabIndex);
        }

        // Runs after the cached lists are updated so that filter options come from the data just
        // stored.
        activity.buildFilterOptions();
    }

    /**
     * If the adapter exists, the tab's list is cached, no filter is applied and no swipe refresh
     * is running, the cached list is shown again with no network call. Otherwise it checks the
     * network and requests routes with the tab's service type, time range id and route id.
     * IsRunning is taken from selectedTab, not from the argument, so callers set selectedTab
     * before calling.
     */
    public final void fetchRoutes(String isRunning) {
        if (routeAdapter != null) {
            ArrayList temp;
            if (isRunning.equals("1")) {
                temp = runningStations;
            } else {
                temp = scheduleStations;
            }

            boolean isFilterApplied;
            if (isRunning.equals("1")) {
                isFilterApplied = BusFilter.getRunningBusFilterInstance().isFilterApplied();
            } else {
                isFilterApplied = BusFilter.getScheduleBusFilterInstance().isFilterApplied();
            }

            // For example, returning to the running tab with 8 cached items and no filter reuses
            // them. With a filter applied, during a refresh, or with an empty cache, the API is
            // called instead.
            boolean canReuseCache = !swipeRefresh.isRefreshing() && !temp.isEmpty() && !isFilterApplied;


            if (canReuseCache) {
                selectedTab = isRunning.equals("1") ? 1 : 0;
                updateTabColors();
                routeAdapter.setData(temp, isRunning);
                updateListVisibility();
                updateCountLabel(((SearchRouteBetweenStationsModel) temp.get(0)).getTotalTrips(), isRunning);
                buildFilterOptions();
                return;
            }

            // During a refresh the adapter's current list is emptied in place, and
            // notifyDataSetChanged keeps the RecyclerView consistent with the now empty data.
            if (swipeRefresh.isRefreshing()) {
                // empty the shown list while refreshing
                ArrayList<SearchRouteBetweenStationsModel> adapterData = routeAdapter.routes;
                if (adapterData != null) {
                    adapterData.clear();
                }
                routeAdapter.notifyDataSetChanged();
            }
        }

        // Without a network it shows the no-internet dialog and returns before building or sending
        // any request.
        if (!SessionHelper.isNetworkAvailable(this)) {
            SessionHelper.showNoInternetDialog(this);
            return;
        }

        BusFilter selectedBusFilter;

        if (isRunning.equals("1")) {
            selectedBusFilter = BusFilter.getRunningBusFilterInstance();
        } else {
            selectedBusFilter = BusFilter.getScheduleBusFilterInstance();
        }

        String serviceType = selectedBusFilter.getSelectedServiceType();

        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("sourceId", fromStationId);
        params.put("destination", toStationId);
        params.put("fromlocname", fromStationName);
        params.put("tolocname", toStationName);
        params.put("busservicetype", serviceType.equals("0") ? "" : serviceType);
        params.put("schTimeMasterID", selectedBusFilter.getSelectedTimeRangeId());
        params.put("routeid", selectedBusFilter.getSelectedRouteId());
        // Taken from selectedTab rather than isRunning. In the shown callers both carry the same
        // tab.
        params.put("IsRunning", selectedTab);
        params.put("userid", SessionHelper.getUserId(this));

        ApiClient apiClient = new ApiClient(this);
        apiClient.sendTypedRequest(1, params, "https://portal-api.example/Transistservice/GetLocationData",
                new ApiClient.TypedCallback<List<SearchRouteBetweenStationsModel>>() {
                    @Override
                    public void onSuccess(GenericApiResponse<List<SearchRouteBetweenStationsModel>> responseBody, String tab) {
                        ArrayList<SearchRouteBetweenStationsModel> stations = new ArrayList<>(responseBody.getData());
                        swipeRefresh.setRefreshing(false);
                        if (stations.size() > 0) {
                            // If the requested tab is "1", set selectedTab to 1 (running), otherwise 0 (schedule)
                            selectedTab = isRunning.equals("1") ? 1 : 0;
                            updateTabColors();
                            applyRouteResults(SearchRouteBetweenStationsActivity.this, stations, isRunning);
                            updateListVisibility();
                        } else {
                            // An empty answer clears only the running cache, so the not-found view
                            // shows and the next switch to this tab calls the API again instead of
                            // reusing old data.
                            runningStations.clear();
                            updateListVisibility();
                        }
                    }

                    @Override
                    public void onError(String errorMessage, String tag) {
                        swipeRefresh.setRefreshing(false);
                        // On error the cached lists are kept and the views reflect whatever they
                        // still hold.
                        updateListVisibility();
                        ToastHelper.showToast(SearchRouteBetweenStationsActivity.this, errorMessage);
                    }
                }, SearchRouteBetweenStationsModel.class);

        // Logs the parameters after the request has been handed to ApiClient.
        System.out.println("GetRoutesBetweenStationsListService : " + params.toString());
    }

    /**
     * Builds the bus type and route number options for the current tab from the running list. It
     * only does so when both of that tab's option lists are empty, so once built they stay fixed
     * until something clears them.
     */
    public final void buildFilterOptions() {
        ArrayList<SearchRouteBetweenStationsModel> temp = runningStations;

        ArrayList<BusTypeModel> busTypeModels;
        if (selectedTab == 0) {
            busTypeModels = scheduleBusTypes;
        } else {
            busTypeModels = runningBusTypes;
        }

        ArrayList<RouteData> routeDataList;
        if (selectedTab == 0) {
            routeDataList = scheduleRouteData;
        } else {
            routeDataList = runningRouteData;
        }
        String busType = "";
        int typeId = 0;
        // Only build filters if not already built
        if (busTypeModels.isEmpty() && routeDataList.isEmpty()) {
            // Inside this branch both option lists are already empty, so only seenBusTypeIds is
            // actually reset here.
            if (seenBusTypeIds.size() > 0) seenBusTypeIds.clear();
            if (busTypeModels.size() > 0) busTypeModels.clear();
            if (routeDataList.size() > 0) routeDataList.clear();
            // The placeholder goes in first with id -1, which keeps it at index 0 to line up with
            // the spinner's first position.
            RouteData routeData = new RouteData();
            routeData.setRouteId(-1);
            routeData.setRouteName(getString(R.string.select_route_no));
            routeDataList.add(routeData);
            // Extract unique filters
            for (int i = 0; i < temp.size(); i++) {
                typeId = temp.get(i).getBusServiceTypeId();
                busType = temp.get(i).getBusServiceType();
                // Bus types are deduplicated by id, and rows with an empty type name are skipped.
                // For example, rows with type ids 3, 3 and 5, all named, give two models.
                if (!TextUtils.isEmpty(busType) && !seenBusTypeIds.contains(typeId)) {
                    seenBusTypeIds.add(typeId);
                    BusTypeModel busTypeModel = new BusTypeModel();
                    busTypeModel.setBusServiceTypeId(temp.get(i).getBusServiceTypeId());
                    busTypeModel.setBusServiceType(busType);
                    busTypeModels.add(busTypeModel);
                }
                RouteData rd = new RouteData();
                rd.setRouteId(temp.get(i).getRouteId());
                rd.setRouteName(temp.get(i).getRouteNo());
                // Duplicate routes are dropped only as far as RouteData.equals recognises them as
                // equal.
                if (!routeDataList.contains(rd)) {
                    routeDataList.add(rd);
                }
            }
        }
    }

    /**
     * Resets the current tab's filter to the intent's service type with route id and time range
     * set to 0, resets both flags, and starts the swipe spinner. It then fetches the active tab
     * again.
     */
    public final void reloadRoutes() {
        BusFilter b;
        String tab = selectedTab + "";
        if (tab.equals("1")) {
            b = BusFilter.getRunningBusFilterInstance();
        } else {
            b = BusFilter.getScheduleBusFilterInstance();
        }
        // Reset filters
        b.setSelectedServiceType(getServiceType());
        b.setSelectedRouteIds(0);
        b.setSelectedTimeRangeId(0);
        b.setSelectedTimeRange("0");
        isRetrying = false;
        hasInitialLoad = false;
        // The spinner is set before fetching on purpose: it makes fetchRoutes skip the cache and
        // empty the adapter, and makes fetchScheduleRoutes hide the ApiClient progress indicator.
        swipeRefresh.setRefreshing(true);
        if (selectedTab == 1) {
            fetchRoutes("1");
        } else {
            // Cleared first so that an empty schedule answer, which does not touch this list,
            // still shows the not-found view.
            scheduleStations.clear();
            fetchScheduleRoutes();
        }
    }

    /**
     * The selected tab gets white text and a white indicator. The other tab gets salomie text and
     * a transparent indicator. The two checks are independent, so a selectedTab value other than 0
     * or 1 paints both tabs as unselected.
     */
    public final void updateTabColors() {
        if (selectedTab == 1) {
            runningTabText.setTextColor(getResources().getColor(R.color.white));
            runningTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            runningTabText.setTextColor(getResources().getColor(R.color.salomie));
            runningTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (selectedTab == 0) {
            scheduleTabText.setTextColor(getResources().getColor(R.color.white));
            scheduleTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            scheduleTabText.setTextColor(getResources().getColor(R.color.salomie));
            scheduleTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * "1" writes the running label and "2" writes the schedule label. Any other value, such as the
     * "0" from the schedule path, changes nothing. updateListVisibility, which both fetch paths
     * call right after, writes the active label again.
     */
    public final void updateCountLabel(String count, String tab) {
        if (tab.equals("1")) {
            runningCountView.setVisibility(View.VISIBLE);
            scheduleCountView.setVisibility(View.GONE);
            runningCountView.setText("(" + count + ")");
        } else if (tab.equals("2")) {
            scheduleCountView.setVisibility(View.VISIBLE);
            runningCountView.setVisibility(View.GONE);
            scheduleCountView.setText("(" + count + ")");
        }
    }

    @Override
    public void onDestroy() {
        // Both filters are singletons that outlive this activity, so they are cleared here. The
        // next instance then starts without old selections, and onCreate sets the service type
        // again.
        super.onDestroy();
        BusFilter.getScheduleBusFilterInstance().clearFilter();
        BusFilter.getRunningBusFilterInstance().clearFilter();
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        dataNotFoundLayout.setVisibility(View.GONE);

        if (selectedTab == 0) {
            clearFilterAdapters(scheduleFilterDialog);
        } else {
            clearFilterAdapters(runningFilterDialog);
        }

        reloadRoutes();
    }
}

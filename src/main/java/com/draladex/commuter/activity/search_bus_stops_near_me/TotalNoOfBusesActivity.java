/*
 * Shows bus schedules for the station whose id is stored under STATIONID in encrypted preferences,
 * in two tabs (scheduled arrivals and running buses) held by a ViewPager. Selecting a tab sets
 * scheduleType and calls fetchSchedules, which builds its request with buildRequestParams and
 * hands the response to ScheduleLoadCallback. The static populateBusTypes takes the activity,
 * collects route ids for fetchDestinations, and fills the unique bus types; fetchDestinations
 * fills the destination and time lists. The filter dialog reads those lists to fill its spinners
 * and time row, so they must be loaded before the dialog is opened or it shows empty controls.
 */
package com.draladex.commuter.activity.search_bus_stops_near_me;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.transit.core.adapter.BaseTabPagerAdapter;
import app.adapter.TimeListAdapter;
import app.api.ApiClient;
import app.api.ApiStatus;
import app.bus.listeners.BusTypeSelectedListener;
import app.bus.listeners.DismissDialogClickListener;
import app.bus.listeners.ResetFiltersClickListener;
import app.bus.listeners.ScheduleLoadCallback;
import app.bus.listeners.ShowScheduleClickListener;
import app.bus.listeners.StationSelectedListener;
import app.commuter.listener.RunningBusesFragment;
import app.commuter.listener.ScheduleArrivalFragment;
import app.data.dao.FavouriteRepository;
import app.listeners.BaseLocalizedActivity;
import app.util.SessionHelper;
import app.api.ParamMapFactory;

import com.google.android.material.tabs.TabLayout;
import com.draladex.R;
import com.draladex.commuter.api.bean.BusTypeModel;
import com.draladex.commuter.api.bean.FavouriteMaster;
import com.draladex.commuter.api.bean.NearBusFilterDestinationAndTimeResponse;
import com.draladex.commuter.api.bean.ScheduleArrivalList;
import com.draladex.commuter.api.bean.ScheduleBusResponse;
import com.draladex.commuter.api.bean.ShowTimeList;
import com.draladex.commuter.api.bean.TotalNoOfBusesInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TotalNoOfBusesActivity extends BaseLocalizedActivity {
public ImageView btnBack, filterButton, iv_favorite;
public String stationName = "";
public TabPagerAdapter tabPagerAdapter;
public ScheduleArrivalFragment scheduleArrivalFragment = new ScheduleArrivalFragment();
public RunningBusesFragment runningBusesFragment = new RunningBusesFragment();
public Dialog dialog;
/**
 * Filter values; they reach the request only when buildRequestParams is called with true, and 0 is
 * the value the spinner placeholders stand for.
 */
public int toStationId = 0, busTypeId = 0;
public TabLayout tabLayout;
/**
 * Set by onPageSelected: "0" when the scheduled-arrival tab is shown, "1" for running buses.
 */
public String scheduleType = "1";
public TimeListAdapter mAdapter;
public RecyclerView recyclerView;
/**
 * Static, so the value is shared by every instance of this activity and outlives any single one.
 */
public static int lastFilterPosition = 0;

    public Spinner sp_busType;
    public ArrayList<Integer> busTypeIds;

    /**
     * Service type ids already added to busListType, kept as strings so populateBusTypes can skip
     * repeats.
     */
    public Set<String> seenServiceTypeIds = new HashSet<>();
    /**
     * One entry per distinct service type, in the order each type first appears in the schedule
     * response.
     */
    public ArrayList<BusTypeModel> busListType = new ArrayList<>();

/**
 * Sent as schTimeMasterID when filters are applied.
 */
public int scheduleTimeMasterId = 0;
    public LinearLayout txtapplyFilter;
public TextView txtReset, toolbarTitle;
    /**
     * Read from the "routeId" extra; stays 0 when the extra is absent, and is saved as the
     * favourite's from-location id.
     */
    public int routeId;
    /**
     * A value of "0" hides the favourite icon in onCreate.
     */
    public String flag = "";
public View.OnClickListener backListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        finish();
    }
};

/**
 * Builds a comma list of route ids and requests destinations for it, then rebuilds the distinct
 * bus types; for routes 12, 7, 12 the list is "12,7,12", since duplicates are kept. Any exception
 * is printed and swallowed, so the lists may be left partly filled.
 */
public static void populateBusTypes(TotalNoOfBusesActivity context, ArrayList<ScheduleArrivalList> responseBusTypes){
    try{
        if(responseBusTypes.size()>0){
            int list = responseBusTypes.size();
            if(list > 0)
            {
                String commaSeptRouteID = "";
                for(int i = 0; i<responseBusTypes.size(); i++)
                {
                    // Every id is prefixed with a comma, giving ",12,7,12"; the next line drops
                    // only the leading one.
                    commaSeptRouteID = commaSeptRouteID + "," + responseBusTypes.get(i).getRouteid();
                }
                commaSeptRouteID = commaSeptRouteID.replaceFirst(",","");
                context.fetchDestinations(commaSeptRouteID);
            }
            // Cleared first so a repeated call replaces the bus types instead of appending to
            // them.
            if(context.seenServiceTypeIds.size() > 0){
                context.seenServiceTypeIds.clear();
            }
            if(context.busListType.size() > 0){
                context.busListType.clear();
            }
            for(int i = 0; i<responseBusTypes.size(); i++){
                String serviceType = responseBusTypes.get(i).getServicetype();
                String busServiceTypeId = String.valueOf(responseBusTypes.get(i).getBusServiceTypeId());
                // Deduplication is keyed on the id, so for ids 3, 3, 5 only two models are added
                // and the first name seen for id 3 is the one kept.
                if (!context.seenServiceTypeIds.contains(busServiceTypeId)) {
                    context.seenServiceTypeIds.add(busServiceTypeId);
                    BusTypeModel busType = new BusTypeModel();
                    busType.setBusServiceTypeId(responseBusTypes.get(i).getBusServiceTypeId());
                    busType.setBusServiceType(serviceType);
                    context.busListType.add(busType);
                }
            }
        }
    }
    catch (Exception e){
        System.out.println("ERRRO==> "+e.getMessage());
    }
}

    /**
     * Requests the destinations and time ranges reachable from the current station over the given
     * routes, and refills destinationsList, destinationNames and timeList from the first data
     * entry of the reply.
     */
    public void fetchDestinations(String routeIdList){
        System.out.println("commaSeptRouteID : "+routeIdList);
        String fromSourceId = SessionHelper.getEncryptedPrefs(this).getString("STATIONID", "");
        System.out.println("stationId : "+fromSourceId);
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("p_routeIDList", routeIdList);
        // The station id read from preferences is sent as an integer.
        params.put("p_FromStationID", Integer.parseInt(fromSourceId));
        new ApiClient(this, false).sendObjectRequest(
                1,
                params,
                "https://api.example/Transistservice/GetDeststationbyRouteIDs_Pilot",
                new ApiClient.ObjectCallback() {
                    @Override
                    public void onSuccess(ApiStatus apiStatus, String rawJson) {
                        // The response class passed as the last argument decides the runtime type,
                        // which is why this cast matches it.
                        NearBusFilterDestinationAndTimeResponse NearBusFilter =
                                (NearBusFilterDestinationAndTimeResponse) apiStatus;
                        // The three lists are cleared only when the reply has data; otherwise they
                        // keep their earlier content and a toast is shown.
                        if (NearBusFilter.getData() != null && NearBusFilter.getData().size() > 0) {
                            if (destinationsList.size() > 0) {
                                destinationsList.clear();
                            }
                            if (destinationNames.size() > 0) {
                                destinationNames.clear();
                            }
                            if (timeList.size() > 0) {
                                timeList.clear();
                            }

                            List<TotalNoOfBusesInfo> destination = NearBusFilter.getData().get(0).getDestination();
                            if (destination != null) {
                                // A placeholder with station id "0" goes first, so spinner
                                // position 0 means no destination and the real stations start at
                                // index 1.
                                TotalNoOfBusesInfo staticDest = new TotalNoOfBusesInfo();
                                staticDest.setStatus("1");
                                staticDest.setStationId("0");
                                staticDest.setStationName(getString(R.string.select_destination));
                                destinationsList.add(staticDest);
                                destinationsList.addAll(destination);
                                // destinationNames is rebuilt from destinationsList in the same
                                // order, so a spinner position indexes both lists alike.
                                for (TotalNoOfBusesInfo destName : destinationsList) {
                                    destinationNames.add(destName.getStationName());
                                }
                            }
                            // Times are copied even when the destination list in the reply is
                            // null.
                            timeList.addAll(NearBusFilter.getData().get(0).getTime());
                        } else {
                            Toast.makeText(TotalNoOfBusesActivity.this, "Time range not found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // On error the lists are left as they were.
                    @Override
                    public void onError(String code, String message) {

                    }
                },
                NearBusFilterDestinationAndTimeResponse.class
        );
    }

/**
 * Never assigned or read in this class.
 */
private ArrayList<String> busTypeNamesPlaceholderRemoved;
/**
 * Rebuilt each time the filter dialog opens; index 0 holds the placeholder and the rest line up
 * with busTypeIds.
 */
public ArrayList<String> busTypeNames;
public ArrayList<TotalNoOfBusesInfo> destinationsList = new ArrayList<>();
public ArrayList<String> destinationNames = new ArrayList<>();
public ArrayList<ShowTimeList> timeList = new ArrayList<>();
public Spinner spDestinationType;

/**
 * Saves the current route and station as a favourite of type 3, unless an identical favourite is
 * already counted in the repository.
 */
public View.OnClickListener favoriteListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

        final String stationName = SessionHelper.getEncryptedPrefs(TotalNoOfBusesActivity.this).getString("STATIONNAME", "");
        final String deviceId = SessionHelper.getEncryptedPrefs(TotalNoOfBusesActivity.this).getString("DEVICE_ID", "0");
        final String stationId = SessionHelper.getEncryptedPrefs(TotalNoOfBusesActivity.this).getString("STATIONID", "");

        FavouriteMaster master = new FavouriteMaster();
        master.setDeviceID(Integer.parseInt(deviceId));
        master.setFavouritesTypeID(3);
        master.setFromLocationName(stationName);
        master.setFromLocationId(routeId);
        master.setToLocationId(Integer.parseInt(stationId));

        // Both timestamps hold the same epoch-millisecond value, written as a string.
        String createdOn = String.valueOf(System.currentTimeMillis());
        master.setCreatedon(createdOn);
        master.setModifiedon(createdOn);

        // The value returned here is not kept; the repository is then reached through
        // RepositoryHolder.instance.
        FavouriteRepository.getInstance(TotalNoOfBusesActivity.this);
        long existsFav = FavouriteRepository.RepositoryHolder.instance.countFavourites(master);
        // A positive count means a matching favourite exists, so only a message is shown and
        // nothing is inserted.
        if (existsFav > 0) {
            Toast.makeText(TotalNoOfBusesActivity.this, getString(R.string.fav_bus_no_exists_msg), Toast.LENGTH_SHORT).show();
        } else {
            FavouriteRepository.getInstance(TotalNoOfBusesActivity.this);
            long result = FavouriteRepository.RepositoryHolder.instance.insertFavourite(master);
            // The success message depends on a positive insert result; any other result shows
            // nothing.
            if (result > 0) {
                Toast.makeText(TotalNoOfBusesActivity.this, getString(R.string.fav_bus_no_success_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }
};

/**
 * Builds a new dialog on every click, full screen with a transparent background and a bottom
 * entrance animation, and fills it from the lists loaded earlier.
 */
public View.OnClickListener filterListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        List<String> destinationNameList = new ArrayList<>();
        dialog = new Dialog(TotalNoOfBusesActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.filter_schedule_running_row);
        // The dialog's current attributes are copied first so that only size, gravity and
        // animation are changed.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView iv_close = dialog.findViewById(R.id.iv_filterClose);
        // These fields are reassigned for each new dialog, so the listener classes given the
        // activity below read the controls of the dialog now showing.
        recyclerView = dialog.findViewById(R.id.recyclerView);
        sp_busType = dialog.findViewById(R.id.sp_busType);
        spDestinationType = dialog.findViewById(R.id.sp_destinationType);
        txtapplyFilter = dialog.findViewById(R.id.txtapplyFilter);
        txtReset = dialog.findViewById(R.id.txtReset);
        recyclerView.setLayoutManager(new LinearLayoutManager(TotalNoOfBusesActivity.this, LinearLayoutManager.HORIZONTAL, false));

        // The adapter wraps destinationNames, so spinner position p matches
        // destinationsList.get(p).
        if (destinationsList != null && destinationsList.size() > 0) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TotalNoOfBusesActivity.this, R.layout.spinner_item, destinationNames);
            spDestinationType.setAdapter(arrayAdapter);
        } else {
            Toast.makeText(TotalNoOfBusesActivity.this, "DestinationName not found", Toast.LENGTH_SHORT).show();

        }
        // The time row is only filled when times exist; otherwise its visibility is left as the
        // layout sets it.
        if (timeList != null && timeList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter = new TimeListAdapter(TotalNoOfBusesActivity.this, timeList, itemListener);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }


        // For types AC (id 5) and Ordinary (id 3) this gives names [placeholder, AC, Ordinary] and
        // ids [0, 5, 3], so one position indexes both lists. With no types, the spinner gets no
        // adapter and busTypeNames keeps its last value.
        if (busListType != null && busListType.size() > 0) {
            int responseSize = busListType.size();
            System.out.println("busListType : "+responseSize);

            // Create ArrayLists based on the response size
            busTypeNames = new ArrayList<>(responseSize);        // to store BusServiceType names
            busTypeIds = new ArrayList<>(responseSize);   // to store BusServiceTypeIds
            busTypeNames.add(getString(R.string.select_bus_type));
            busTypeIds.add(0);
            if (busListType.size() > 0) {
            // Using a for-each loop to iterate over the response
                for (BusTypeModel busTypeData : busListType) {
                    busTypeNames.add(busTypeData.getBusServiceType());               // Add BusServiceType to ArrayList
                    busTypeIds.add(busTypeData.getBusServiceTypeId());  // Add BusServiceTypeId to ArrayList
                }
            }

            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(TotalNoOfBusesActivity.this, R.layout.spinner_item, busTypeNames);
            sp_busType.setAdapter(typeAdapter);

        }

        // Reset, close, apply and both spinner listeners each get the activity, through which they
        // reach the filter fields and the dialog.
        txtReset.setOnClickListener(new ResetFiltersClickListener(TotalNoOfBusesActivity.this));

        iv_close.setOnClickListener(new DismissDialogClickListener(TotalNoOfBusesActivity.this));

        txtapplyFilter.setOnClickListener(new ShowScheduleClickListener(TotalNoOfBusesActivity.this));

        spDestinationType.setOnItemSelectedListener(new StationSelectedListener(TotalNoOfBusesActivity.this));

        sp_busType.setOnItemSelectedListener(new BusTypeSelectedListener(TotalNoOfBusesActivity.this));

        dialog.show();
    }
};

    /**
     * Reads the station name, flag and optional route id from the intent, wires the toolbar
     * buttons, and registers the two tabs, scheduled arrivals at position 0 and running buses at
     * position 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_no_of_buses);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        stationName = getIntent().getStringExtra("stationName");
        flag = getIntent().getStringExtra("flag");
        if(getIntent().hasExtra("routeId")){
            routeId = getIntent().getIntExtra("routeId",0);
        }
        toolbarTitle.setText(stationName);
        btnBack = findViewById(R.id.img_back);
        filterButton = findViewById(R.id.iv_filter);
        iv_favorite = findViewById(R.id.iv_favourite);
        filterButton.setVisibility(View.VISIBLE);
        iv_favorite.setVisibility(View.VISIBLE);

        btnBack.setOnClickListener(backListener);
        filterButton.setOnClickListener(filterListener);
        iv_favorite.setOnClickListener(favoriteListener);
        tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.pager);
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(scheduleArrivalFragment, getString(R.string.schedule_arrival));
        tabPagerAdapter.addFragment(runningBusesFragment, getString(R.string.running_buses));
        viewPager.setAdapter(tabPagerAdapter);
       tabLayout.setupWithViewPager(viewPager);

        if (flag.equalsIgnoreCase("0")) {
            iv_favorite.setVisibility(View.GONE);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only positions created through instantiateItem are in registeredFragments; for
                // any other position frag stays null and no request is sent.
                Fragment frag = null;
                if (tabPagerAdapter != null) {
                    frag = tabPagerAdapter.registeredFragments.get(i);
                }
                if (frag instanceof ScheduleArrivalFragment) {
                    // Tab type 1 maps to IsRunning 0 in buildRequestParams, and type 2 to
                    // IsRunning 1.
                    scheduleType = "0";
                    fetchSchedules(1);
                } else if (frag instanceof RunningBusesFragment) {
                    scheduleType = "1";
                    fetchSchedules(2);
                }
            }
        });
        // Opens on the running-buses tab; the move from the default first page goes through the
        // listener added above.
        viewPager.setCurrentItem(1);

    }

    /**
     * Loads schedules without filters; type 1 asks for scheduled arrivals and type 2 for running
     * buses, and the same type goes to ScheduleLoadCallback.
     */
    public void fetchSchedules(int type) {
        HashMap<String, Object> params = buildRequestParams(type, false);
        new ApiClient(this).sendObjectRequest(1, params,
                "https://api.example/Transistservice/schedules",
                new ScheduleLoadCallback(this, type),
                ScheduleBusResponse.class);
    }

    /**
     * Puts the station id in StopIDs and type minus one in IsRunning, so type 2 sends 1. With
     * false the three filter keys are present but null; with true they carry toStationId,
     * busTypeId and scheduleTimeMasterId.
     */
    public final HashMap buildRequestParams(int type, boolean fromSourceESStopId) {
        String stationId = SessionHelper.getEncryptedPrefs(this).getString("STATIONID", "");
        System.out.println("stationId : "+stationId);
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("StopIDs", stationId);
        params.put("IsRunning", type - 1);
        if (!fromSourceESStopId) {
            // without filters, destination, bus type and time are sent as null
            params.put("tostationid", null);
            params.put("bustypeid", null);
            params.put("schTimeMasterID", null);
        } else {
            params.put("tostationid", this.toStationId);
            params.put("bustypeid", this.busTypeId);
            params.put("schTimeMasterID", this.scheduleTimeMasterId);
        }

        return params;
    }
    /**
     * Handed to the TimeListAdapter created in the filter dialog; the anonymous class adds no
     * methods of its own.
     */
    public TimeListAdapter.TimeSelectListener itemListener = new TimeListAdapter.TimeSelectListener() {
    };

/**
 * Keeps fragments and their titles in two parallel lists in the order they were added, and tracks
 * the live fragment for each position so the page listener can tell which tab is shown.
 */
public static class TabPagerAdapter extends BaseTabPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before the page is destroyed, so registeredFragments only holds
        // positions that are currently created.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records the fragment actually returned for this position, which is what onPageSelected
        // later looks up.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    /**
     * Each call appends one tab; the call order fixes the tab's position and title.
     */
    @Override
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
}

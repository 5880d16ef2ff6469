/*
 * Shows one route's timetable and pickup points as two tabs, and lets the user toggle the route as
 * a favourite in the local FavouriteRepository. onCreate reads the "routename" and "routeid"
 * extras and closes the screen if either is missing. It then binds the views and clicks the timing
 * tab, which sends the first request. Last, it checks whether a matching favourite already exists
 * to choose the heart icon. Each tab click sets selectedTab, lets updateTabState switch colours
 * and layouts, and posts {"routeId": …} to its endpoint. The listener that handles the reply
 * receives this activity. The favourite toggle rebuilds the same record key from the intent
 * extras, then deletes the record if one exists or inserts it if not.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.VolleyJsonRequest;
import app.data.dao.FavouriteRepository;
import app.listeners.BaseLocalizedActivity;
import app.listeners.RouteTimeTableApiListener;
import app.listeners.RouteTimeTableListener;
import app.util.AppUtils;
import app.util.SessionHelper;

import common.helper.ViewUtils;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.api.bean.FavouriteMaster;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class RouteTimeTableActivity extends BaseLocalizedActivity implements View.OnClickListener {


    //Controls
    public ImageView backButton,favouriteIcon;
    /**
     * Views are public fields, and the listener classes that receive this activity can reach them.
     */
    public TextView noDataText,timingTab,pickupPointsTab,titleText;
    public RecyclerView morningShiftList,noonShiftList,routeRecyclerView;

    //Layout
    public ConstraintLayout timingLayout,recyclerLayout;

    //Data
    public int routeId;
    /**
     * Route name from the intent. It is also used as the favourite's from-name and inside its
     * to-name.
     */
    public String routeName = "";

    //Tab state
    public static final int DEFAULT_TAB = 0;
    /**
     * Value of selectedTab for the pickup-points tab. updateTabState does nothing for a value that
     * is neither DEFAULT_TAB nor this.
     */
    public int pickupState = 1;
    public int selectedTab = DEFAULT_TAB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_time_table);

        routeName = getIntent().getStringExtra("routename");
        // A missing extra gives 0, which the check below rejects, just as it rejects an empty or
        // missing name.
        routeId = getIntent().getIntExtra("routeid", 0);

        // finish() does not return, so the method returns here to skip the setup below.
        if (TextUtils.isEmpty(routeName) || routeId <= 0) {
            finish();
            return;
        }

        backButton = findViewById(R.id.iv_Toolbar_BackBtn);
        titleText = findViewById(R.id.tv_Toolbar_Title);
        // The toolbar's img_back_invisible view is used as the favourite toggle. It starts with
        // the outline icon, which is replaced by the filled icon if the route is already saved.
        favouriteIcon = findViewById(R.id.img_back_invisible);
        favouriteIcon.setImageResource(R.drawable.ic_favorite);
        timingTab = findViewById(R.id.tv_RouteTimeTableActivity_Timing);
        pickupPointsTab = findViewById(R.id.tv_RouteTimeTableActivity_PickupPoints);
        routeRecyclerView = findViewById(R.id.rv_RecyclerView);
        noDataText = findViewById(R.id.tv_DataNotFound);
        noDataText.setVisibility(View.GONE);
        morningShiftList = findViewById(R.id.rv_RouteTimeTableActivity_MorningShift);
        noonShiftList = findViewById(R.id.rv_RouteTimeTableActivity_NoonShift);
        timingLayout = findViewById(R.id.cl_RouteTimeTableActivity_TimingLayout);
        recyclerLayout = findViewById(R.id.cl_RecyclerviewLayout);

        // Both content layouts stay hidden until a tab click shows one of them.
        timingLayout.setVisibility(View.GONE);
        recyclerLayout.setVisibility(View.GONE);


        titleText.setText(AppUtils.emptyToZero(routeName));
        backButton.setOnClickListener(this);
        favouriteIcon.setOnClickListener(this);
        timingTab.setOnClickListener(this);
        pickupPointsTab.setOnClickListener(this);
        // This runs onClick for the timing tab, so the timetable request is sent while onCreate is
        // still running. It must come after the listener is set on the line above.
        timingTab.performClick();


        // DEVICE_ID falls back to "0" when the preference is absent.
        String deviceID = SessionHelper.getEncryptedPrefs(this).getString("DEVICE_ID", "0");
        routeName = getIntent().getStringExtra("routename");
        routeId = getIntent().getIntExtra("routeid", 0);
        FavouriteMaster master = ViewUtils.createFavourite("0");
        ViewUtils.fillFavourite(deviceID, master, 1);
        master.setFromLocationName(routeName);
        // Favourite key for a route: the from-name is the route name and the to-name is the name
        // doubled around "&&". Example: route "12A" with id 45 gives from-name "12A", to-name
        // "12A&&12A" and from-id 45.
        master.setToLocationName(routeName + "&&" + routeName);
        master.setFromLocationId(routeId);

        // Created and modified times share one epoch-millisecond string, so a fresh record has
        // equal timestamps.
        String epoch = String.valueOf(System.currentTimeMillis());
        master.setCreatedon(epoch);
        master.setModifiedon(epoch);

        // The return value is not used. The next line reads RepositoryHolder.instance directly, so
        // this call has to come first.
        FavouriteRepository.getInstance(this);
        // A count above zero means this route is already a favourite, so the filled icon replaces
        // the outline icon.
        if (FavouriteRepository.RepositoryHolder.instance.countFavourites(master) > 0) {
            favouriteIcon.setImageResource(R.drawable.ic_favourite_white_filled_icon);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Colours the selected tab black and the other tab gray, and shows only the layout for the
     * selected tab.
     */
    public final void updateTabState(){
        if(selectedTab == DEFAULT_TAB){
            timingTab.setTextColor(getResources().getColor(R.color.black));
            pickupPointsTab.setTextColor(getResources().getColor(R.color.gray));

            timingLayout.setVisibility(View.VISIBLE);
            recyclerLayout.setVisibility(View.GONE);
        }else if(selectedTab == pickupState){
            pickupPointsTab.setTextColor(getResources().getColor(R.color.black));
            timingTab.setTextColor(getResources().getColor(R.color.gray));

            timingLayout.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Toolbar_BackBtn:
                finish();
                break;
            // Favourite toggle. It builds the route's key from the intent extras, counts matching
            // records, and deletes the record if the count is positive or inserts it otherwise.
            case R.id.img_back_invisible:

                String deviceID = SessionHelper.getEncryptedPrefs(this).getString("DEVICE_ID", "0");

                routeName = getIntent().getStringExtra("routename");
                routeId = getIntent().getIntExtra("routeid", 0);
                FavouriteMaster master = ViewUtils.createFavourite("0");
                // Integer.parseInt throws NumberFormatException if the stored DEVICE_ID is not
                // numeric. The fallback "0" parses to 0.
                master.setDeviceID(Integer.parseInt(deviceID));
                master.setFavouritesTypeID(1);
                master.setFromLocationName(routeName);
                master.setToLocationName(routeName + "&&" + routeName);
                master.setFromLocationId(routeId);

                String epoch = String.valueOf(System.currentTimeMillis());
                master.setCreatedon(epoch);
                master.setModifiedon(epoch);

                FavouriteRepository.getInstance(this);
                if (FavouriteRepository.RepositoryHolder.instance.countFavourites(master) > 0) {

                    deviceID = SessionHelper.getEncryptedPrefs(this).getString("DEVICE_ID", "0");

                    routeName = getIntent().getStringExtra("routename");
                    routeId = getIntent().getIntExtra("routeid", 0);
                    master = ViewUtils.createFavourite("0");
                    master.setDeviceID(Integer.parseInt(deviceID));
                    master.setFavouritesTypeID(1);
                    master.setFromLocationName(routeName);
                    master.setToLocationName(routeName + "&&" + routeName);
                    master.setFromLocationId(routeId);

                    epoch = String.valueOf(System.currentTimeMillis());
                    master.setCreatedon(epoch);
                    master.setModifiedon(epoch);
                    FavouriteRepository.getInstance(this);
                    // A second count on the freshly built record decides between delete and
                    // insert.
                    if (FavouriteRepository.RepositoryHolder.instance.countFavourites(master) > 0) {
                        FavouriteRepository.getInstance(this);
                        int del = 0;
                        try {
                            // The delete task runs with the route id as a string and the route
                            // name. get() blocks the UI thread until it returns the number of
                            // deleted rows.
                            del = FavouriteRepository.RepositoryHolder.instance.new DeleteByFromIdNameTask().execute(routeId + "", routeName).get();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // If the task fails or is interrupted, del stays 0, so the icon and
                        // favourite state are left as they were.
                        if (del > 0) {
                            favouriteIcon.setImageResource(R.drawable.ic_favorite);
                            Toast.makeText(RouteTimeTableActivity.this, getResources().getString(R.string.route_removed_from_favourite), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        FavouriteRepository.getInstance(this);
                        long id = FavouriteRepository.RepositoryHolder.instance.insertFavourite(master);
                        // A positive row id means the insert worked. Otherwise the icon stays as
                        // it was and no toast is shown.
                        if (id > 0) {
                            favouriteIcon.setImageResource(R.drawable.ic_favourite_white_filled_icon);
                            Toast.makeText(RouteTimeTableActivity.this, getString(R.string.fav_route_success_msg), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {

                    // No matching record exists, so the route is saved as a new favourite.
                    FavouriteRepository.getInstance(this);
                    long id = FavouriteRepository.RepositoryHolder.instance.insertFavourite(master);
                    if (id > 0) {
                        favouriteIcon.setImageResource(R.drawable.ic_favourite_white_filled_icon);
                        Toast.makeText(RouteTimeTableActivity.this, getString(R.string.fav_route_success_msg), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.tv_RouteTimeTableActivity_Timing:
                selectedTab = DEFAULT_TAB;
                updateTabState();

                Map<String, Object> jsonParams = new HashMap<>();
                // Example: route id 45 gives the request body {"routeId":45}. Gson serialises the
                // map and the result is reparsed into the JSONObject that VolleyJsonRequest takes.
                jsonParams.put("routeId", routeId);

                String strParam = new Gson().toJson(jsonParams);

                JSONObject body = null;

                try {
                    body = new JSONObject(strParam);

                    // The request object is not stored. RouteTimeTableListener receives this
                    // activity and handles the timetable reply.
                    new VolleyJsonRequest(
                            RouteTimeTableActivity.this,
                            "https://transit-api.example/api/apiTransit/GetRouteTimeTable",
                            body,
                            true,
                            null,
                            1,
                            new RouteTimeTableListener(this));

                } catch (Exception e) {
                    // Any exception returns from onClick with no message, and the timing layout
                    // stays visible with no data.
                    return;
                }

                break;
            case R.id.tv_RouteTimeTableActivity_PickupPoints:
                // Switches to the pickup-points tab before sending the request, so its layout is
                // visible while the reply is awaited.
                selectedTab = pickupState;
                updateTabState();

                jsonParams = new HashMap<>();
                jsonParams.put("routeId", routeId);

                strParam = new Gson().toJson(jsonParams);

                body = null;

                try {
                    body = new JSONObject(strParam);

                    // The stop-list reply goes to RouteTimeTableApiListener, not to the timetable
                    // listener.
                    new VolleyJsonRequest(
                            RouteTimeTableActivity.this,
                            "https://transit-api.example/api/apiTransit/GetStopList",
                            body,
                            true,
                            null,
                            1,
                            new RouteTimeTableApiListener(this));

                } catch (Exception e) {
                    return;
                }
                break;
        }
    }


}

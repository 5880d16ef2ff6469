/*
 * Shows the routes returned for one route id and lets the user save the route as a favourite or
 * open its timetable. onCreate reads the route id, name, number and flag from the launching
 * Intent, attaches the adapter over routeList, shows the progress bar and sends the SearchByRoutes
 * request. SearchedRouteCallback handles that response. The list, adapter and binding are public
 * so that callback and updateEmptyState can reach them. The flag extra decides whether the
 * favourite icon is shown.
 */
package com.draladex.commuter.activity.track_by_route_number;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import common.helper.ViewUtils;
import app.api.ParamMapFactory;
import app.adapter.SearchedRouteAdapter;
import app.data.dao.FavouriteRepository;
import app.ui.binding.RoutesListBindingBase;
import app.api.ApiClient;
import app.listeners.BaseLocalizedActivity;
import app.track.route.SearchedRouteCallback;
import app.util.SessionHelper;
import app.util.ToastHelper;

import com.draladex.R;
import com.draladex.commuter.activity.BusTimeTableActivity;
import com.draladex.commuter.api.bean.FavouriteMaster;
import com.draladex.commuter.api.bean.SearchedRouteData;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchedRouteListActivity extends BaseLocalizedActivity implements SearchedRouteAdapter.SearchedRouteCallback, View.OnClickListener {
    public static final int defaultIndex = 0;
    /**
     * Starts empty and is never reassigned in this class; setupAdapter hands this same object to
     * the adapter.
     */
    public ArrayList<SearchedRouteData> routeList = new ArrayList<>();
    public SearchedRouteAdapter adapter;
    public String routeId;
    /**
     * Defaults to 1, but onCreate overwrites it with the Intent's "flag" extra, which falls back
     * to 0 when absent; 0 hides the favourite icon.
     */
    public int flag = 1;
    public String routeName = "";
    public String routeNumber = "";
    public RoutesListBindingBase binding;
    /**
     * Saves the first route row as a favourite; when the list is empty, nothing is saved and a "No
     * record found." toast appears. The to-name joins the first row's source name and route number
     * with "&&", so source "Central" and number "12A" give "Central&&12A". The from-name is the
     * route name from the Intent, and the from-id is that row's route id.
     */
    public View.OnClickListener favouriteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (routeList.size() > 0) {
                // The stored DEVICE_ID, or "0" when none is stored, is what fillFavourite receives
                // as the user id.
                String userId = SessionHelper.getEncryptedPrefs(SearchedRouteListActivity.this).getString("DEVICE_ID", "0");
                FavouriteMaster favouriteMaster = ViewUtils.createFavourite("0");
                ViewUtils.fillFavourite(userId, favouriteMaster, 1);
                favouriteMaster.setFromLocationName(routeName);
                favouriteMaster.setToLocationName(routeList.get(0).getSourcename() + "&&" + routeList.get(0).getRouteno());
                favouriteMaster.setFromLocationId(routeList.get(0).getRouteid());

                // Creation and modification times share one millisecond timestamp, stored as a
                // decimal string.
                String time = String.valueOf(System.currentTimeMillis());
                favouriteMaster.setCreatedon(time);
                favouriteMaster.setModifiedon(time);
                FavouriteRepository.getInstance(SearchedRouteListActivity.this);
                FavouriteRepository repository = FavouriteRepository.RepositoryHolder.instance;
                // If the repository already counts a matching favourite, nothing is inserted and
                // the exists message is shown. Otherwise the insert runs, and the success toast
                // appears only for a positive row id.
                if (repository.countFavourites(favouriteMaster) > 0) {
                    Toast.makeText(SearchedRouteListActivity.this, getString(R.string.fav_route_exists_msg), Toast.LENGTH_SHORT).show();
                } else {
                    FavouriteRepository.getInstance(SearchedRouteListActivity.this);
                    long id = repository.insertFavourite(favouriteMaster);
                    if (id > 0) {
                        Toast.makeText(SearchedRouteListActivity.this, getString(R.string.fav_route_success_msg), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                ToastHelper.showToast(SearchedRouteListActivity.this, "No record found.");
            }
        }
    };
    public View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the timetable for this route with request code 1. It passes the id string
            // built in onCreate and the route number taken from the Intent.
            Intent i = new Intent(SearchedRouteListActivity.this, BusTimeTableActivity.class);
            i.putExtra("routeid", routeId);
            i.putExtra("routeNo", routeNumber);
            startActivityForResult(i, 1);
        }
    };

    /**
     * Switches between the list and the no-data label. Only a non-null, empty list counts as
     * empty; a null list takes the else branch and keeps the list visible.
     */
    public static void updateEmptyState(SearchedRouteListActivity activity) {
        if (activity.routeList != null
                && activity.routeList.isEmpty()) {
            activity.binding.routesList.setVisibility(View.GONE);
            activity.binding.noDataLabel.setVisibility(View.VISIBLE);
        } else {
            activity.binding.routesList.setVisibility(View.VISIBLE);
            activity.binding.noDataLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The first call creates the adapter over routeList and attaches it. Later calls keep that
     * adapter and only notify it, so repeated calls never attach a second adapter.
     */
    public final void setupAdapter() {
        if (adapter == null) {
            adapter = new SearchedRouteAdapter(routeList, this);
            binding.routesList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_searched_route_list);
        TextView viewById = binding.toolbarView.findViewById(R.id.tv_toolbar_title);
        viewById.setText(ViewUtils.newBuilder("   ").append(this.getString(R.string.app_header_title)).toString());
        ImageView MRT = binding.toolbarView.findViewById(R.id.iv_filter);
        MRT.setVisibility(View.VISIBLE);
        binding.toolbarView.findViewById(R.id.img_back).setOnClickListener(this);
        binding.toolbarView.findViewById(R.id.iv_favourite).setOnClickListener(favouriteListener);
        binding.toolbarView.findViewById(R.id.iv_filter).setOnClickListener(filterListener);
        // Missing extras fall back to 0 for routeId and flag, and to null for routename and rno,
        // replacing those fields' empty-string defaults. For example, a routeId extra of 42 is
        // kept in routeId through ViewUtils.concat and sent as the integer 42 under "routeid".
        int routeId_ = this.getIntent().getIntExtra("routeId", 0);
        this.routeId = ViewUtils.concat("", routeId_);
        int flag_ = this.getIntent().getIntExtra("flag", 0);
        routeName = getIntent().getStringExtra("routename");
        routeNumber = getIntent().getStringExtra("rno");
        flag = flag_;
        // The adapter is attached before the request goes out, so the RecyclerView already has it
        // while the progress bar shows.
        setupAdapter();
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("routeid", routeId_);

        // The response is parsed as SearchedRouteData and delivered to a SearchedRouteCallback
        // that holds this activity.
        new ApiClient(this, false).sendTypedRequest(1, params, "https://api.example/Transistservice/SearchByRoutes", new SearchedRouteCallback(this), SearchedRouteData.class);

        // The favourite icon is hidden only when flag is 0, which includes the case where the
        // extra was missing.
        if (flag == 0) {
            binding.toolbarView.findViewById(R.id.iv_favourite).setVisibility(View.GONE);
        } else {
            binding.toolbarView.findViewById(R.id.iv_favourite).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back button is handled here; favourite and filter taps go to their own
        // listeners.
        if (view.getId() == R.id.img_back) onBackPressed();
    }
}

/*
 * Lists routes that serve one stop and lets the user mark that stop as a favourite. onCreate reads
 * the stop name and id from the intent extras and requests the timetable for that stop, with
 * RouteListByStopApiCallback handling the reply. It then checks the favourites repository to
 * choose the heart icon. Tapping the heart toggles the stop: a matching stored favourite is
 * deleted, otherwise one is inserted, and the icon and a toast report the outcome. Favourite
 * records here are matched by device id, type 3, the stop as from-location, and to-location 0.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.VolleyJsonRequest;
import app.data.dao.FavouriteRepository;
import app.listeners.BaseLocalizedActivity;
import app.listeners.RouteListByStopApiCallback;
import app.util.AppUtils;
import app.util.SessionHelper;
import app.util.ToastHelper;
import common.helper.ViewUtils;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.api.bean.FavouriteMaster;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class RouteListByStopActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public int stopId;
    public String stopName = "";
    public ImageView backButton,favouriteButton;
    public TextView titleText, noDataText;
    public RecyclerView routesList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list_by_stop);

        // StopId falls back to DEFAULT_VALUE 0 when the extra is absent, and the next check
        // rejects that value.
        stopName = getIntent().getExtras().getString("StopName");
        stopId = getIntent().getExtras().getInt("StopId", DEFAULT_VALUE);

        // A blank name or a non-positive id calls finish. For example, a missing StopId is read as
        // 0.
        if (TextUtils.isEmpty(stopName) || stopId <= 0) {
            finish();
        }

        backButton = findViewById(R.id.iv_Toolbar_BackBtn);
        titleText = findViewById(R.id.tv_Toolbar_Title);
        // The toolbar's right image view is reused as the favourite toggle. It starts as the
        // outline heart and switches to the filled icon once a stored favourite is found.
        favouriteButton = findViewById(R.id.img_back_invisible);

        titleText.setText(AppUtils.emptyToZero(stopName));
        favouriteButton.setImageResource(R.drawable.ic_favorite);


        routesList = findViewById(R.id.rv_RecyclerView);
        noDataText = findViewById(R.id.tv_DataNotFound);
        noDataText.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        // The map is serialized by Gson and then parsed into a JSONObject. For example, stopId 42
        // becomes {"fromStationId":42}.
        Map<String, Integer> params = new HashMap<>();
        params.put("fromStationId", stopId);

        String jsonRequest = new Gson().toJson(params);

        try {

            new VolleyJsonRequest(this, "https://routesapi.transit.example/api/apiCity/GetTimeTableByStations",
                    new JSONObject(jsonRequest),
                    true, null, 1,
                    new RouteListByStopApiCallback(RouteListByStopActivity.this));

        } catch (Exception e) {

        }

        // DEVICE_ID is read from encrypted preferences, with 0 as the fallback. Together with
        // favourite type 3, it identifies the stored favourite for this stop.
        String deviceId = SessionHelper.getEncryptedPrefs(RouteListByStopActivity.this).getString("DEVICE_ID", "0");
        FavouriteMaster favouriteMaster = new FavouriteMaster();
        ViewUtils.fillFavourite(deviceId, favouriteMaster, 3);

        favouriteMaster.setFromLocationName(stopName);
        favouriteMaster.setFromLocationId(stopId);
        favouriteMaster.setToLocationId(0);
        // Creation and modification times get the same millisecond value, stored as a string.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        favouriteMaster.setCreatedon(timeStamp);
        favouriteMaster.setModifiedon(timeStamp);
        FavouriteRepository.getInstance(RouteListByStopActivity.this);
        // This stored count decides the starting icon, and zero keeps the outline heart.
        long count = FavouriteRepository.RepositoryHolder.instance.countFavourites(favouriteMaster);

        if (count > 0) {
            favouriteButton.setImageResource(R.drawable.ic_favourite_white_filled_icon);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Toolbar_BackBtn:
                this.finish();
                break;

            // Toggles this stop in the favourites: removes it if saved, otherwise saves it
            case R.id.img_back_invisible:

                // DEVICE_ID must hold digits, since Integer.parseInt throws on anything else. The
                // fallback 0 parses to 0.
                String deviceId = SessionHelper.getEncryptedPrefs(RouteListByStopActivity.this).getString("DEVICE_ID", "0");
                FavouriteMaster favouriteMaster = new FavouriteMaster();
                favouriteMaster.setDeviceID(Integer.parseInt(deviceId));
                favouriteMaster.setFavouritesTypeID(3);
                favouriteMaster.setFromLocationName(stopName);
                favouriteMaster.setFromLocationId(stopId);
                favouriteMaster.setToLocationId(0);
                String timeStamp = String.valueOf(System.currentTimeMillis());
                favouriteMaster.setCreatedon(timeStamp);
                favouriteMaster.setModifiedon(timeStamp);
                FavouriteRepository.getInstance(RouteListByStopActivity.this);
                FavouriteRepository favouriteRepository = FavouriteRepository.RepositoryHolder.instance;
                // A positive count means the stop is already a favourite, so this click removes
                // it. A count of zero means this click adds it.
                long count = favouriteRepository.countFavourites(favouriteMaster);

                if (count > 0) {

                    deviceId = SessionHelper.getEncryptedPrefs(RouteListByStopActivity.this).getString("DEVICE_ID", "0");
                    favouriteMaster = new FavouriteMaster();
                    favouriteMaster.setDeviceID(Integer.parseInt(deviceId));
                    favouriteMaster.setFavouritesTypeID(3);
                    favouriteMaster.setFromLocationName(stopName);
                    favouriteMaster.setFromLocationId(stopId);
                    favouriteMaster.setToLocationId(0);
                    timeStamp = String.valueOf(System.currentTimeMillis());
                    favouriteMaster.setCreatedon(timeStamp);
                    favouriteMaster.setModifiedon(timeStamp);
                    FavouriteRepository.getInstance(RouteListByStopActivity.this);
                    // The record is rebuilt and counted a second time, and deletion goes ahead
                    // only when this second count is still positive.
                    long count1 = favouriteRepository.countFavourites(favouriteMaster);

                    if (count1 > 0) {
                        FavouriteRepository.getInstance(RouteListByStopActivity.this);
                        int deleteResult = 0;
                        try {
                            // The delete task matches on stop id, stop name and to-location 0, all
                            // passed as strings. get blocks this thread until the task returns the
                            // number of rows removed.
                            deleteResult = favouriteRepository.new DeleteByFromIdNameToIdTask()
                                    .execute("" + stopId, stopName, "0").get();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // deleteResult stays 0 if the task throws or is interrupted. In that case
                        // the icon and the message are left unchanged.
                        if (deleteResult > 0) {
                            favouriteButton.setImageResource(R.drawable.ic_favorite);
                            ToastHelper.showToast(RouteListByStopActivity.this, getResources().getString(R.string.stop_removed_from_favourite));

                        }

                    }

                } else {
                    FavouriteRepository.getInstance(RouteListByStopActivity.this);

                    // A positive result counts as a successful insert. Any other result leaves the
                    // outline icon and shows no message.
                    long result = favouriteRepository.insertFavourite(favouriteMaster);
                    if (result > 0) {
                        favouriteButton.setImageResource(R.drawable.ic_favourite_white_filled_icon);
                        Toast.makeText(this, getString(R.string.fav_bus_no_success_msg), Toast.LENGTH_SHORT).show();

                    }

                }
                break;
        }
    }
}

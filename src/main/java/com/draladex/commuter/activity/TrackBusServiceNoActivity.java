/*
 * Lets the user type a bus service number, record it as a recent search or save it as a favourite,
 * and see stored recent searches in a list. onCreate binds the views and wires the track and
 * favourite buttons. addRecentSearch writes through RecentRepository and then calls
 * refreshRecentSearches, which onResume also calls, to reload the type-1 recents and rebuild the
 * list adapter. onCreate also calls EmergencyMessages.findDisplayStatus with "3", and onResult
 * shows or hides the announcement banner from the reply. Both stores take the device id from the
 * encrypted preferences.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emergency.EmergencyMessages;
import app.adapter.RecentSearchAdapter;
import app.data.dao.FavouriteRepository;
import app.data.dao.RecentRepository;
import app.data.dao.RecentSearch2;
import app.util.AppUtils;
import app.util.SessionHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.draladex.R;
import com.draladex.commuter.api.bean.EmergencyMessageInfo;
import com.draladex.commuter.api.bean.FavouriteMaster;
import com.draladex.commuter.dbhelper.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class TrackBusServiceNoActivity extends AppCompatActivity implements EmergencyMessages.DisplayStatusCallback {
    public ImageView backButton, filterButton;
    public TextView toolbarTitle, noRecentText, totalCountText;
    public LinearLayout trackBusButton;
    public EditText serviceNoInput;
    public String serviceNo;
    public LinearLayout recentDataLayout;
    public ArrayList<RecentSearch2> recentSearches;
    public RecyclerView recyclerView;
    public RecentSearchAdapter recentAdapter;

    public String currentDate;
    public LinearLayout announcementLayout;
    public TextView announcementText;

    /**
     * DEVICE_ID must be stored as a decimal integer; an absent id counts as 0.
     */
    public static void addRecentSearch(TrackBusServiceNoActivity activity,String serviceNo) {
        String deviceID = SessionHelper.getEncryptedPrefs(activity).getString("DEVICE_ID", "0");
        RecentSearch2 recentSearch = new RecentSearch2();
        // recentType 1 is the same value refreshRecentSearches passes to LoadRecentTask, so
        // searches saved here are the ones it lists.
        recentSearch.recentType = 1;
        recentSearch.deviceId = Integer.parseInt(deviceID);
        recentSearch.serviceNo = serviceNo;
        // The created and modified stamps are epoch milliseconds as strings, taken from two
        // separate clock reads.
        recentSearch.createdon = String.valueOf(System.currentTimeMillis());
        recentSearch.modifiedon = String.valueOf(System.currentTimeMillis());

        // The static database field is assigned before the holder instance is taken, the same
        // order refreshRecentSearches uses.
        RecentRepository.database = AppDatabase.getInstance(activity);
        RecentRepository repository = RecentRepository.InstanceHolder.INSTANCE;
        repository.new SaveRecentTask(recentSearch).execute();

        activity.refreshRecentSearches();

    }

    @Override
    public void onResume() {
        super.onResume();

        refreshRecentSearches();
    }

    /**
     * Empties the backing list, then loads type-1 recents by waiting on the task's get(), so the
     * calling thread blocks until the query returns. With rows present it reveals the section and
     * count text; for 3 rows the text reads "Top (3) Recent Search". It also builds a new adapter
     * and layout manager on each call. With no rows, every view keeps the visibility it already
     * had.
     */
    public final void refreshRecentSearches() {
        recentSearches.clear();

        RecentRepository.database = AppDatabase.getInstance(this);
        RecentRepository repository = RecentRepository.InstanceHolder.INSTANCE;
        List<RecentSearch2> searchList = null;
        try {
            searchList = repository.new LoadRecentTask().execute(1).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        recentSearches.addAll(searchList);

        if (recentSearches.size() > 0) {
            recentDataLayout.setVisibility(View.VISIBLE);
            totalCountText.setText("Top (" + recentSearches.size() + ") Recent Search");
            noRecentText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recentAdapter = new RecentSearchAdapter(recentSearches, this, recentListener);
            // 1 is the vertical orientation constant, and false keeps top-to-bottom order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(recentAdapter);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_bus_service_no);
        // All view setup sits in one try block. An exception part way through is only printed, and
        // the lookups and listeners after that point stay unset.
        try {
            backButton = (ImageView) findViewById(R.id.img_back);
            filterButton = (ImageView) findViewById(R.id.iv_filter);
            toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
            noRecentText = (TextView) findViewById(R.id.txtNoRecentRouteAvaiable);
            totalCountText = (TextView) findViewById(R.id.txtTotalCount);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            serviceNoInput = (EditText) findViewById(R.id.edtsearchServiceNumber);
            trackBusButton = (LinearLayout) findViewById(R.id.lnTrackBus);
            recentDataLayout = (LinearLayout) findViewById(R.id.lnRecentData);
            announcementLayout = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
            announcementText = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
            // A TextView must be selected for a marquee ellipsize to scroll, if the layout uses
            // one.
            announcementText.setSelected(true);
            // The recent section starts hidden; refreshRecentSearches reveals it once rows exist.
            recentDataLayout.setVisibility(View.GONE);
            filterButton.setVisibility(View.VISIBLE);
            // The toolbar's filter icon is reused as the add-to-favourites button.
            filterButton.setImageResource(R.drawable.ic_favorite);
            recentSearches = new ArrayList<RecentSearch2>();

            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            toolbarTitle.setText("" + getResources().getString(R.string.trackbusserviceno));

            recentSearches = new ArrayList<RecentSearch2>();

            noRecentText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);

            // currentDate holds today as day-month-year with two-digit day and month.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            currentDate = df.format(c);
            System.out.println("showdate : " + currentDate);
            // The reply arrives through onResult on this activity, which implements
            // DisplayStatusCallback.
            EmergencyMessages.findDisplayStatus("3",this);
            trackBusButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The input is trimmed, so text of only spaces counts as empty and shows the
                    // prompt instead of saving.
                    String servicetyp = serviceNoInput.getText().toString().trim();
                    if (servicetyp.equalsIgnoreCase("")) {
                        Toast.makeText(TrackBusServiceNoActivity.this, "Please enter service no", Toast.LENGTH_SHORT).show();
                    } else {
                        addRecentSearch(TrackBusServiceNoActivity.this,servicetyp);

                        String DeviceID = SessionHelper.getEncryptedPrefs(TrackBusServiceNoActivity.this).getString("DEVICE_ID", "");

                    }

                }
            });

            filterButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The trimmed input is kept in the serviceNo field before it is checked and
                    // passed to addFavourite.
                    serviceNo = serviceNoInput.getText().toString().trim();
                    if (serviceNo.equalsIgnoreCase("")) {
                        Toast.makeText(TrackBusServiceNoActivity.this, "Please enter service no first", Toast.LENGTH_SHORT).show();
                    } else {
                        addFavourite(serviceNo);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each adapter built in refreshRecentSearches receives this listener; both callbacks have
     * empty bodies.
     */
    public RecentSearchAdapter.RecentSearchCallback recentListener = new RecentSearchAdapter.RecentSearchCallback() {

        @Override
        public void onRecentSearchClicked(RecentSearch2 location) {
        }

        @Override
        public void onDeleteSearchItemClicked(RecentSearch2 location, int position) {


        }
    };

    @Override
    public void onResult(String code, EmergencyMessageInfo info) {
        // Only code "1" shows the banner; any other code, including null, hides it. A null or
        // empty English message shows as blank text.
        if (TextUtils.equals(code, "1")) {
            announcementLayout.setVisibility(View.VISIBLE);
            announcementText.setText(AppUtils.isNullOrEmptyString(info.getMessageInEnglish())
                    ? ""
                    : info.getMessageInEnglish());
        } else {
            announcementLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a type-2 favourite with both location ids set to 0, asks the repository how many
     * stored rows match it, and inserts only when that count is 0. A toast reports either an
     * existing entry or an insert that returns a positive id. An id of 0 or less shows no toast.
     */
    private void addFavourite(String serviceNo) {
        // Integer.parseInt throws NumberFormatException on a non-numeric id; the default "0" gives
        // device id 0.
        String deviceID = SessionHelper.getEncryptedPrefs(this).getString("DEVICE_ID", "0");
        FavouriteMaster master = new FavouriteMaster();
        master.setServiceno(serviceNo);
        master.setDeviceID(Integer.parseInt(deviceID));
        master.setFavouritesTypeID(2);
        master.setFromLocationId(0);
        master.setToLocationId(0);
        String timestamp = String.valueOf(System.currentTimeMillis());
        master.setCreatedon(timestamp);
        master.setModifiedon(timestamp);

        // The value getInstance returns is not used; the repository is then read from
        // RepositoryHolder.instance.
        FavouriteRepository.getInstance(this);
        FavouriteRepository repository = FavouriteRepository.RepositoryHolder.instance;
        int count = repository.countFavourites(master);

        if (count > 0) {
            Toast.makeText(this, getString(R.string.fav_service_no_exists_msg), Toast.LENGTH_SHORT).show();
        } else {
            FavouriteRepository.getInstance(this);
            long id = repository.insertFavourite(master);
            if (id > 0) {
                Toast.makeText(this, getString(R.string.fav_service_no_success_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

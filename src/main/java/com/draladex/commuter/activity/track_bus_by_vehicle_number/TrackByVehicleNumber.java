/*
 * Lets the user find a vehicle by its number. It wires up the search box, the close and back
 * buttons, pull-to-refresh and an announcement banner, then starts loading the vehicle list. The
 * first load goes through VehicleLoadTask, which posts a ReloadVehicleNumberTask to the UI thread.
 * loadVehicles sends the all-vehicles request and hands the response to VehicleListCallback, and
 * setListVisible switches between the list and the no-data text. The text watcher and refresh
 * listener receive the whole activity, and every view field is assigned in onCreate before either
 * of them is attached.
 */
package com.draladex.commuter.activity.track_bus_by_vehicle_number;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ParamMapFactory;
import app.emergency.EmergencyMessages;
import app.api.ApiClient;
import app.listeners.BaseLocalizedActivity;
import app.track.vehicle.ReloadVehicleNumberTask;
import app.track.vehicle.VehicleListCallback;
import app.track.vehicle.VehicleRefreshListener;
import app.track.vehicle.VehicleSearchWatcher;
import app.track.vehicle.adapter.VehicleNumberAdapter;
import app.util.AppUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.AllVehicleListResponse;
import com.draladex.commuter.api.bean.EmergencyMessageInfo;
import com.draladex.commuter.api.bean.VehicleNumberInfo;

import java.util.ArrayList;

public class TrackByVehicleNumber extends BaseLocalizedActivity implements View.OnClickListener, EmergencyMessages.DisplayStatusCallback {
    public static final int defaultIndex = 0;
    public EditText edtVehicleNumber;

    public FrameLayout flVehicleList;
    public TextView tvNoData;

    public ImageView ivBack;
    public ImageView closeButton;
    public LinearLayout llAnnouncement;
    public LinearLayout llVehicletitle;
    public TextView tvAnnouncement;

    public ProgressBar pbTrackByVehicleNumber;
    public RecyclerView rcvVehicleNumberList;
    public ArrayList<VehicleNumberInfo> vehicleList;
    public VehicleNumberAdapter vehicleNumberAdapter;
    public VehicleNumberAdapter.VehicleItemListener vehicleNumberItemListener = new VehicleNumberAdapter.VehicleItemListener() {

    };
    public TextView tvNoRecord;
    public TextView tv_toolbar_title;
    public SwipeRefreshLayout rv_TrackByVehicleNumber_SwipeRefreshLayout;

    /**
     * Builds a fresh parameter map and sends the all-vehicles request with this activity as
     * context. Whatever the response changes is done by the VehicleListCallback bound to the same
     * activity, not by this method.
     */
    public static void loadVehicles(TrackByVehicleNumber trackByVehicleNumber) {
        new ApiClient(trackByVehicleNumber, true).sendObjectRequest(1, ParamMapFactory.createParams(), "https://api.example/Transistservice/GetAllVehicleListStatus_Pilot_New_V1", new VehicleListCallback(trackByVehicleNumber), AllVehicleListResponse.class);
    }

    /**
     * When z is true, shows the list container and its header and hides the no-data text; when
     * false, does the reverse. The values 0 and 8 are View.VISIBLE and View.GONE, so the hidden
     * views also give up their layout space.
     */
    public static void setListVisible(TrackByVehicleNumber trackByVehicleNumber, boolean z) {
        if (z) {
            trackByVehicleNumber.flVehicleList.setVisibility(0);
            trackByVehicleNumber.llVehicletitle.setVisibility(0);
            trackByVehicleNumber.tvNoData.setVisibility(8);
            return;
        }
        trackByVehicleNumber.flVehicleList.setVisibility(8);
        trackByVehicleNumber.llVehicletitle.setVisibility(8);
        trackByVehicleNumber.tvNoData.setVisibility(0);
    }

    @Override
    public void onResult(String StatusId, EmergencyMessageInfo announcementInfo) {
        // Only status "1" shows the banner; any other value, including null, hides it. When
        // isNullOrEmptyString reports the English message as empty, the banner stays visible with
        // blank text.
        if (TextUtils.equals(StatusId, "1")) {
            this.llAnnouncement.setVisibility(View.VISIBLE);

            this.tvAnnouncement.setText(AppUtils.isNullOrEmptyString(announcementInfo.getMessageInEnglish()) ? "" : announcementInfo.getMessageInEnglish());
        } else {
            this.llAnnouncement.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Back finishes the activity. The close button only clears the search text, which also
        // fires the VehicleSearchWatcher attached in onCreate. Any other id is ignored.
        int id = view.getId();
        if (id != R.id.img_back) {
            if (id == R.id.iv_TrackByVehicleNumber_CloseBtn) {
                this.edtVehicleNumber.setText("");
            }
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_by_vehicle_number);
        rv_TrackByVehicleNumber_SwipeRefreshLayout = findViewById(R.id.rv_TrackByVehicleNumber_SwipeRefreshLayout);
        rv_TrackByVehicleNumber_SwipeRefreshLayout.setColorSchemeResources(R.color.black);
        this.edtVehicleNumber = (EditText) findViewById(R.id.edtsearchVehicleNumber);
        this.rcvVehicleNumberList = (RecyclerView) findViewById(R.id.vehicleNoList);
        this.tvNoRecord = (TextView) findViewById(R.id.tvnorecord);
        this.tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        // onClick handles the close button by clearing the search text.
        this.closeButton = findViewById(R.id.iv_TrackByVehicleNumber_CloseBtn);
        tv_toolbar_title.setText(TrackByVehicleNumber.this.getString(R.string.track_bus_by_bus_number));
        this.ivBack = (ImageView) findViewById(R.id.img_back);
        this.llAnnouncement = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        this.tvAnnouncement = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        this.llVehicletitle = findViewById(R.id.vehicleDataTitle);
        this.flVehicleList = findViewById(R.id.fl_vehicle_list);
        // A TextView only scrolls marquee text while it is selected, so this is set before any
        // announcement arrives.
        this.tvAnnouncement.setSelected(true);

        this.ivBack.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        pbTrackByVehicleNumber = (ProgressBar) findViewById(R.id.pb_TrackByVehicleNumber);
        tvNoData = (TextView) findViewById(R.id.tv_no_data_found);
        // The progress bar starts hidden; 8 is View.GONE.
        pbTrackByVehicleNumber.setVisibility(8);
        // Both helpers receive the whole activity, so they are attached only after every view
        // field above has been assigned.
        this.edtVehicleNumber.addTextChangedListener(new VehicleSearchWatcher(this));
        rv_TrackByVehicleNumber_SwipeRefreshLayout.setOnRefreshListener(new VehicleRefreshListener(this));

        String documentId = "5";

        // The answer comes back through onResult, which shows or hides the banner.
        EmergencyMessages.findDisplayStatus(documentId, this);

        new VehicleLoadTask().execute();
    }

    /**
     * doInBackground does no loading off the main thread. It only posts ReloadVehicleNumberTask to
     * the UI thread and returns, so the reload itself runs on the main thread. The pre- and
     * post-execute hooks only call the superclass.
     */
    public class VehicleLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            runOnUiThread(new ReloadVehicleNumberTask(TrackByVehicleNumber.this));
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}

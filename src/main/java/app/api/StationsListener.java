package app.api;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.draladex.commuter.activity.RajkotStopsListActivity;
import com.draladex.commuter.api.bean.RMTSStationsList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.StopsFilterAdapter;

/**
 * Fills the stops list from the stations reply ({StatusCode, Message, Data}); any other status,
 * an empty list or an unreadable reply goes to onDataNotFound.
 */
public class StationsListener implements Response.Listener<String> {

    public final StationsApiHelper helper;
    public final StationsApiHelper.StopsNotFoundListener callback;

    public StationsListener(StationsApiHelper helper, StationsApiHelper.StopsNotFoundListener callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        if (helper.progressBar != null) {
            helper.progressBar.setVisibility(View.GONE);
        }
        System.out.println("GetStations : " + response);
        ArrayList<RMTSStationsList> stations = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("StatusCode") == 200) {
                stations = new Gson().fromJson(jsonObject.getJSONArray("Data").toString(),
                        new TypeToken<ArrayList<RMTSStationsList>>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stations == null || stations.isEmpty()) {
            callback.onDataNotFound();
            return;
        }
        RajkotStopsListActivity activity = helper.activity;
        activity.stopsAdapter = new StopsFilterAdapter(activity, stations, activity.stopSelectListener);
        activity.stopsList.setLayoutManager(new LinearLayoutManager(activity));
        activity.stopsList.setAdapter(activity.stopsAdapter);
    }
}

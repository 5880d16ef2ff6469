/*
 * Parses the bus station contact list from a string response and updates the call bus stations
 * screen. Gson reads the response as a list of BusStationContactListResponse, and the status of
 * the first entry decides the view. A status of "0" hides the list through the activity's
 * setListVisible, while "1" shows it and attaches a ContactListAdapter with a vertical layout. An
 * error shows a generic try-again toast.
 */
package app.listeners.about;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draladex.R;
import com.draladex.commuter.activity.about_apsrtc.CallBusStationsActivity;
import com.draladex.commuter.api.bean.BusStationContactListResponse;

import java.util.ArrayList;

import app.adapter.ContactListAdapter;
import app.api.ApiClient;
import common.helper.ViewUtils;

public class BusStationContactsCallback implements ApiClient.StringCallback {
    public final CallBusStationsActivity activity;

    public BusStationContactsCallback(CallBusStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, String apiName) {
        // A null or empty response leaves the screen as it is.
        if (!TextUtils.isEmpty(response)) {
            Gson g = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build a list of BusStationContactListResponse objects instead of generic maps.
            activity.contacts = g.fromJson(response,
                    new TypeToken<ArrayList<BusStationContactListResponse>>() {
                    }.getType());
            if (activity.contacts != null
                    && !activity.contacts.isEmpty()
                    && activity.contacts.size() > 0) {
                // Only the first entry's status is read for the whole list, and statuses other
                // than "0" and "1" change nothing on screen.
                String status = activity.contacts.get(0).getStatus();
                switch (status) {
                    case "0":
                        CallBusStationsActivity.setListVisible(activity, false);
                        break;

                    case "1":
                        CallBusStationsActivity.setListVisible(activity, true);
                        if (activity.contacts.size() > 0) {
                            activity.adapter = new ContactListAdapter(activity,
                                    activity.contacts, new CallBusStationsItemListener(activity));
                            // The adapter is stored on the activity because
                            // BusStationSearchWatcher filters through activity.adapter.
                            activity.busStationsList.setAdapter(activity.adapter);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                                    LinearLayoutManager.VERTICAL, false);
                            activity.busStationsList.setLayoutManager(layoutManager);

                            ViewUtils.setupRecyclerView(activity.busStationsList);

                            activity.adapter.notifyDataSetChanged();
                        } else {
                            activity.busStationsList.setVisibility(View.GONE);
                            activity.noContactsText.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

        }
    }

    @Override
    public void onError(String error, String apiName) {
        Toast.makeText(activity, activity.getResources().getString(R.string.problem_occured_try_again),
                Toast.LENGTH_SHORT).show();
    }
}

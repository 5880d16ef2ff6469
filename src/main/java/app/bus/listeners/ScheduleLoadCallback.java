/*
 * Takes a schedule response for one of two tabs and pushes the data into that tab's fragment. It
 * then rebuilds the bus-type choices from the same data and shows the filter button only when the
 * shared lastFilterPosition is nonzero. tabType 1 targets the arrival fragment, and any other
 * value targets the running-buses fragment. A null status, or a call to onError, changes nothing.
 */
package app.bus.listeners;

import android.view.View;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.draladex.commuter.api.bean.ScheduleBusResponse;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.ApiStatus;

public class ScheduleLoadCallback implements ApiClient.ObjectCallback {
    public final TotalNoOfBusesActivity activity;

    public final int tabType;

    public ScheduleLoadCallback(TotalNoOfBusesActivity activity, int tabType) {
        this.activity = activity;
        this.tabType = tabType;
    }

    @Override
    public void onSuccess(ApiStatus apiStatus, String responseString) {
        if (apiStatus != null) {

            // The cast relies on the request having been sent with ScheduleBusResponse as its
            // response type; any other type throws ClassCastException here.
            ScheduleBusResponse scheduleBusResponse = (ScheduleBusResponse) apiStatus;

            if (tabType == 1) {
                activity.scheduleArrivalFragment.updateSchedules(scheduleBusResponse.getData());

                // populateBusTypes gets its own copy of the list, so changes it makes to the list
                // do not reach the fragment's data.
                TotalNoOfBusesActivity.populateBusTypes(activity, new ArrayList<>(scheduleBusResponse.getData()));

                // lastFilterPosition is static, so one value is shared across all instances of the
                // activity.
                if (TotalNoOfBusesActivity.lastFilterPosition == 0) {
                    activity.filterButton.setVisibility(View.GONE);
                } else {
                    activity.filterButton.setVisibility(View.VISIBLE);
                }

            } else {
                activity.runningBusesFragment.updateSchedules(new ArrayList<>(scheduleBusResponse.getData()));

                TotalNoOfBusesActivity.populateBusTypes(activity, new ArrayList<>(scheduleBusResponse.getData()));

                if (TotalNoOfBusesActivity.lastFilterPosition == 0) {
                    activity.filterButton.setVisibility(View.GONE);
                } else {
                    activity.filterButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onError(String error, String error2) {
    }
}

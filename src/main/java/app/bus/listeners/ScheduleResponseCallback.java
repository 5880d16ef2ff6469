/*
 * Applies a filtered schedule response: it closes the activity's filter dialog and hands the data
 * to the fragment for the current tab.
 */
package app.bus.listeners;

import app.api.ApiClient;
import app.api.ApiStatus;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.draladex.commuter.api.bean.ScheduleBusResponse;

public class ScheduleResponseCallback implements ApiClient.ObjectCallback {
    public final TotalNoOfBusesActivity activity;

    public ScheduleResponseCallback(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiStatus apiStatus, String responseString) {
        if (apiStatus != null) {

            activity.dialog.dismiss();

            // Any exception from the cast or the fragment update is printed and swallowed. The
            // dialog has already been closed, even when the list is not refreshed.
            try {

                ScheduleBusResponse scheduleBusResponse = (ScheduleBusResponse) apiStatus;

                // scheduleType "0" is the arrival tab, which matches the mapping in
                // ShowScheduleClickListener. Any other value goes to the running-buses fragment.
                if (activity.scheduleType.equalsIgnoreCase("0")) {
                    activity.scheduleArrivalFragment.updateSchedules(scheduleBusResponse.getData());
                } else {
                    activity.runningBusesFragment.updateSchedules(scheduleBusResponse.getData());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String error, String error2) {
    }
}

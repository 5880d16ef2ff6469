/*
 * Sends the schedule request with the activity's current filters. The reply goes to
 * ScheduleResponseCallback, which closes the dialog and refreshes the active tab.
 */
package app.bus.listeners;

import android.view.View;

import app.api.ApiClient;
import app.util.SessionHelper;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.draladex.commuter.api.bean.ScheduleBusResponse;

import java.util.HashMap;

public class ShowScheduleClickListener implements View.OnClickListener {
    public final TotalNoOfBusesActivity activity;

    public ShowScheduleClickListener(TotalNoOfBusesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        System.out.println("stationId : " + SessionHelper.getEncryptedPrefs(activity).getString("STATIONID", ""));

        // Check for schedule type
        int tabType = activity.scheduleType.equals("0") ? 1 : 2;

        // scheduleType "0" maps to tab type 1 and anything else to 2. buildRequestParams combines
        // that with the stored filter ids into the request parameters.
        HashMap<String, String> param = activity.buildRequestParams(tabType, true);

        System.out.println("destinationid: " + activity.toStationId
                + "bustypeId : " + activity.busTypeId
                + "selecttab : " + activity.scheduleType
                + "selectedtime : " + activity.scheduleTimeMasterId + param);

        ApiClient client = new ApiClient(activity);

        String url = "https://transit.example/Transistservice/schedules";

        // ScheduleBusResponse.class tells the client what type to parse the reply into, which is
        // the type ScheduleResponseCallback later casts to.
        client.sendObjectRequest(1, param, url,
                new ScheduleResponseCallback(activity), ScheduleBusResponse.class);
    }
}

/*
 * Fills the station spinner on the last-week punctuality screen from a successful stations
 * response. Station names and numeric stop ids are appended to two activity lists in the same
 * order. The spinner position can then be used directly as an index into stopIds by
 * PunctualityStationSelectListener, which is attached after the adapter.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.draladex.R;
import com.draladex.commuter.activity.LastWeekArrivalPunctuality;
import com.draladex.commuter.api.bean.GetAllStationsFromScheduleNoResponse;
import com.draladex.commuter.api.bean.StationsInfo;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiStatus;

public class LastWeekPunctualityListener implements ApiClient.ObjectCallback {

    public final LastWeekArrivalPunctuality punctuality;

    public LastWeekPunctualityListener(LastWeekArrivalPunctuality punctuality) {
        this.punctuality = punctuality;
    }

    @Override
    public void onError(String errorMessage, String apiUrl) {
    }

    @Override
    public void onSuccess(ApiStatus response, String apiUrl) {
        if (null != response && response.isIssuccess()) {
            // The ApiStatus is assumed to be a GetAllStationsFromScheduleNoResponse, and a
            // different subtype throws ClassCastException.
            GetAllStationsFromScheduleNoResponse status = (GetAllStationsFromScheduleNoResponse) response;
            List<StationsInfo> stationsInfoList = status.getData();
            // The stations are copied into a new list on the activity, and a null data list throws
            // from the ArrayList constructor.
            punctuality.stationList = new ArrayList<>(stationsInfoList);
            if (punctuality.stationList.size() > 0) {
                // The names and ids are appended in parallel, so index i of stationNames and index
                // i of stopIds describe the same station.
                for (StationsInfo info : punctuality.stationList) {
                    punctuality.stationNames.add(info.getStationname());
                    punctuality.stopIds.add(Integer.valueOf(info.getStationid()));
                }
                // The same spinner_item layout is used for both the closed spinner and its
                // drop-down rows.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(punctuality, R.layout.spinner_item, punctuality.stationNames);
                adapter.setDropDownViewResource(R.layout.spinner_item);
                punctuality.stationSpinner.setAdapter(adapter);
                punctuality.stationSpinner.setOnItemSelectedListener(new PunctualityStationSelectListener(punctuality));
            }
        }
    }
}

/*
 * Requests last week's arrival punctuality when a station is chosen in the spinner. The selected
 * position is looked up in the activity's stopIds list and sent with the activity's tripId. While
 * the request runs, the list is hidden and the no-record view is shown. The activity itself
 * receives the response.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.draladex.commuter.activity.LastWeekArrivalPunctuality;
import com.draladex.commuter.api.bean.LaseWeekPunctualityInfoResponse;

import java.util.HashMap;

import app.api.ApiClient;
import app.api.ParamMapFactory;

public class PunctualityStationSelectListener implements AdapterView.OnItemSelectedListener {

    public final LastWeekArrivalPunctuality punctuality;

    public PunctualityStationSelectListener(LastWeekArrivalPunctuality punctuality) {
        this.punctuality = punctuality;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position,  long id) {
        // Position indexes stopIds because the names and ids were appended in the same order, and
        // a position beyond stopIds throws.
        int stopId = punctuality.stopIds.get(position);
        // The old results are hidden at once, so they never appear next to the new station's name.
        punctuality.listView.setVisibility(View.GONE);
        punctuality.noRecordView.setVisibility(View.VISIBLE);

        HashMap<String, Object> postload = ParamMapFactory.createParams();
        postload.put("destinationId", stopId);
        postload.put("tripid", punctuality.tripId);

        ApiClient apiClient = new ApiClient(punctuality);
        // The response is parsed as LaseWeekPunctualityInfoResponse and delivered to the activity
        // as callback.
        apiClient.sendObjectRequest(1, postload, "https://busservice.example/Transistservice/GetLast7DaysArrivalTime_Punctuality_Pilot", punctuality, LaseWeekPunctualityInfoResponse.class);

    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

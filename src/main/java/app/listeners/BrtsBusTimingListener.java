/*
 * Turns a shift timetable response into the bus timing list on the BRTS timing screen. The JSON is
 * parsed into a RouteTimeTableShiftModal, and the trip timing strings are collected in server
 * order. The list is shown only when one of the activity's two choice buttons is checked. Failures
 * show a toast, and a missing connection opens the shared no-internet dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.draladex.commuter.activity.BrtsBusTimingActivity;
import com.draladex.commuter.api.bean.RouteTimeTableShiftModal;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapter.TimeTableShiftAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;

public class BrtsBusTimingListener implements VolleyJsonRequest.VolleyJsonCallback {

    public final BrtsBusTimingActivity activity;

    public BrtsBusTimingListener(BrtsBusTimingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String apiUrl) {
        ViewUtils.printJoined("apiUrl : ", apiUrl, " : ", errorMessage, System.out);
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject response, String apiUrl) {
        Gson gson = new Gson();
        // Concatenating with "" turns the JSONObject into its JSON text, which Gson then maps onto
        // the bean.
        RouteTimeTableShiftModal status = gson.fromJson("" + response, RouteTimeTableShiftModal.class);
        // When issuccess is false, or data is null or empty, nothing on screen changes, so the
        // previous list or no-data view stays.
        if (status.isIssuccess()) {
            ArrayList<RouteTimeTableShiftModal.RouteTimeTableShift> routeList = status.getData();
            if (null != routeList && routeList.size() > 0) {
                ArrayList<String> timings = new ArrayList<>();
                if (routeList.size() > 0) {
                    for (int i = 0; i < routeList.size(); i++) {
                        timings.add(routeList.get(i).getTriptiming());
                    }
                }
                activity.timingRecyclerView.setVisibility(View.VISIBLE);
                activity.noDataView.setVisibility(View.GONE);
                // Both choice buttons lead to the same adapter over the same timings. Because
                // routeList is non-empty here, timings is too, so the else branch runs only when
                // neither button is checked.
                if (activity.firstChoiceButton.isChecked() && timings.size() > 0) {
                    TimeTableShiftAdapter adapter = new TimeTableShiftAdapter(activity, timings);
                    ViewUtils.applyLinearLayout(1, false, activity.timingRecyclerView);
                    activity.timingRecyclerView.setAdapter(adapter);
                } else if (activity.secondChoiceButton.isChecked() && timings.size() > 0) {
                    TimeTableShiftAdapter adapter = new TimeTableShiftAdapter(activity, timings);
                    ViewUtils.applyLinearLayout(1, false, activity.timingRecyclerView);
                    activity.timingRecyclerView.setAdapter(adapter);
                } else {
                    // Undoes the visibility set just above and shows the no-data view instead.
                    activity.timingRecyclerView.setVisibility(View.GONE);
                    activity.noDataView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

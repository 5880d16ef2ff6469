/*
 * Splits a route's timetable response into two shift lists on the route timetable screen. Each
 * entry's trip timing goes to the morning list when its shift is 1 and to the evening list when
 * its shift is 2. Both lists are then given their own TimeTableShiftAdapter. Errors show a toast,
 * and a missing connection opens the shared no-internet dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.google.gson.Gson;
import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.api.bean.RouteTimeTableShiftModal;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapter.TimeTableShiftAdapter;
import app.api.VolleyJsonRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;

public class RouteTimeTableListener implements VolleyJsonRequest.VolleyJsonCallback {

    public final RouteTimeTableActivity activity;

    public RouteTimeTableListener(RouteTimeTableActivity activity) {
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
        RouteTimeTableShiftModal status = gson.fromJson("" + response, RouteTimeTableShiftModal.class);
        // When issuccess is false, or data is null or empty, neither list gets a new adapter.
        if (status.isIssuccess()) {
            ArrayList<RouteTimeTableShiftModal.RouteTimeTableShift> routeList = status.getData();
            if (null != routeList && routeList.size() > 0) {
                ArrayList<String> morningTimings = new ArrayList<>();
                ArrayList<String> eveningTimings = new ArrayList<>();
                if (routeList.size() > 0) {
                    for (int i = 0; i < routeList.size(); i++) {
                        // Entries with any shift other than 1 or 2 are dropped. For example,
                        // shifts 1, 2, 1, 3 give two morning timings and one evening timing, and
                        // the shift-3 entry is discarded.
                        int shift = routeList.get(i).getShift();
                        if (shift == 1) {
                            morningTimings.add(routeList.get(i).getTriptiming());
                        } else if (shift == 2) {
                            eveningTimings.add(routeList.get(i).getTriptiming());
                        }
                    }
                }
                // The morning count is printed to standard output.
                System.out.println(ViewUtils.newBuilder("MorningShift Size : ").append(morningTimings.size()).toString());
                // An adapter is set even when its list is empty, so a shift with no trips shows an
                // empty list.
                TimeTableShiftAdapter morningAdapter = new TimeTableShiftAdapter(activity, morningTimings);
                ViewUtils.applyLinearLayout(1, false, activity.morningShiftList);
                activity.morningShiftList.setAdapter(morningAdapter);
                TimeTableShiftAdapter eveningAdapter = new TimeTableShiftAdapter(activity, eveningTimings);
                // The evening timings go to the view named noonShiftList.
                ViewUtils.applyLinearLayout(1, false, activity.noonShiftList);
                activity.noonShiftList.setAdapter(eveningAdapter);
            }
        }
    }

    @Override
    public void onNoInternet() {
        AppUtils.showNoInternetDialogOnce(activity);
    }
}

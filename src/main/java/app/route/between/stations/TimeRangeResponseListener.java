/*
 * Replaces the activity's time ranges with the ranges from a time-range reply. An error shows its
 * message as a toast.
 */
package app.route.between.stations;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.util.ToastHelper;
import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.draladex.commuter.api.bean.TimeRangeModelResponse;

public class TimeRangeResponseListener implements ApiClient.ObjectCallback {
    public final SearchRouteBetweenStationsActivity activity;

    public TimeRangeResponseListener(SearchRouteBetweenStationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, String urlOrTag) {
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void onSuccess(ApiStatus apiStatus, String url) {
        // A null or unsuccessful reply, or one with a null or empty list, leaves the old time
        // ranges in place.
        if (apiStatus == null || !apiStatus.isIssuccess()) return;

        TimeRangeModelResponse response = (TimeRangeModelResponse) apiStatus;
        if (response.getTimeRangeModelList() == null || response.getTimeRangeModelList().isEmpty()) {
            return;
        }
        // Clearing first makes the list hold only this reply's ranges rather than a merge with
        // older ones.
        activity.timeRanges.clear();
        activity.timeRanges.addAll(response.getTimeRangeModelList());
    }
}

package app.route.between.stations;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;

public class RunningFilterClickListener implements View.OnClickListener {
    public final SearchRouteBetweenStationsActivity activity;
    public final Dialog dialog;

    public RunningFilterClickListener(SearchRouteBetweenStationsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Tab 1 fetches with "1" and marks isRetrying. Otherwise hasInitialLoad is marked and
        // schedule stations are cleared, so the new results are not appended to the old ones.
        if (SearchRouteBetweenStationsActivity.selectedTab == 1) {
            activity.isRetrying = true;
            activity.fetchRoutes("1");
        } else {
            activity.hasInitialLoad = true;
            activity.scheduleStations.clear();
            activity.fetchScheduleRoutes();
        }

        // Both flags are read by FilterApplyClickListener when the dialog closes.
        dialog.dismiss();
    }
}

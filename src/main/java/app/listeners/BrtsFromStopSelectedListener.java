/*
 * Handles the "from" stop spinner on BrtsBusTimingActivity by storing the chosen BRTS stop and its
 * ID in the activity. When both ends are set, it loads timings if the stops differ; otherwise it
 * hides the result view and shows a toast. BrtsToStopSelectedListener does the same for the other
 * end.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.ToastHelper;
import com.draladex.R;
import com.draladex.commuter.activity.BrtsBusTimingActivity;

public class BrtsFromStopSelectedListener implements AdapterView.OnItemSelectedListener {
    public final BrtsBusTimingActivity activity;

    public BrtsFromStopSelectedListener(BrtsBusTimingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes brtsStops, the same list that BrtsStopsApiCallback binds to the
        // spinner.
        activity.selectedFromStop = activity.brtsStops.get(i);
        activity.fromStopId = activity.brtsStops.get(i).getStopid();
        System.out.println("selectedFromRmtsStops : " + activity.selectedFromStop.getStopname()
                + " selectedFromStationId : " + activity.fromStopId);
        // A stop ID of 0 counts as "not yet chosen". With fromStopId 12 and toStopId 0 nothing
        // happens; with 12 and 15, timings load.
        if (activity.fromStopId != 0 && activity.toStopId != 0) {
            if (activity.fromStopId != activity.toStopId) {
                BrtsBusTimingActivity.loadTimings(activity);
            } else {
                activity.resultView.setVisibility(View.GONE);
                ToastHelper.showToast(activity, activity.getResources().getString(R.string.stations_should_different));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}

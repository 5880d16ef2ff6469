/*
 * Handles the "to" stop spinner on BrtsBusTimingActivity by storing the chosen BRTS stop and its
 * ID. Once both ends are set, it loads timings when they differ; otherwise it hides the result and
 * shows a toast. It mirrors BrtsFromStopSelectedListener.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.ToastHelper;
import com.draladex.R;
import com.draladex.commuter.activity.BrtsBusTimingActivity;

public class BrtsToStopSelectedListener implements AdapterView.OnItemSelectedListener {
    public final BrtsBusTimingActivity activity;

    public BrtsToStopSelectedListener(BrtsBusTimingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes brtsStops, the list that BrtsStopsApiCallback bound to this spinner.
        activity.selectedToStop = activity.brtsStops.get(i);
        activity.toStopId = activity.brtsStops.get(i).getStopid();
        System.out.println("selectedToRmtsStops : " + activity.selectedToStop.getStopname()
                + " selectedToStationId : " + activity.toStopId);
        // A stop ID of 0 means that end has no stop yet. For example, fromStopId 0 and toStopId 20
        // wait; 5 and 20 load timings.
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

/*
 * Handles the "to" station spinner on BrtsBusRouteActivity by copying the chosen station and its
 * ID into the activity's shared fields. When both ends have a station, it loads the route if they
 * differ; otherwise it hides the result and shows a toast. It mirrors BrtsFromStationListener.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.ToastHelper;
import com.draladex.R;
import com.draladex.commuter.activity.BrtsBusRouteActivity;

public class BrtsToStationListener implements AdapterView.OnItemSelectedListener {
    public final BrtsBusRouteActivity activity;

    public BrtsToStationListener(BrtsBusRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes stopList, so the spinner adapter must present that list in the same
        // order.
        activity.selectedToStation = activity.stopList.get(i);
        activity.toStationId = activity.selectedToStation.getStationID();
        System.out.println("ToStationId : " + activity.selectedToStation.getStationName() + " StationId : " + activity.selectedToStation.getStationID());
        if (activity.selectedFromStation != null && activity.selectedToStation != null) {
            // The two ends are compared by station ID: from 3 and to 3 hide the result, while from
            // 3 and to 8 load the route.
            if (activity.fromStationId != activity.toStationId) {
                activity.loadRoute();
            } else {
                activity.resultView.setVisibility(View.GONE);
                ToastHelper.showToast(activity, activity.getResources().getString(R.string.stations_should_different));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}

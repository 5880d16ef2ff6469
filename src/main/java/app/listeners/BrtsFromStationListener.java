/*
 * Handles the "from" station spinner on BrtsBusRouteActivity by copying the chosen station and its
 * ID into the activity's shared fields. Once both ends have a station, it loads the route if they
 * differ; if they match, it hides the result view and shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.ToastHelper;
import com.draladex.R;
import com.draladex.commuter.activity.BrtsBusRouteActivity;

public class BrtsFromStationListener implements AdapterView.OnItemSelectedListener {
    public final BrtsBusRouteActivity activity;

    public BrtsFromStationListener(BrtsBusRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes stopList directly, so the spinner's adapter must be backed by that
        // same list in the same order.
        activity.selectedFromStation = activity.stopList.get(i);
        activity.fromStationId = activity.selectedFromStation.getStationID();
        System.out.println("FromStationId : " + activity.selectedFromStation.getStationName() + " StationId : " + activity.selectedFromStation.getStationID());
        if (activity.selectedFromStation != null && activity.selectedToStation != null) {
            // The station IDs decide whether the two ends match, not the list positions. For
            // example, from ID 7 and to ID 7 hide the result, while IDs 7 and 9 load the route.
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

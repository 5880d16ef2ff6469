/*
 * Handles a tap on a trip's alarm control. It acts only when the trip has no alarm yet and its ETA
 * is known. In that case it reads the trip's minutes-before text into the owning
 * TripDetailsAdapter's expanded position, selected position and alarm flag. It then reports action
 * code 2 to the adapter's listener with that flag.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import common.helper.ViewUtils;

import com.draladex.commuter.api.bean.TripInfo;

public class AlarmClickListener implements View.OnClickListener {
    public final TripDetailsAdapter adapter;
    public final TripInfo tripInfo;
    public final int position;

    public AlarmClickListener(TripDetailsAdapter adapter, TripInfo tripInfo, int position) {
        this.adapter = adapter;
        this.tripInfo = tripInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both conditions must hold, so a trip that already has an alarm, or an empty ETA, makes
        // the tap do nothing. The trip data is read from adapter.trips at the stored position.
        if (!tripInfo.isAlarmSet() && !TextUtils.isEmpty(adapter.trips.get(this.position).getETA())) {
            if (!adapter.trips.get(this.position).getMinBefore().equalsIgnoreCase("")) {
                // The first word must be an integer: "15 min" gives 15, so expandedPosition
                // becomes 15 and selectedPosition ends as 14. A first word that is not a number
                // makes parseInt throw NumberFormatException.
                int tempvalue = Integer.parseInt(adapter.trips.get(this.position).getMinBefore().split(" ")[0]);
                adapter.expandedPosition = tempvalue;
                adapter.selectedPosition = tempvalue;
                adapter.selectedPosition = tempvalue - 1;
                adapter.showAlarms = true;
                System.out.println(ViewUtils.newBuilder("tempvalue : ").append(adapter.expandedPosition)
                        .append(" pos : ").append(adapter.selectedPosition)
                        .append(" visibilityFlag : ").append(adapter.showAlarms).toString());
            } else {
                // Blank minutes-before text clears the selection to -1 and turns the alarm flag
                // off before the listener is told.
                adapter.selectedPosition = -1;
                adapter.expandedPosition = 0;
                adapter.showAlarms = false;
            }
            adapter.listener.onTripAction(2, adapter.showAlarms, tripInfo);
        }
    }
}

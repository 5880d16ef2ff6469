/*
 * Forwards a tap on a trip to the TripDetailsAdapter's listener as action code 1. The adapter's
 * current alarm flag and the trip go with it.
 */
package app.adapter;

import android.view.View;

import com.draladex.commuter.api.bean.TripInfo;

public class TripInfoClickListener implements View.OnClickListener {
    public final TripDetailsAdapter adapter;
    public final TripInfo tripInfo;

    public TripInfoClickListener(TripDetailsAdapter adapter, TripInfo tripInfo) {
        this.adapter = adapter;
        this.tripInfo = tripInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onTripAction(1, adapter.showAlarms, tripInfo);
    }
}

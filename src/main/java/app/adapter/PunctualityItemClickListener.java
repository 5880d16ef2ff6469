/*
 * One listener is made per row, holding the adapter and that row's position fixed at creation. A
 * tap reads that day's entry from the adapter's items and shows its arrival details in a dialog
 * titled with the journey start date; OK only closes it.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.draladex.R;
import com.draladex.commuter.api.bean.LastWeekPunctualityInfo;

/**
 * Shows the tapped day's arrival details in a dialog titled with its date.
 */
public class PunctualityItemClickListener implements View.OnClickListener {
    public final PunctualityAdapter adapter;
    public final int position;

    public PunctualityItemClickListener(PunctualityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is the value given at construction, not re-read from a holder, so it matches
        // the row only while the list is unchanged.
        LastWeekPunctualityInfo item = adapter.items.get(position);
        new AlertDialog.Builder(v.getContext())
                .setTitle(item.getJourneyStartDate())
                .setMessage(item.getActualArrivalDetails())
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}

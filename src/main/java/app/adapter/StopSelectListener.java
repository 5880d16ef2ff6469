/*
 * Reports a tapped pickup location row to the adapter's StopSelectionListener, reading the stop
 * from the adapter's current, possibly filtered, list at the holder's adapter position.
 */
package app.adapter;

import android.view.View;

public class StopSelectListener implements View.OnClickListener {

    public final PickupLocationAdapter adapter;

    public final PickupLocationAdapter.StopViewHolder holder;

    public StopSelectListener(final PickupLocationAdapter adapterRef, final PickupLocationAdapter.StopViewHolder holderRef) {
        this.adapter = adapterRef;
        this.holder = holderRef;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.listener.onStopSelected(this.adapter.stops.get(this.holder.getAdapterPosition()));
    }
}

/*
 * Expands or collapses a fare row's details when its stop name is tapped. The details layout's own
 * visibility serves as the toggle state, and the arrow turns 180 degrees while the details are
 * shown.
 */
package app.adapter;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {

    public final BrtsFareAdapter.BrtsViewHolder holder;

    public ToggleClickListener(final BrtsFareAdapter adapterRef, final BrtsFareAdapter.BrtsViewHolder holderRef) {
        this.holder = holderRef;
    }

    @Override
    public void onClick(final View view) {
        if (this.holder.fareDetailsLayout.getVisibility() == View.VISIBLE) {
            this.holder.fareDetailsLayout.setVisibility(View.GONE);
            this.holder.downArrow.setRotation(0);
        } else {
            this.holder.fareDetailsLayout.setVisibility(View.VISIBLE);
            this.holder.downArrow.setRotation(180);
        }
    }
}

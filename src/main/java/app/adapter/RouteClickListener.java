/*
 * Row tap handler that reads the holder's current adapter position at click time and passes the
 * route at that position in the adapter's filtered list to the selection listener.
 */
package app.adapter;

import android.view.View;

class RouteClickListener implements View.OnClickListener {
    private final RouteListAdapter adapter;
    private final RouteListAdapter.RouteViewHolder holder;

    public RouteClickListener(RouteListAdapter adapter, RouteListAdapter.RouteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns a negative value while the row is being removed or not yet
        // laid out; such taps are ignored.
        if (position < 0) {
            return;
        }
        adapter.listener.onRouteSelected(adapter.filteredRoutes.get(position));
    }
}

/*
 * Keeps the row's holder instead of a fixed position, so each tap reads the row's current place.
 * The route comes from the adapter's filteredRoutes, which matches the filtered list on screen,
 * and its trip timings go into a dialog titled with the route number and name.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSRouteListByStops;

/**
 * Shows the tapped route's trip timings at this stop in a dialog titled with the route.
 */
public class RouteByStopItemClickListener implements View.OnClickListener {
    public final RouteListByStopsAdapter adapter;
    public final RouteListByStopsAdapter.RouteByStopViewHolder holder;

    public RouteByStopItemClickListener(RouteListByStopsAdapter adapter, RouteListByStopsAdapter.RouteByStopViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition is negative while the row is being removed or the list is being
        // recomputed; returning then keeps filteredRoutes from being indexed with -1.
        if (position < 0) {
            return;
        }
        RMTSRouteListByStops.RMTSRouteListBy route = adapter.filteredRoutes.get(position);
        // For route number 12 named "Central" the title reads "12 - Central".
        new AlertDialog.Builder(v.getContext())
                .setTitle(route.getRouteno() + " - " + route.getRoutename())
                .setMessage(route.getTriptiming())
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}

/*
 * Opens the timetable screen for a favourite route when its row is tapped. It passes the route's
 * from-location name and id as the "routename" and "routeid" extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import common.helper.ViewUtils;

import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.api.bean.FavouriteMaster;


public class FavouriteRouteClickListener implements View.OnClickListener {
    public final FavouriteRouteAdapter adapter;
    public final FavouriteRouteAdapter.RouteViewHolder holder;

    public FavouriteRouteClickListener(FavouriteRouteAdapter adapter, FavouriteRouteAdapter.RouteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FavouriteRouteAdapter.RouteClickListener listener = adapter.listener;
        holder.getAdapterPosition();
        // The route is fetched at the holder's current position, so the listener follows the row
        // even if items moved after binding.
        FavouriteMaster model = adapter.routes.get(holder.getAdapterPosition());
        System.out.println(ViewUtils.newBuilder("showstationInfo : ").append(model.getFromLocationId()).toString());
        // Any exception while building or starting the intent is caught and printed, so a failed
        // launch leaves the user on the current screen.
        try {
            System.out.println("routeId : " + model.getFromLocationId() + " RouteId : " + model.getFromLocationName());
            Intent intent = new Intent(v.getContext(), RouteTimeTableActivity.class);
            intent.putExtra("routename", model.getFromLocationName());
            intent.putExtra("routeid", model.getFromLocationId());
            v.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows saved favourite routes in a RecyclerView, one text row per FavouriteMaster giving its
 * from-location name. Each bind attaches a fresh FavouriteRouteClickListener holding the adapter
 * and the view holder. That listener opens the route's timetable.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.FavouriteMaster;

import java.util.ArrayList;

public class FavouriteRouteAdapter extends RecyclerView.Adapter<FavouriteRouteAdapter.RouteViewHolder> {
    public final RouteClickListener listener;
    public ArrayList<FavouriteMaster> routes;

    public FavouriteRouteAdapter(Context context, ArrayList<FavouriteMaster> routes, MarkerInterface markerInterface, RouteClickListener listener) {
        this.routes = routes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        holder.fromLocationText.setText(ViewUtils.newBuilder("").append(routes.get(position).getFromLocationName()).toString());
        // The listener keeps the holder rather than the position, so it finds the route at
        // whatever position the holder has when tapped. Binding the row again replaces the old
        // listener.
        holder.rowLayout.setOnClickListener(new FavouriteRouteClickListener(this, holder));
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.favouriteroute_item, parent, false);
        return new RouteViewHolder(view);
    }

    /**
     * Has no methods; the adapter only keeps the instance for its click listener to read.
     */
    public interface RouteClickListener {
    }

    /**
     * Looks up its two views once per inflated row, so binds only set text and a listener.
     */
    public class RouteViewHolder extends RecyclerView.ViewHolder {
        public TextView fromLocationText;
        public ConstraintLayout rowLayout;

        public RouteViewHolder(@NonNull View itemView) {
            super(itemView);
            fromLocationText = itemView.findViewById(R.id.textFromLoc);
            rowLayout = itemView.findViewById(R.id.cl_FavouriteRouteAdapter_RouteRow);
        }

    }
}

/*
 * Lists the routes through stops in a RecyclerView, showing each route's number, name and trip
 * timing, with a filter on route name. The full list and the filtered list start as the same list.
 * RouteFilter builds a new list of matches from the full one, and publishResults swaps it in and
 * redraws the rows. Counting and binding use the filtered list. Each row's layout gets a
 * RouteByStopItemClickListener built with this adapter and the row holder.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSRouteListByStops;
import com.draladex.commuter.api.bean.RMTSRouteListByStops.RMTSRouteListBy;

import app.util.AppUtils;

import common.helper.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteListByStopsAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<RMTSRouteListBy> routes;
    public ArrayList<RMTSRouteListBy> filteredRoutes;
    public RouteFilter filter = new RouteFilter();
    public RouteByStopClickListener listener;

    public RouteListByStopsAdapter(Context context, ArrayList<RMTSRouteListByStops.RMTSRouteListBy> routes, RouteByStopClickListener listener) {
        this.routes = routes;
        this.filteredRoutes = this.routes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredRoutes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        RouteByStopViewHolder holder = (RouteByStopViewHolder) viewHolder;
        // The route number, name and timing each pass through AppUtils.emptyToZero before they are
        // displayed.
        holder.routeNo.setText(AppUtils.emptyToZero(filteredRoutes.get(i).getRouteno()));
        holder.routeName.setText(AppUtils.emptyToZero(filteredRoutes.get(i).getRoutename()));
        holder.tripTiming.setText(AppUtils.emptyToZero(filteredRoutes.get(i).getTriptiming()));

        // On each bind, a new listener holding this adapter and the holder replaces the previous
        // one.
        holder.layout.setOnClickListener(new RouteByStopItemClickListener(this, holder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflate(viewGroup, R.layout.rmts_route_list_by_stops_row, viewGroup, false);
        return new RouteByStopViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Caches the row's views so that binding only has to set text.
     */
    public class RouteByStopViewHolder extends RecyclerView.ViewHolder {

        public TextView routeNo;
        public TextView routeName;
        public TextView tripTiming;
        public ConstraintLayout layout;

        public RouteByStopViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow);
            routeNo = view.findViewById(R.id.iv_RouteNo);
            routeName = view.findViewById(R.id.tv_PickupLocationAdapter_StopsName);
            tripTiming = view.findViewById(R.id.tv_RmtsRouteListByStopsAdapter_ScheduleTimeTable);
        }
    }

    public interface RouteByStopClickListener {
    }

    // Matches routes whose name contains the query, ignoring case.
    public class RouteFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Lower-casing both the query and the route name makes matching ignore case, and an
            // empty query keeps every route. For example, the query "Ring" matches a route named
            // "Inner ring road".
            String query = constraint.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();
            // Matches are always taken from the full list, never from the previous result, so
            // widening the query restores routes.
            List<RMTSRouteListBy> allRoutes = routes;
            int count = allRoutes.size();
            ArrayList<RMTSRouteListBy> filteredRoutes = new ArrayList<>(count);
            for (int i=0; i<count; i++) {
                RMTSRouteListBy route = allRoutes.get(i);
                if (route.getRoutename().toLowerCase().contains(query))
                    filteredRoutes.add(route);
            }
            filterResults.values = filteredRoutes;
            filterResults.count = filteredRoutes.size();

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread; the new list replaces filteredRoutes and the whole data
            // set is redrawn.
            filteredRoutes = (ArrayList<RMTSRouteListBy>) results.values;
            notifyDataSetChanged();
        }

    }
}

/*
 * Lists RMTS routes in a RecyclerView with a search filter on route name, and opens the timetable
 * of a tapped route. The adapter keeps the full list and a filtered list, and both start as the
 * same list. The filter builds a new list of matches from the full one, and publishResults swaps
 * it in and refreshes the view. Counting, binding and clicks all read the filtered list, so a
 * position always refers to what is on screen.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractRouteRowBinding;

import app.listeners.RouteListRmtsAdapterListener;

import com.draladex.R;
import com.draladex.commuter.activity.RouteTimeTableActivity;
import com.draladex.commuter.api.bean.RMTSRouteList;

import common.helper.ViewUtils;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

public class RmtsRouteAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<RMTSRouteList.RMTSRoute> routes;
    public ArrayList<RMTSRouteList.RMTSRoute> filteredRoutes;
    /**
     * A single filter instance is returned from getFilter for every query.
     */
    public RouteFilter filter = new RouteFilter();
    public RouteClickListener listener;

    public RmtsRouteAdapter(Context context, ArrayList<RMTSRouteList.RMTSRoute> routes, RouteClickListener listener) {
        this.routes = routes;
        this.filteredRoutes = this.routes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredRoutes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RouteViewHolder holder = (RouteViewHolder) viewHolder;
        holder.binding.setRoute(filteredRoutes.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflate(viewGroup, R.layout.rmts_route_list_row_, viewGroup, false);
        return new RouteViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    // Matches routes whose name contains the query, ignoring case.
    public class RouteFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Both the query and each route name are lower-cased, so matching ignores case. An
            // empty query matches every route, because every string contains the empty string.
            String query = constraint.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();
            // Matching always starts from the full list, so a shorter query after a longer one
            // brings back routes the earlier query dropped.
            List<RMTSRouteList.RMTSRoute> allRoutes = routes;
            int count = allRoutes.size();
            ArrayList<RMTSRouteList.RMTSRoute> filteredRoutes = new ArrayList<>(count);
            for (int i=0; i<count; i++) {
                RMTSRouteList.RMTSRoute route = allRoutes.get(i);
                if (route.getRoutename().toLowerCase().contains(query))
                    filteredRoutes.add(route);
            }
            filterResults.values = filteredRoutes;
            filterResults.count = filteredRoutes.size();

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The Filter class calls this on the UI thread; replacing the list and notifying the
            // whole data set redraws every row.
            filteredRoutes = (ArrayList<RMTSRouteList.RMTSRoute>) results.values;
            notifyDataSetChanged();
        }
    }

    public interface RouteClickListener {
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public AbstractRouteRowBinding binding;

        public RouteViewHolder(View view) {
            super(view);
            binding = (AbstractRouteRowBinding) DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A negative value is RecyclerView's NO_POSITION (-1), which means the holder has no
            // current position, so the tap is ignored.
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            RMTSRouteList.RMTSRoute route = filteredRoutes.get(position);
            // The listener is cast to RouteListRmtsAdapterListener to reach its activity. That
            // activity starts RouteTimeTableActivity with the route's name and id and then
            // finishes itself.
            RouteListRmtsAdapterListener routeListener = (RouteListRmtsAdapterListener) listener;
            if (route != null) {
                routeListener.activity.startActivity(new Intent(routeListener.activity, RouteTimeTableActivity.class)
                        .putExtra("routename", route.getRoutename()).putExtra("routeid", route.getRouteid()));
                routeListener.activity.finish();
            }
        }
    }

}

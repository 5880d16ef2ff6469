/*
 * RecyclerView adapter for route rows that a text query can narrow. Rows bind from filteredRoutes,
 * which starts as the same list as allRoutes. RouteFilter searches allRoutes by route name, and
 * publishResults swaps filteredRoutes for the result and refreshes. A row tap goes through
 * RouteClickListener, which reads filteredRoutes at the holder's current position and hands that
 * route to the selection listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSRouteList;

import java.util.ArrayList;
import java.util.List;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder> implements Filterable {

    /**
     * Unfiltered source: the filter scans this list, not filteredRoutes, so each query starts from
     * all routes.
     */
    public ArrayList<RMTSRouteList.RMTSRoute> allRoutes;
    /**
     * Same instance as allRoutes until the first filter run; after that it is a separate list, so
     * later changes to allRoutes show only after another filter run.
     */
    public ArrayList<RMTSRouteList.RMTSRoute> filteredRoutes;
    /**
     * One shared instance, returned by every getFilter call.
     */
    public RouteFilter routeFilter = new RouteFilter();
    public RouteSelectionListener listener;

    public interface RouteSelectionListener {
        void onRouteSelected(RMTSRouteList.RMTSRoute route);
    }

    public RouteListAdapter(Context context, ArrayList<RMTSRouteList.RMTSRoute> routeList, RouteSelectionListener listener) {
        this.allRoutes = routeList;
        this.filteredRoutes = routeList;
        this.listener = listener;
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout routeRow;
        public TextView routeNoText, stopNameText;

        public RouteViewHolder(View view) {
            super(view);
            routeRow = (ConstraintLayout) view.findViewById(R.id.cl_RmtsRouteListAdapter_RouteRow);
            routeNoText = (TextView) view.findViewById(R.id.iv_RouteNo);
            stopNameText = (TextView) view.findViewById(R.id.tv_PickupLocationAdapter_StopsName);
        }
    }

    @Override
    public RouteListAdapter.RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rmts_route_list_row, parent, false);
        return new RouteViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RouteListAdapter.RouteViewHolder holder, int position) {
        holder.routeNoText.setText(AppUtils.emptyToZero(filteredRoutes.get(position).getRouteno()));
        holder.stopNameText.setText(AppUtils.emptyToZero(filteredRoutes.get(position).getRoutename()));

        // The listener reads the position when tapped rather than capturing position here, so it
        // stays correct after items move without a rebind.
        holder.routeRow.setOnClickListener(new RouteClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return filteredRoutes.size();
    }

    @Override
    public Filter getFilter() {
        return routeFilter;
    }

    public class RouteFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Pattern and names are both lowercased for a case-insensitive substring match, e.g.
            // "ring" matches "Ring Road". A null constraint throws here.
            String filterPattern = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            List<RMTSRouteList.RMTSRoute> stop = allRoutes;
            int count = stop.size();
            // Sized to the full list, since at most every route can match.
            final ArrayList<RMTSRouteList.RMTSRoute> nlist = new ArrayList<RMTSRouteList.RMTSRoute>(count);

            RMTSRouteList.RMTSRoute rmtsStationList;
            for (int i = 0; i < count; i++) {
                rmtsStationList = stop.get(i);
                if (rmtsStationList.getRoutename().toLowerCase().contains(filterPattern)) {
                    nlist.add(rmtsStationList);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls publishResults on the UI thread, so the swap and refresh happen there.
            // The unchecked cast relies on performFiltering always storing an ArrayList.
            filteredRoutes = (ArrayList<RMTSRouteList.RMTSRoute>) results.values;
            notifyDataSetChanged();
        }
    }
}

/*
 * Shows all routes in a RecyclerView with data-bound row_route_data rows and lets the user narrow
 * them by route name. The full list is kept in routes and the shown list in filteredRoutes; both
 * start as the same list. RouteFilter builds the list of matches, and RouteFilterPublisher swaps
 * it into filteredRoutes and redraws. Tapping a row opens SearchedRouteListActivity for the route
 * at that row's current filtered position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractAllRoutesBinding;

import androidx.databinding.DataBindingUtil;

import com.draladex.R;
import com.draladex.commuter.activity.track_by_route_number.SearchedRouteListActivity;
import com.draladex.commuter.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.draladex.commuter.api.bean.AllRouteData;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteViewHolder> implements Filterable {
  public interface RouteCallback {

  }

  public ArrayList<AllRouteData> routes;
  /**
   * Binding, counting and clicks all read this list and never routes, so they agree with what the
   * filter last published.
   */
  public List<AllRouteData> filteredRoutes;
  public RouteCallback callback;

  public RouteAdapter(
      ArrayList<AllRouteData> routes,
      RouteCallback callback) {
    this.routes = routes;
    this.filteredRoutes = routes;
    this.callback = callback;
  }

  @Override
  public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_route_data, parent, false);
    return new RouteViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RouteViewHolder holder, int position) {
    holder.binding.setAllRoutes(filteredRoutes.get(position));
  }

  @Override
  public int getItemCount() {
    return filteredRoutes.size();
  }

  @Override
  public Filter getFilter() {
    return new RouteFilter(this);
  }

  public class RouteFilter extends Filter {
    public final RouteAdapter adapter;

    public RouteFilter(RouteAdapter adapter) {
      this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
      String input = charSequence.toString();
      List<AllRouteData> matched;
      // An empty query restores the full list. Otherwise both the route name and the query are
      // lowercased, so "mg" matches a route named "MG Road".
      if (input.isEmpty()) matched = adapter.routes;
      else {
        List<AllRouteData> filists = new ArrayList<>();
        for (AllRouteData route: adapter.routes) {
          if (route.getRouteName().toLowerCase().contains(
              input.toLowerCase())) filists.add(route);
        }
        matched = filists;
      }

      FilterResults results = new FilterResults();
      results.values = matched;
      results.count = matched.size();

      return results;
    }

    /**
     * Android calls publishResults on the UI thread. Posting to a Handler created there defers the
     * list swap to a later message on that thread's looper.
     */
    @Override
    public void publishResults(CharSequence t1, FilterResults filterResults) {
      (new Handler()).post(new RouteFilterPublisher(this, filterResults));
    }

    public class RouteFilterPublisher implements Runnable {
      public final RouteFilter filter;
      public final FilterResults results;

      public RouteFilterPublisher(
          RouteFilter filter,
          FilterResults results) {
        this.filter = filter;
        this.results = results;
      }

      @Override
      public void run() {
        // Both lists that performFiltering can return are ArrayLists, so this cast holds.
        // notifyDataSetChanged then redraws every row from the new list.
        filter.adapter.filteredRoutes = (ArrayList<AllRouteData>) results.values;
        filter.adapter.notifyDataSetChanged();
      }
    }
  }

  public class RouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public AbstractAllRoutesBinding binding;

    public RouteViewHolder(View itemView) {
      super(itemView);
      binding = (AbstractAllRoutesBinding) DataBindingUtil.bind(itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      RouteCallback routeCallback = callback;
      int position = getAdapterPosition();
      // getAdapterPosition returns a negative value when the row no longer has a position in the
      // adapter, for example just after a data change and before layout, so such a tap is ignored.
      if (position < 0) {
        return;
      }
      AllRouteData route = filteredRoutes.get(position);
      // The callback must be a TrackBusByRoutesActivity. It serves as the Context for the intent
      // and as the screen that starts it; any other callback makes this cast throw.
      Activity activity = (TrackBusByRoutesActivity) routeCallback;
      int routeId = route.getRouteId();
      String routeName = route.getRouteName();
      String rno = route.getRno();
      Intent intent = new Intent(activity, SearchedRouteListActivity.class);
      intent.putExtra("routeId", routeId);
      intent.putExtra("flag", 1);
      intent.putExtra("routename", routeName);
      intent.putExtra("rno", rno);
      activity.startActivity(intent);
    }
  }
}

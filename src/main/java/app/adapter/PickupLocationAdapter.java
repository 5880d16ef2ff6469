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

import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import java.util.ArrayList;
import java.util.List;

/**
 * Pickup location adapter class.
 */
public class PickupLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

  /**
   * Custom filter for Pickup location search functionality.
   */
  public StopFilter filter = new StopFilter();
  /**
   List of all pickup locations.
   */
  public List<RMTSStopsModal.RMTSStops> allStops;
  /**
   List of filtered pickup locations.
   */
  public List<RMTSStopsModal.RMTSStops> stops;
  /**
   * Receives the stop the user taps.
   */
  public StopSelectionListener listener;

  public PickupLocationAdapter(
          Context mContex,
          ArrayList<RMTSStopsModal.RMTSStops> stops, StopSelectionListener listener) {
    // Starts as the same list as stops. Filtering replaces only stops, so allStops stays the full
    // list.
    this.allStops = stops;
    this.stops = stops;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return this.stops.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    StopViewHolder stopViewHolder = (StopViewHolder) holder;
    // Bound from stops, the filtered list, so positions match what the click listener reads.
    stopViewHolder.stopName.setText(this.stops.get(position).getStopname());
    // A new listener on every bind, holding the holder rather than a fixed index.
    stopViewHolder.rowLayout.setOnClickListener(new StopSelectListener(this, stopViewHolder));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pickup_location_row, parent, false);
    return new StopViewHolder(v);
  }

  /**
   * Returns stop code filter.
   *
   * @return filter instance.
   */
  @Override
  public Filter getFilter() {
    return this.filter;
  }

  /**
   * Listener for pickup location selection.
   */
  public interface StopSelectionListener {

    /**
     * Notifies the listener when a pickup location is selected.
     *
     * @param stop the selected pickup location.
     */
    void onStopSelected(final RMTSStopsModal.RMTSStops stop);
  }

  /**
   * Custom filter for stop keyword search functionality.
   */
  public class StopFilter extends Filter {

    /**
     * Returns filtered list after perform filtering logic.
     *
     * @param constraint the requested text.
     * @return filtered data in form of list.
     */
    @Override
    public FilterResults performFiltering(final CharSequence constraint) {
      // Runs on a worker thread, and the constraint must not be null. Matching is a
      // case-insensitive substring test, and an empty query matches every stop.
      final String requestText = constraint.toString().toLowerCase();
      final FilterResults results = new FilterResults();

      final List<RMTSStopsModal.RMTSStops> filteredList;
      // Always searches the full list, so shortening the query widens the results again.
      final List<RMTSStopsModal.RMTSStops> originalList = allStops;

      final int count = originalList.size();
      // Sized to the full list, the most that can match.
      filteredList = new ArrayList<>(count);

      for (int i = 0; i < count; i++) {
        final RMTSStopsModal.RMTSStops temp = originalList.get(i);

        // A stop with a null name throws here.
        if (temp.getStopname().toLowerCase().contains(requestText)) {
          filteredList.add(temp);
        }
      }

      results.values = filteredList;
      results.count = filteredList.size();

      return results;
    }

    /**
     * After request applies filter and updates the filtered list.
     *
     * @param constraint the requested text.
     * @param results    the filtered list form of {@link FilterResults}.
     */
    @Override
    public void publishResults(final CharSequence constraint, final FilterResults results) {
      // The cast holds because performFiltering always returns an ArrayList. Runs on the main
      // thread before the notify.
      stops = (ArrayList<RMTSStopsModal.RMTSStops>) results.values;
      notifyDataSetChanged();
    }
  }

  /**
   * View holder class to manage all views pickup location details.
   */
  public class StopViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout rowLayout;

    public TextView stopName;

    public StopViewHolder(final View itemView) {
      super(itemView);

      rowLayout = itemView.findViewById(R.id.cl_PickupLocationAdapter_PickupLocationRow);
      stopName = itemView.findViewById(R.id.tv_PickupLocationAdapter_StopsName);
    }
  }
}

package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.StopCodeModel;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * Holds stop code details for each stop.
 */
public class StopCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements Filterable {

  /**
   * Custom filter for stop code search functionality.
   */
  public StopFilter filter = new StopFilter();
  /**
   * The full list, which filtering only reads.
   */
  public ArrayList<StopCodeModel> stops;
  /**
   * The list shown. Each filter pass replaces it with a new list.
   */
  public ArrayList<StopCodeModel> filteredStops;
  public StopCodeListener listener;

  /**
   * Creates the adapter with the given stops.
   *
   * @param context the context to get resource.
   * @param stops the list of stop codes.
   * @param listener the listener to get selected stop code.
   */
  public StopCodeAdapter(
      final Context context,
      final ArrayList<StopCodeModel> stops,
      final StopCodeListener listener) {
    this.stops = stops;
    // The same object as stops, not a copy, until the first filter pass replaces it.
    this.filteredStops = stops;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return this.filteredStops.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    StopViewHolder stopViewHolder = (StopViewHolder)holder;
    // The serial number is 1-based and follows the position in the filtered list, so rows are
    // renumbered after each search.
    stopViewHolder.srNo.setText("" + (position + 1));
    stopViewHolder.stopName.setText(AppUtils.emptyToNA(this.filteredStops.get(position).getStationname()));
    stopViewHolder.stopCode.setText(AppUtils.emptyToNA(this.filteredStops.get(position).getStationcode()));

    // The listener holds the holder rather than a fixed index, and reads filteredStops when
    // clicked.
    stopViewHolder.rowLayout.setOnClickListener(new StopClickListener(this, stopViewHolder));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stop_code_list_raw, parent, false);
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
   * Custom filter for stop code search functionality.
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
      // Runs on a worker thread. The constraint must not be null, and both sides are lowercased
      // for a case-insensitive substring match. An empty query matches every stop.
      final String requestText = constraint.toString().toLowerCase();
      final FilterResults results = new FilterResults();

      final List<StopCodeModel> filteredList;
      final List<StopCodeModel> originalList = stops;

      final int count = originalList.size();
      // Sized to the full list, the most that can match.
      filteredList = new ArrayList<>(count);

      for (int i = 0; i < count; i++) {
        final StopCodeModel temp = originalList.get(i);

        // A stop matches on either its name or its code. A null name or code throws here.
        if (temp.getStationname().toLowerCase().contains(requestText)
            || temp.getStationcode().toLowerCase().contains(requestText)) {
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
     * @param results the filtered list form of {@link FilterResults}.
     */
    @Override
    public void publishResults(final CharSequence constraint, final FilterResults results) {
      // The cast holds because performFiltering always returns an ArrayList. Runs on the main
      // thread, so the swap and the notify happen together.
      filteredStops = (ArrayList<StopCodeModel>)results.values;
      notifyDataSetChanged();
    }
  }

  /**
   * View holder class to manage all views of stop code details.
   */
  public class StopViewHolder extends RecyclerView.ViewHolder {

    public TextView srNo;

    public TextView stopName;

    public TextView stopCode;

    public LinearLayout rowLayout;

    public StopViewHolder(final View itemView) {
      super(itemView);

      srNo = itemView.findViewById(R.id.tv_StopCodeListAdapter_SrNo);
      stopName = itemView.findViewById(R.id.tv_StopCodeListAdapter_StopName);
      stopCode = itemView.findViewById(R.id.tv_StopCodeListAdapter_StopCode);
      rowLayout = itemView.findViewById(R.id.ll_StopCodeListAdapter_RowLayout);
    }
  }

  /**
   * Listener given by the screen that shows the stop codes.
   */
  public interface StopCodeListener {
  }
}

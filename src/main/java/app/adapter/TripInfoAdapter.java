/*
 * Lists trip stops for a searchable picker and highlights the stop whose station id matches a
 * given id. filteredTrips and allTrips start as the same list. TripFilter builds a new list from
 * allTrips, and publishResults swaps it into filteredTrips, which getCount, getItem and getView
 * read. Recycled rows reuse a TripViewHolder kept in the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.draladex.R;
import com.draladex.commuter.api.bean.TripInfo;
import com.draladex.commuter.custom_view.CustomTextview;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds trip details with current stops.
 */
public class TripInfoAdapter extends BaseAdapter implements Filterable {

    public TripFilter filter = new TripFilter();

    public ArrayList<TripInfo> filteredTrips;

    /**
     * Compared case-insensitively with each trip's station id; the constructor fills it from its
     * third argument.
     */
    public String selectedStationId = "";

    public ArrayList<TripInfo> allTrips;

    public Context context;

    public TripInfoAdapter(final Context context

            , final ArrayList<TripInfo> tripInfo, final String selectedStationName) {
        this.context = context;
        this.filteredTrips = tripInfo;
        allTrips = tripInfo;
        this.selectedStationId = selectedStationName;

    }

    @Override
    public int getCount() {
        return this.filteredTrips.size();
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public Object getItem(final int i) {
        return this.filteredTrips.get(i);
    }

    @Override
    public long getItemId(final int i) {
        // The position doubles as the id, so ids change whenever the filtered list changes.
        return i;
    }

    @Override
    public View getView(final int position,
                        View view,
                        final ViewGroup viewgroup) {
        TripViewHolder holder = new TripViewHolder();
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater
                    .from(this.context);
            view = inflater.inflate(
                    R.layout.city_name_layout_for_ticketbooking,
                    null);

            holder.cityName = view.findViewById(R.id.cityNameTxt);
            view.setTag(holder);

        } else {
            holder = (TripViewHolder) view.getTag();
        }

        // A matching station shows its stop name in blue and any other in black. Both branches set
        // the colour because a recycled row may still carry the previous row's colour.
        if (this.selectedStationId.equalsIgnoreCase(this.filteredTrips.get(position).getStationid())) {
            holder.cityName.setText(this.filteredTrips.get(position).getStopname());
            holder.cityName.setTextColor(Color.parseColor("#114A97"));

        } else {
            holder.cityName.setText(this.filteredTrips.get(position).getStopname());
            holder.cityName.setTextColor(Color.parseColor("#000000"));
        }
        return view;
    }

    /**
     * Custom filter for search functionality.
     */
    public class TripFilter extends Filter {

        @Override
        public FilterResults performFiltering(final CharSequence constraint) {
            // The constraint must not be null, since toString is called on it. An empty query
            // matches every stop because every string contains the empty string.
            final String requestText = constraint.toString().toLowerCase();
            final FilterResults results = new FilterResults();

            final List<TripInfo> filteredList;
            // Always searches allTrips, so both narrowing and widening a query work from the full
            // list rather than from the last result.
            final List<TripInfo> originalList = allTrips;

            final int count = originalList.size();
            filteredList = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                final TripInfo temp = originalList.get(i);

                if (temp.getStopname().toLowerCase().contains(requestText)) {
                    filteredList.add(temp);
                }
            }

            results.values = filteredList;
            results.count = filteredList.size();

            return results;
        }

        @Override
        public void publishResults(final CharSequence constraint, final FilterResults results) {
            // Replaces the list reference instead of changing its contents, which leaves allTrips
            // intact for the next filter pass.
            filteredTrips = (ArrayList<TripInfo>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * ViewHolder to manage views of each trip with current stops.
     */
    public class TripViewHolder {

        public CustomTextview cityName;
    }
}

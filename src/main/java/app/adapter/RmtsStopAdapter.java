/*
 * Backs a stop search dropdown with an ArrayAdapter whose items are replaced by a name filter. The
 * stops list given to the constructor is also the ArrayAdapter's backing list. As a result, clear
 * and add in publishResults change the same list that getView reads, while allStops keeps an
 * untouched copy for every filter pass to search.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSStopsModal.RMTSStops;

import java.util.ArrayList;
import java.util.List;

/**
 * The RMTS stop details adapter class.
 */
public class RmtsStopAdapter extends ArrayAdapter<RMTSStops> {

  public Context context;

  public ArrayList<RMTSStops> stops;

  /**
   * Copied once in the constructor, so later clear and add calls do not change it.
   */
  public ArrayList<RMTSStops> allStops;

  /**
   * The list built by the latest filter pass and handed out as the result values.
   */
  public ArrayList<RMTSStops> filteredStops;

  /**
   * Custom filter for stops search functionality.
   */
  public Filter filter = new Filter() {

    // Gives the stop name as the text put into the input field when a suggestion is chosen.
    @Override
    public CharSequence convertResultToString(Object resultValue) {
      final RMTSStops temp = (RMTSStops)resultValue;
      return temp.getStopname();
    }

    @Override
    public FilterResults performFiltering(final CharSequence param) {
      FilterResults filterResults;
      // Matching is a case-insensitive substring test: typing gate keeps both Main Gate and Gate
      // Road. A null query returns empty results with a count of zero.
      if (param != null) {

        filteredStops = new ArrayList<>();
        for (final RMTSStops temp : allStops) {
          if (temp.getStopname().toLowerCase().contains(param.toString().toLowerCase())) {
            filteredStops.add(temp);
          }
        }
        filterResults = new FilterResults();
        filterResults.values = filteredStops;
        filterResults.count = filteredStops.size();
        return filterResults;
      } else {
        return new FilterResults();
      }
    }

    @Override
    public void publishResults(final CharSequence param, final FilterResults results) {
      @SuppressWarnings("unchecked")
      final List<RMTSStops> inner = (ArrayList<RMTSStops>)results.values;
      // With no matches the current items are kept rather than cleared, so a query that matches
      // nothing leaves the previous suggestions in place.
      if (results.count > 0) {
        clear();
        try {
          for (final RMTSStops stopRecords : inner) {
            add(stopRecords);
            notifyDataSetChanged();
          }
        } catch (Exception e) {
          e.printStackTrace();
          System.out.println("ERROR : " + e.getMessage());
        }
      }
    }
  };

  public RmtsStopAdapter(Context context, int textViewResourceId,
      ArrayList<RMTSStops> stops) {
    super(context, textViewResourceId, stops);
    this.context = context;
    this.stops = stops;
    allStops = new ArrayList<>(stops);
    filteredStops = new ArrayList<>();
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

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    StopViewHolder holder = new StopViewHolder();

    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      convertView = inflater.inflate(R.layout.city_list_item, null);
      holder.nameView = convertView.findViewById(R.id.txtCityName);
      convertView.setTag(holder);
    } else {
      // Recycled rows reuse the holder stored in their tag, so the holder created above is
      // discarded.
      holder = (StopViewHolder)convertView.getTag();
    }
    holder.nameView.setText(stops.get(position).getStopname() + "");
    return convertView;
  }

  public class StopViewHolder {

    public TextView nameView;
  }
}

/*
 * Shows a filterable list of city names and reports a tapped name to a listener supplied by the
 * caller. Two lists are kept: allCityNames holds the full list passed in, while cityNames is the
 * list the rows show. Each time the filter publishes, it replaces cityNames with a new list of
 * matches. Matching is a case-insensitive substring test against the full list, so widening the
 * query brings back names dropped earlier.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.api.bean.CityName;

import java.util.ArrayList;
import java.util.List;

public class CityNameAdapter extends BaseAdapter implements Filterable {
	public Context context;
	public ArrayList<CityName> cityNames;
	public ArrayList<CityName> allCityNames;
	public CityNameFilter filter = new CityNameFilter();
	public CityNameSelectListener listener;

	public CityNameAdapter(Context context, ArrayList<CityName> cityNames,
						   CityNameSelectListener l) {
		super();
		this.context = context;
		this.cityNames = cityNames;
		// Both fields start as the same list; only publishResults later points cityNames at a
		// different list, leaving allCityNames as the full source.
		this.allCityNames = this.cityNames;
		listener = l;
		System.out.println("list size : " + this.cityNames.size());

	}

	@Override
	public int getCount() {
		return cityNames.size();
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return cityNames.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		View rowView = convertView;
		CityNameViewHolder viewHolder = new CityNameViewHolder();
		if (rowView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			rowView = inflater.inflate(R.layout.city_name_layout, null);
			viewHolder.cityNameText = (TextView) rowView.findViewById(R.id.cityNameTxt);
			rowView.setTag(viewHolder);
		} else {
			viewHolder = (CityNameViewHolder) rowView.getTag();
		}
		viewHolder.cityNameText.setText(cityNames.get(position).getCityNames());
		// The click listener is set again on every bind so it captures the position being bound
		// now; it reads cityNames at click time, so it picks from the list currently shown.
		viewHolder.cityNameText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ArrayList<CityName> list = cityNames;
				listener.onCityNameSelected(list.get(position));
			}
		});
				
		return rowView;
	}

	public class CityNameViewHolder {
		public TextView cityNameText;
	}

	public class CityNameFilter extends Filter {
		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			// The query and each name are lowercased before the contains test, so "del" matches
			// "New Delhi"; an empty query matches every name and restores the full list.
			constraint = constraint.toString().toLowerCase();
			FilterResults result = new FilterResults();

			// Filtering always scans allCityNames, never the current filtered list, so each query
			// starts from every city.
			List<CityName> localAllCityNames = allCityNames;
			final int localAllCityNamesSize = localAllCityNames.size();
			ArrayList<CityName> filteredCityNames =
					new ArrayList<>(localAllCityNamesSize);

			for(int i = 0; i < localAllCityNamesSize; i++) {
				CityName cityName = localAllCityNames.get(i);
				String cityNames = cityName.getCityNames().toLowerCase();
				if (cityNames.contains(constraint)){
					filteredCityNames.add(cityName);
				}
			}

			result.values = filteredCityNames;
			result.count = filteredCityNames.size();

			return result;
		}

		@Override
		public void publishResults(CharSequence constraint, FilterResults results) {
			// Filter calls publishResults on the UI thread, so swapping the shown list and
			// notifying here is where the row count changes.
			cityNames = (ArrayList<CityName>) results.values;
			notifyDataSetChanged();
		}
	}

	public interface CityNameSelectListener{
		void onCityNameSelected(CityName cityName);
	}

}

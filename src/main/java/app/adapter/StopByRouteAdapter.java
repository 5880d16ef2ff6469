/*
 * Backs a ListView of stops on a route, one stopbyroute_list_item row per entry, showing the
 * vehicle number, route name and time. A newly inflated row stores a StopViewHolder in its tag, so
 * a recycled row skips looking up its views again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.api.bean.StopByRouteInfo2;

import java.util.ArrayList;

public class StopByRouteAdapter extends BaseAdapter {
	public Context		context;
	public ArrayList<StopByRouteInfo2> stops;

	public StopByRouteAdapter(Context context,
		ArrayList<StopByRouteInfo2> stops) {
		this.context = context;
		this.stops = stops;
	}

	public int getCount() { return this.stops.size(); }
	public Object getItem(int i) { return this.stops.get(i); }
	public long getItemId(int i) { return i; }

	public View getView(final int position, View convertView, ViewGroup parent) {
		View		rowView = convertView;
		StopViewHolder holder = new StopViewHolder();

		// Only a new row gets its views looked up. A recycled row replaces the fresh holder with
		// the one stored in its tag.
		if (convertView == null) {
			rowView = LayoutInflater.from(this.context).inflate(
					R.layout.stopbyroute_list_item, null);
			holder.busNumberView = (TextView) rowView.findViewById(R.id.tvbusno);
			holder.routeNameView = (TextView) rowView.findViewById(R.id.tvroutename);
			holder.routeTimeView = (TextView) rowView.findViewById(R.id.tvroutetime);
			rowView.setTag(holder);
		}
		else { holder = (StopViewHolder) rowView.getTag(); }

		// Each value goes through StringBuilder.append, which turns a non-text value into its
		// string form and a null into the text "null".
		holder.busNumberView.setText(
			(new StringBuilder("")).append(this.stops.get(position).getVehicleNo()).toString());

		holder.routeNameView.setText(
			(new StringBuilder("")).append(this.stops.get(position).getRouteName()).toString());

		holder.routeTimeView.setText(
			(new StringBuilder("")).append(this.stops.get(position).getRouteTime()).toString());

		return rowView;
	}

	/**
	 * A helper class that allows for the recycling of <code>View</code>s in
	 * this <code>Adapter</code>.
	 */
	public class StopViewHolder {
		public TextView busNumberView;
		public TextView routeNameView;
		public TextView routeTimeView;
	}
}

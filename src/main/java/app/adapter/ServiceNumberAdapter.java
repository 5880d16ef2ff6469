/*
 * Backs a ListView of bus services that can be narrowed by service name. getView reuses rows
 * through a ServiceNumberHolder kept in each row's tag, fills in the service name, bus number,
 * type and running status, and colours the status. ServiceNumberFilter builds a filtered copy of
 * serviceNumbers and swaps it into filteredServices, which every count, item and view lookup
 * reads. Tapping a row saves the chosen trip into encrypted preferences and opens TrackByRoute.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draladex.R;
import com.draladex.commuter.activity.AdapterCallback;
import com.draladex.commuter.activity.TrackByRoute;
import com.draladex.commuter.api.bean.ServiceNumberInfo;

import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import java.util.ArrayList;

public class ServiceNumberAdapter
	extends BaseAdapter implements Filterable {
	public ArrayList<ServiceNumberInfo>	serviceNumbers
		= null;
	public ArrayList<ServiceNumberInfo>	filteredServices
		= null;
	/**
	 * One filter instance is created with the adapter and returned by every getFilter call.
	 */
	public ServiceNumberFilter	filter = new ServiceNumberFilter();
	public Context		context;
	public final ServiceNumberCallback	callback;

	public ServiceNumberAdapter(Context context,
		ArrayList<ServiceNumberInfo> serviceNumbers,
		ServiceNumberCallback callback) {
		this.context = context;
		this.serviceNumbers = serviceNumbers;
		this.filteredServices = serviceNumbers;
		this.callback = callback; }

	public int getCount() { return this.filteredServices.size(); }
	public Object getItem(int i) { return this.filteredServices.get(i); }
	/**
	 * The id is just the position in the filtered list, so it changes whenever the filter changes.
	 */
	public long getItemId(int i) { return i; }
	public Filter getFilter() { return this.filter; }

	public View getView(final int position, View convertView, ViewGroup parent) {
		View		rowView = convertView;
		ServiceNumberHolder holder = null;

		// Only a newly inflated row looks up its views. A recycled row gets its views back from
		// the tag set here, which saves repeated findViewById calls.
		if (convertView == null) {
			rowView = LayoutInflater.from(this.context).inflate(
					R.layout.searchby_service_number_list, null);
			holder = new ServiceNumberHolder();
			holder.nameView = (TextView) rowView.findViewById(R.id.serviceNameText);
			holder.busNumberView = (TextView) rowView.findViewById(R.id.busNumber);
			holder.serviceTypeView = (TextView) rowView.findViewById(R.id.busServiceType);
			holder.statusView = (TextView) rowView.findViewById(R.id.serviceStatus);
			holder.container = (LinearLayout) rowView.findViewById(R.id.ll_main);
			rowView.setTag(holder);
		}
		else { holder = (ServiceNumberHolder) rowView.getTag(); }

		holder.nameView.setText(this.filteredServices.get(position).getServiceName());
		holder.busNumberView.setText(this.filteredServices.get(position).getBusNo());
		holder.serviceTypeView.setText(this.filteredServices.get(position).getBusServiceType());
		holder.statusView.setText(this.filteredServices.get(position).getBusRunningStatus());
		// Status text is matched ignoring case: "Running" or "RUNNING" gets the running colour,
		// "Scheduled" gets the Scheduled colour, and any other status gets graydark.
		if (this.filteredServices.get(position).getBusRunningStatus().equalsIgnoreCase("Running")){
			holder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.running));
		}else if (this.filteredServices.get(position).getBusRunningStatus().equalsIgnoreCase("Scheduled")){
			holder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.Scheduled));
		}else {
			holder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.graydark));
		}

		// The listener keeps the position passed to getView and reads filteredServices when the
		// row is tapped. getView runs again after each filter change, which replaces the listener.
		holder.container.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				ServiceNumberInfo info = filteredServices.get(position);
				// The callback must be an AdapterCallback. Its handler's activity supplies the
				// Context, the search text and the screen that starts the next one.
				AdapterCallback handler = (AdapterCallback) callback;
				try {
					String routeId = info.getRouteId();
					String busNo = info.getBusNo();
					String setArrivalTime = info.getSetArrivalTime();
					String tripId = info.getTripId();
					String serviceName = info.getServiceName();
					String busServiceType = info.getBusServiceType();
					String favourite = info.getFavourite();
					// Store the selected trip so the tracking screen can pick it up
					EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(handler.handler.activity);
					EncryptedPreferences.EncryptedEditor prefsEditor = prefs.new EncryptedEditor();
					prefsEditor.putString("ROUTE_ARRIVE_TIME", setArrivalTime);
					prefsEditor.putString("TRIP_ID", tripId);
					prefsEditor.putString("ROUTE_NAME", serviceName);
					prefsEditor.putString("VEHICLE_NUMBER", busNo);
					prefsEditor.putString("ROUTE_ID", routeId);
					// Both BUS_RUNNING_STATUS and BUS_STATUS are written as "Running", whatever
					// status the row shows.
					prefsEditor.putString("BUS_RUNNING_STATUS", "Running");
					prefsEditor.putString("BUS_SERVICE_TYPE", busServiceType);
					prefsEditor.putString("IS_ROUTE_FAVOURITE", favourite);
					prefsEditor.putString("CHEKSCREEN", "ServiceNumber");
					prefsEditor.putString("BUS_STATUS", "Running");
					prefsEditor.putString("FROM_LOCATION_NAME",
						handler.handler.activity.searchEdittext.getText().toString());
					// The values are written through the editor's delegate before TrackByRoute
					// starts. An exception anywhere in this block is printed, and the current
					// screen stays open.
					prefsEditor.delegate.apply();
					Intent intent = new Intent(handler.handler.activity, TrackByRoute.class);
					handler.handler.activity.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}});

		return rowView;
	}

	/**
	 * A helper class that allows for the recycling of <code>View</code>s in
	 * this <code>Adapter</code>.
	 */
	public class ServiceNumberHolder {
		public TextView nameView;
		public TextView busNumberView;
		public TextView serviceTypeView;
		public TextView statusView;
		public LinearLayout container;
	}

	/**
	 * Filters the data object array to match the search string entered by
	 * the user.
	 */
	public class ServiceNumberFilter extends Filter {
		public FilterResults performFiltering(CharSequence constraint) {
			// Both the query and each service name are lowercased, so matching is a
			// case-insensitive substring test. An empty query matches every service, since any
			// string contains the empty string.
			constraint = constraint.toString().toLowerCase();
			FilterResults result = new FilterResults();
			ArrayList<ServiceNumberInfo> filteredItems = new ArrayList<ServiceNumberInfo>();
			ArrayList<ServiceNumberInfo> originalItems = serviceNumbers;
		 
			for (int i = 0, l = originalItems.size(); i < l; i++) {
				ServiceNumberInfo      filterableString = originalItems.get(i);
				if (filterableString.getServiceName().toLowerCase().contains(constraint))
					filteredItems.add(filterableString);
				else {
					System.out.println("MMM_String :" + constraint);
				}
			}
			result.values = filteredItems;
			result.count = filteredItems.size();
		 
			return result;
		}
	 
		public void publishResults(CharSequence constraint,
			FilterResults results) {
			// The new list replaces filteredServices while serviceNumbers is left untouched, so
			// each later query filters the full list again.
			filteredServices = (ArrayList<ServiceNumberInfo>) results.values;
			notifyDataSetChanged();
		}
	}

	/**
	 * The interface that allows a class to handle actions from this
	 * <code>Adapter</code>.
	 */
	public static interface ServiceNumberCallback {
	}
}

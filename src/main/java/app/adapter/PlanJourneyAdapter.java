/*
 * Lists journey options in a plain list view, each row showing bus number, route name and arrival
 * time from the given PlanJourneyModel list. Any empty or null value shows as "NA". Row child
 * views are looked up once on inflation and cached in a holder set as the row tag.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.api.bean.PlanJourneyModel;

import java.util.ArrayList;

public class PlanJourneyAdapter extends BaseAdapter {
	public Context context;
	public ArrayList<PlanJourneyModel> journeys;

	public PlanJourneyAdapter(Context context, ArrayList<PlanJourneyModel> journeys) {
		super();
		this.context = context;
		this.journeys = journeys;
	}

	@Override
	public int getCount() {
		return journeys.size();
	}

	@Override
	public Object getItem(int position) {
		return journeys.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		View rowView = convertView;
		PlanJourneyViewHolder viewHolder = new PlanJourneyViewHolder();
		if(rowView==null){
			LayoutInflater inflater = LayoutInflater.from(context);
			rowView = inflater.inflate(R.layout.planjourney_list_item, null);
			viewHolder.busNumberText = (TextView) rowView.findViewById(R.id.burNumberTxt);
			viewHolder.routeNameText = rowView.findViewById(R.id.routeNameTxt);
			viewHolder.arrivalTimeText = rowView.findViewById(R.id.arrivalTimeTxt);
			rowView.setTag(viewHolder);
		}else{
			viewHolder = (PlanJourneyViewHolder) rowView.getTag();
		}
		String busNumber;
		String routeName;
		String arrivalTime;
		// Reads the three fields by position on each bind; the list from the constructor is used
		// directly, so caller changes appear after the list redraws.
		busNumber = journeys.get(position).getBusNo();
		routeName = journeys.get(position).getRouteName();
		arrivalTime = journeys.get(position).getArrivalTime();
		if (!TextUtils.isEmpty(busNumber)) {
			viewHolder.busNumberText.setText(busNumber);
		} else {
			viewHolder.busNumberText.setText("NA");
		}
		if (!TextUtils.isEmpty(routeName)) {
			viewHolder.routeNameText.setText(routeName);
		} else {
			viewHolder.routeNameText.setText("NA");
		}
		if (!TextUtils.isEmpty(arrivalTime)) {
			// Removes each run of two spaces and lowercases the time; e.g. "10:30  AM" becomes
			// "10:30am", while "10:30 AM" with a single space becomes "10:30 am".
			viewHolder.arrivalTimeText.setText(arrivalTime.replace("  ","").toLowerCase());
		} else {		
			viewHolder.arrivalTimeText.setText("NA");
		}
				
		return rowView;
	}
	public class PlanJourneyViewHolder {
		public TextView busNumberText;
		public TextView routeNameText;
		public TextView arrivalTimeText;
	}
	
}

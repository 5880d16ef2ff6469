/*
 * Supplies ListView rows for running buses, each showing the route number, route name, ETA and
 * service type of a ScheduleArrivalList entry. getView inflates the row and tags a new
 * RunningBusViewHolder only when no recycled view is passed in; otherwise it reuses the tagged
 * holder. Tapping a row's details area opens TripDetailsActivity for that entry's trip. The
 * activity is started from the fragment, which is reached by casting the listener to
 * RunningBusesCallback.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draladex.R;
import com.draladex.commuter.activity.TripDetailsActivity;
import com.draladex.commuter.api.bean.ScheduleArrivalList;

import app.commuter.listener.RunningBusesCallback;
import app.util.AppUtils;

import java.util.ArrayList;

public class RunningBusesAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<ScheduleArrivalList> items;
    public final TripSelectListener listener;

    public RunningBusesAdapter(ArrayList<ScheduleArrivalList> items, Context context, TripSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        RunningBusViewHolder row;
        // Without a recycled view, the row layout is inflated and its views are looked up once,
        // and the holder is stored in the tag for later reuse.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.running_buses_list_item, null);
            row = new RunningBusViewHolder();

            row.routeNumber = (TextView) convertView.findViewById(R.id.tvRouteNumber);
            row.stationName = (TextView) convertView.findViewById(R.id.tvStationName);
            row.arrivalTime = (TextView) convertView.findViewById(R.id.tvArrivalTime);
            row.eta = (TextView) convertView.findViewById(R.id.tvEta);
            row.serviceType = (TextView) convertView.findViewById(R.id.serviceType);
            row.detailsLayout = convertView.findViewById(R.id.lnRunningDetails);

            convertView.setTag(row);
        } else {
            row = (RunningBusViewHolder) convertView.getTag();
        }

        // The route number goes through AppUtils.toNAIfBlank and is then inserted into the
        // route_no format string.
        row.routeNumber.setText(String.format(context.getString(R.string.route_no), AppUtils.toNAIfBlank(items.get(position).getRouteNo())));
        row.stationName.setText(AppUtils.toNAIfBlank(items.get(position).getRoutename()));
        // The arrivalTime view shows the item's ETA value.
        row.arrivalTime.setText(AppUtils.toNAIfBlank(items.get(position).getEta()));
        row.serviceType.setText(AppUtils.toNAIfBlank(items.get(position).getServicetype()));

        // A new listener is set on every bind, so a recycled row opens the trip at its current
        // position.
        row.detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScheduleArrivalList item = items.get(position);
                Fragment fragment = ((RunningBusesCallback) listener).fragment;
                // The intent is built from the fragment's context and the trip id, and the
                // fragment starts it.
                fragment.startActivity(TripDetailsActivity.createIntent(fragment.getContext(), item.getTripid()));
            }
        });

        return convertView;
    }

    public class RunningBusViewHolder {
        public TextView routeNumber;
        public TextView stationName;
        public TextView arrivalTime;
        public TextView eta;
        public TextView serviceType;
        public LinearLayout detailsLayout;
    }

    public interface TripSelectListener {
    }
}

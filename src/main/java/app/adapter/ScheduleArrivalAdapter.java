/*
 * Binds a list of ScheduleArrivalList items to list rows showing route number, route name, trip
 * start and service type, each passed through AppUtils.toNAIfBlank. Rows are recycled by keeping a
 * ViewHolder in the view's tag. Tapping a row's running-details area opens TripDetailsActivity for
 * that row's trip id. That activity is started from the fragment held by the click listener, so
 * the listener must be a ScheduleArrivalCallback.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.TripDetailsActivity;
import com.draladex.commuter.api.bean.ScheduleArrivalList;

import app.commuter.listener.ScheduleArrivalCallback;
import app.util.AppUtils;

import java.util.ArrayList;

public class ScheduleArrivalAdapter extends BaseAdapter {
  public ArrayList<ScheduleArrivalList> scheduleList;
  public Context context;
  public final TripClickListener clickListener;

  /**
   * The list reference is stored as given, so getCount, getItem and getView all read the caller's
   * own list.
   */
  public ScheduleArrivalAdapter(ArrayList<ScheduleArrivalList> scheduleList, Context context,
      TripClickListener clickListener) {
    this.scheduleList = scheduleList;
    this.context = context;
    this.clickListener = clickListener;
  }

  @Override
  public int getCount() {
    return scheduleList.size();
  }

  @Override
  public Object getItem(int i) {
    return scheduleList.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The position is the id, so ids follow list order rather than the item itself.
    return i;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    ViewHolder holder;

    // A null view means no recycled row is available. The row is inflated and its child views are
    // cached in the tag once, so later binds skip findViewById.
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.scedule_arrival_list_item, null);
      holder = new ViewHolder();
      holder.routeNumber = (TextView) view.findViewById(R.id.tvRouteNumber);
      holder.stationName = (TextView) view.findViewById(R.id.tvStationName);
      holder.arrivalTime = (TextView) view.findViewById(R.id.tvArrivalTime);
      holder.serviceType = (TextView) view.findViewById(R.id.serviceType);
      holder.runningDetails = (LinearLayout) view.findViewById(R.id.lnRunningDetails);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    // route_no is a format pattern, and the route number fills its placeholder.
    String routeNo = (context.getString(R.string.route_no));
    holder.routeNumber.setText(String.format(routeNo, AppUtils.toNAIfBlank(scheduleList.get(position).getRouteNo())));
    holder.stationName.setText(AppUtils.toNAIfBlank(scheduleList.get(position).getRoutename()));
    holder.arrivalTime.setText(AppUtils.toNAIfBlank(scheduleList.get(position).getTripstart()));
    holder.serviceType.setText(AppUtils.toNAIfBlank(scheduleList.get(position).getServicetype()));
    // The listener is replaced on every bind, so a recycled row opens the trip for its current
    // position, not the one it first showed.
    holder.runningDetails.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ScheduleArrivalList item = ScheduleArrivalAdapter.this.scheduleList.get(position);
        // the listener is the hosting fragment's callback; open the trip details from that fragment
        ScheduleArrivalCallback callback = (ScheduleArrivalCallback) clickListener;
        // The cast throws ClassCastException unless the adapter was built with a
        // ScheduleArrivalCallback. Its fragment supplies both the intent's context and the
        // startActivity call.
        Intent intent = new Intent(callback.fragment.getActivity(), TripDetailsActivity.class);
        // The trip id travels under the extra key "tripId".
        intent.putExtra("tripId", item.getTripid());
        callback.fragment.startActivity(intent);
      }
    });
    return view;
  }

  /**
   * It declares no methods and only types the listener, which onClick casts to
   * ScheduleArrivalCallback.
   */
  public interface TripClickListener {
  }

  public class ViewHolder {
    public TextView routeNumber;
    public TextView stationName;
    public TextView arrivalTime;
    public LinearLayout runningDetails;
    public TextView serviceType;
  }
}

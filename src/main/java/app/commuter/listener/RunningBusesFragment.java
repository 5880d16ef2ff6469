/*
 * Shows running-bus schedules in a ListView, or an empty-state label when there are none.
 * onCreateView inflates the layout, hides both views, records today's date as dd-MM-yyyy, and asks
 * the host TotalNoOfBusesActivity to fetch schedules with argument 2. updateSchedules takes a list
 * of trips, copies it, and shows either the list or the label. It sets the activity's static
 * lastFilterPosition to 1 when there are trips and to 0 when there are none.
 */
package app.commuter.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.RunningBusesAdapter;

import com.draladex.R;
import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.draladex.commuter.api.bean.ScheduleArrivalList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RunningBusesFragment extends Fragment {
  public ListView listView;
  public TextView emptyView;
  public ArrayList<ScheduleArrivalList> schedules;
  public String date;

  public void updateSchedules(List<ScheduleArrivalList> trips){
    try {
      // The copy keeps later changes to the caller's list out of the adapter. A null argument
      // throws here and ends up in the catch below.
      schedules = new ArrayList<>(trips);
      if (schedules.size() > 0) {
        TotalNoOfBusesActivity.lastFilterPosition = 1;
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Each call builds a new adapter and a new callback instead of updating the previous
        // adapter.
        BaseAdapter listAdapter = new RunningBusesAdapter(schedules, getActivity(), new RunningBusesCallback(this));
        new LinearLayoutManager(getActivity());
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
      } else {
        TotalNoOfBusesActivity.lastFilterPosition = 0;
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
      }
    }catch (Exception e){
      System.out.println("ERRRO==> "+e);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_running_buses, container, false);
    try {
      listView = (ListView) v.findViewById(R.id.runningList);
      emptyView = (TextView) v.findViewById(R.id.tvnoroutes);
      // Both views stay hidden until updateSchedules receives results.
      listView.setVisibility(View.GONE);
      emptyView.setVisibility(View.GONE);
      schedules = new ArrayList<>();

      // The date uses the device's default time zone and locale, with a two-digit day and month
      // and a four-digit year separated by dashes.
      Date currentTime = Calendar.getInstance().getTime();
      System.out.println("Current time => " + currentTime);
      SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
      date = df.format(currentTime);
      System.out.println("showdate : " + date);

      ((TotalNoOfBusesActivity) getActivity()).fetchSchedules(2);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return v;
  }
}

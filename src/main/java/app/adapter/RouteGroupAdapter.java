/*
 * Shows one list row per route group, where each key in groupKeys names a list of route legs in
 * routeGroups. The first leg's route type decides the layout. A "Direct" group fills only the
 * first leg's views and hides the connected row and arrow. A "Connected" group also fills a second
 * row from the second leg. Each filled row stores its leg's route id, from and to station names
 * and ids joined with "&&" as its tag. Tapping the row passes that string to the
 * RouteClickListener, and empty or null text fields show "NA".
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.api.bean.GetSourceDescBusesInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RouteGroupAdapter extends BaseAdapter {

    public Context context;
    /**
     * Maps a group key to its legs in order; groupKeys must only hold keys present here, since
     * getView uses the looked-up list without a null check.
     */
    public HashMap<String, ArrayList<GetSourceDescBusesInfo>> routeGroups;
    public List<String> groupKeys;
    public RouteClickListener listener;

    public RouteGroupAdapter(Context context,
                             ArrayList<GetSourceDescBusesInfo> getSourceDescBusesInfo,
                             List<String> groupKeys,
                             HashMap<String, ArrayList<GetSourceDescBusesInfo>> groupedRouteList,
                             RouteClickListener listener) {
        super();
        this.context = context;
        this.routeGroups = groupedRouteList;
        this.groupKeys = groupKeys;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The row count follows groupKeys, not the map, so a map entry whose key is absent from
        // groupKeys is never shown.
        return groupKeys.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the whole list of legs for that row's group.
        return routeGroups.get(groupKeys.get(i));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View rowView = convertView;
        RouteViewHolder viewHolder = new RouteViewHolder();
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.row_planjourneynew, null);
            viewHolder.arrivalTimeText = rowView.findViewById(R.id.arrivedTimeTxt);
            viewHolder.routeNoText = rowView.findViewById(R.id.routeNoTxt);
            viewHolder.routeNameText = rowView.findViewById(R.id.routeNameTxt);
            viewHolder.connectedRow = rowView.findViewById(R.id.rllayout2);
            viewHolder.directRow = rowView.findViewById(R.id.rllayout1);
            viewHolder.arrivalTimeText2 = rowView.findViewById(R.id.arrivedTimeTxt1);
            viewHolder.routeNoText2 = rowView.findViewById(R.id.routeNoTxt1);
            viewHolder.routeNameText2 = rowView.findViewById(R.id.routeNameTxt1);
            viewHolder.arrowIcon = rowView.findViewById(R.id.ivarrow);
            rowView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder as the tag from when it was inflated.
            viewHolder = (RouteViewHolder) convertView.getTag();
        }

        String key = groupKeys.get(position);
        ArrayList<GetSourceDescBusesInfo> routes = routeGroups.get(key);
        // An empty group skips all text, tags and click listeners for the row.
        if(routes.size() > 0) {
            // Route type is compared ignoring case, so "direct" and "DIRECT" both take this
            // branch; getRouteType must not return null.
            if (routes.get(0).getRouteType().equalsIgnoreCase("Direct")) {
                viewHolder.arrowIcon.setVisibility(View.GONE);
                viewHolder.connectedRow.setVisibility(View.GONE);
                viewHolder.arrivalTimeText.setVisibility(View.GONE);
                // The tag packs five fields of the first leg with "&&" between them; e.g. route 12
                // from A (id 3) to B (id 7) gives "12&&A&&B&&3&&7", the string onRouteSelected
                // receives.
                viewHolder.directRow.setTag((routes.get(0).getRouteId() + "&&" + routes.get(0).getFromStionName()
                        + "&&" + routes.get(0).getToStationName() + "&&"
                        + routes.get(0).getFromStationId() + "&&" + routes.get(0).getToStaionId
                        ()));
                if (!TextUtils.isEmpty(routes.get(0).getArrivalTime())) {
                    viewHolder.arrivalTimeText.setText(routes.get(0).getArrivalTime());
                } else {
                    viewHolder.arrivalTimeText.setText("NA");
                }
                if (!TextUtils.isEmpty(routes.get(0).getRouteNo())) {
                    viewHolder.routeNoText.setText(routes.get(0).getRouteNo());
                } else {
                    viewHolder.routeNoText.setText("NA");
                }
                if (!TextUtils.isEmpty(routes.get(0).getFromStionName())) {
                    // The route name reads "from - to"; only the from name is tested for emptiness
                    // before both are joined.
                    viewHolder.routeNameText.setText(routes.get(0).getFromStionName() + " - " +
                            routes.get(0).getToStationName());
                } else {
                    viewHolder.routeNameText.setText("NA");
                }
            } else if (routes.get(0).getRouteType().equalsIgnoreCase("Connected")) {
                // The connected row and arrow are hidden in the Direct branch and shown here; both
                // branches set them, so a reused row matches its current group.
                viewHolder.connectedRow.setVisibility(View.VISIBLE);
                viewHolder.arrowIcon.setVisibility(View.VISIBLE);
                // Both arrival time views are hidden in this branch, so the text set for them
                // below does not show.
                viewHolder.arrivalTimeText.setVisibility(View.GONE);
                viewHolder.arrivalTimeText2.setVisibility(View.GONE);
                viewHolder.directRow.setTag((routes.get(0).getRouteId() + "&&" + routes.get(0).getFromStionName()
                        + "&&" + routes.get(0).getToStationName() + "&&"
                        + routes.get(0).getFromStationId() + "&&" + routes.get(0).getToStaionId
                        ()));
                // Reads the second leg, so a Connected group needs at least two legs: the first
                // tags the direct row and the second tags the connected row.
                viewHolder.connectedRow.setTag((routes.get(1).getRouteId() + "&&" + routes.get(1).getFromStionName()
                        + "&&" + routes.get(1).getToStationName() + "&&"
                        + routes.get(1).getFromStationId() + "&&" + routes.get(1).getToStaionId
                        ()));
                if (!TextUtils.isEmpty(routes.get(0).getArrivalTime())) {
                    viewHolder.arrivalTimeText.setText(routes.get(0).getArrivalTime());
                } else {
                    viewHolder.arrivalTimeText.setText("NA");
                }
                if (!TextUtils.isEmpty(routes.get(0).getRouteNo())) {
                    viewHolder.routeNoText.setText(routes.get(0).getRouteNo());
                } else {
                    viewHolder.routeNoText.setText("NA");
                }
                if (!TextUtils.isEmpty(routes.get(0).getFromStionName())) {
                    viewHolder.routeNameText.setText(routes.get(0).getFromStionName() + " - " +
                            routes.get(0).getToStationName());
                } else {
                    viewHolder.routeNameText.setText("NA");
                }
                if (!TextUtils.isEmpty(routes.get(1).getArrivalTime())) {
                    viewHolder.arrivalTimeText2.setText(routes.get(1).getArrivalTime());
                } else {
                    viewHolder.arrivalTimeText2.setText("NA");
                }
                if (!TextUtils.isEmpty(routes.get(1).getRouteNo())) {
                    viewHolder.routeNoText2.setText(routes.get(1).getRouteNo());
                } else {
                    viewHolder.routeNoText2.setText("NA");
                }
                if (!TextUtils.isEmpty(routes.get(1).getFromStionName())) {
                    viewHolder.routeNameText2.setText(routes.get(1).getFromStionName() + " - " +
                            routes.get(1).getToStationName());
                } else {
                    viewHolder.routeNameText2.setText("NA");
                }
            }

            // A final copy of the holder for the anonymous listeners; they read the tag at click
            // time, so they send whatever tag the row holds when tapped.
            final RouteViewHolder routeHolder = viewHolder;
            viewHolder.directRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRouteSelected(routeHolder.directRow.getTag().toString());
                }
            });

            // In a Direct row the connected row is hidden, so only the direct row's listener can
            // be tapped.
            viewHolder.connectedRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRouteSelected(routeHolder.connectedRow.getTag().toString());
                }
            });
        }

        return rowView;
    }

    // This class is used to hold references to the elements in the planjourneynew list view
    public class RouteViewHolder {
        public TextView arrivalTimeText;
        /**
         * Fields ending in 2 show the second leg of a Connected group; directRow and connectedRow
         * are the tappable containers whose tags carry the route strings.
         */
        public TextView arrivalTimeText2;
        public TextView routeNameText;
        public TextView routeNameText2;
        public TextView routeNoText;
        public TextView routeNoText2;
        public ImageView arrowIcon;
        public LinearLayout directRow;
        public LinearLayout connectedRow;
    }

    // This interface is used for defining the callback function when a route is selected
    public interface RouteClickListener {
        /**
         * Receives the "&&"-joined tag of the tapped row: route id, from name, to name, from id
         * and to id, in that order.
         */
        void onRouteSelected(String routePassenger);
    }
}

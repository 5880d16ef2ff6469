/*
 * Supplies rows for a ListView of nearby stops, each showing the station name, the walking
 * distance in km and the stop's route names. getView reuses a recycled row when one is passed in
 * and reads its view holder from the view's tag. Otherwise it inflates the row layout and looks up
 * its views once. Taps on a row's route-name area go to the NearbyStopListener together with that
 * row's stop.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.api.bean.NearByStopsResponse;
import com.draladex.commuter.justify_textview.JustifiedTextView;

import java.util.ArrayList;

public class NearbyStopsAdapter extends BaseAdapter{

    public Context context;
    public ArrayList<NearByStopsResponse.NearByStopData> items;
    public NearbyStopListener listener;

    public NearbyStopsAdapter(Context context, ArrayList<NearByStopsResponse.NearByStopData> items, NearbyStopListener listener) {
        this.context = context;
        this.items = items;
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
        // A fresh holder is made first and is replaced by the tagged one when convertView is
        // recycled, so only newly inflated rows use this instance.
        NearbyStopViewHolder row = new NearbyStopViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The row is inflated without a parent, so the parent's layout parameters are not
            // applied to the row's root view.
            convertView = inflater.inflate(R.layout.nearme_list_item_two, null);

            row.tripTitle = (TextView) convertView.findViewById(R.id.tvtriptitle);
            row.distanceWalk = (TextView) convertView.findViewById(R.id.tvdistancewalk);
            row.busNo = (TextView) convertView.findViewById(R.id.tvbusno);
            row.routeName = (TextView) convertView.findViewById(R.id.tvroutename);
            row.routeTime = (TextView) convertView.findViewById(R.id.tvroutetime);
            row.routeNameLayout = convertView.findViewById(R.id.lnroutename);
            LinearLayout detailsLayout = convertView.findViewById(R.id.lnroutedetailone);
            LinearLayout linearLayout = convertView.findViewById(R.id.lnroutedetailtwo);
            row.busNoTwo = (TextView) convertView.findViewById(R.id.tvbusnotwo);
            row.routeNameTwo= (TextView) convertView.findViewById(R.id.tvroutenametwo);
            row.routeTimeTwo= (TextView) convertView.findViewById(R.id.tvroutetimetwo);
            row.routeNameView = (JustifiedTextView) convertView.findViewById(R.id.tvrouteName);
            // Storing the holder in the tag lets later calls with this recycled view skip the
            // findViewById lookups.
            convertView.setTag(row);
        } else {
            row = (NearbyStopViewHolder) convertView.getTag();
        }
        try {
            // Concatenating an empty string turns a null station name into the text "null" rather
            // than passing null to setText.
            row.tripTitle.setText(items.get(position).getStationname() + "");
            // For example, a distance of 1.2 displays as "1.2 " followed by the km string
            // resource.
            row.distanceWalk.setText(items.get(position).getDistance() + " " + context.getString(R.string.km));
            row.routeNameView.setText(items.get(position).getRoutenames() + "");

            // A tap on the route-name area goes to the listener with this row's stop.
            row.routeNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onStopClick(items.get(position));
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds the cached view references for one row and is kept in the row view's tag.
     */
    public class NearbyStopViewHolder {
        public TextView tripTitle;
        public TextView distanceWalk;
        public TextView busNo;
        public TextView routeName;
        public TextView routeTime;
        public LinearLayout routeNameLayout;
        public TextView busNoTwo;
        public TextView routeNameTwo;
        public TextView routeTimeTwo;
        public JustifiedTextView routeNameView;
    }

    public interface NearbyStopListener {
        void onStopClick(NearByStopsResponse.NearByStopData stop);
    }
}

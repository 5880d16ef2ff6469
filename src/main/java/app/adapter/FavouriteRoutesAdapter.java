/*
 * List adapter for saved favourite routes. Each row shows the from and to location names joined by
 * " - ". A row click turns the favourite into a pair of station objects and starts one of two
 * payment screens, chosen by the favourite's service number. getView inflates a row only when no
 * recycled view is given, and keeps its views in a holder stored as the view tag so recycled rows
 * skip the lookups. The list is held by reference, not copied.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.draladex.R;
import com.draladex.commuter.activity.PaymentActivity;
import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.api.bean.FavouriteMaster;
import com.draladex.commuter.api.bean.RMTSStationsList;

import java.util.ArrayList;

public class FavouriteRoutesAdapter extends BaseAdapter {
    /**
     * Backing list read directly by getCount, getItem and getView, so a null list throws on first
     * use.
     */
    public ArrayList<FavouriteMaster> favourites = null;
    public Context context = null;
    public final FavouriteActionListener listener;

    public interface FavouriteActionListener {}

    /**
     * applicationContext is the hosting activity; a row click starts the payment screen from it.
     */
    public FavouriteRoutesAdapter(Context applicationContext, ArrayList<FavouriteMaster> list, MarkerInterface markerInterface, FavouriteActionListener listener) {

        favourites = list;
        context = applicationContext;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int pos) {
        return favourites.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The row position doubles as the id, so ids shift when items are inserted or removed.
        return pos;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // This fresh holder is kept only when a new row is inflated; for a recycled row it is
        // replaced by the holder from the tag.
        FavouriteViewHolder holder = new FavouriteViewHolder();

        if (view == null) {
            // Inflated with a null parent, so the row's root layout params from XML are not
            // resolved against the list.
            view = LayoutInflater.from(context).inflate(R.layout.favouritestop_item,null);

            holder.routeText = (TextView) view.findViewById(R.id.textFromToLoc);
            holder.routeRow  = (ConstraintLayout) view.findViewById(R.id.cl_FavouriteRouteAdapter_RouteRow);
            /* Set the holder object as the tag */
            view.setTag(holder);
        }
        else {
            /* If the convert view has been already created,
             * get the holder object back from the tag
             * */
            holder = (FavouriteViewHolder) view.getTag();
        }

        /* Set the text */
        holder.routeText.setText(favourites.get(position).getFromLocationName() + " - " + favourites.get(position).getToLocationName());

        // A new listener replaces the previous one on every bind and captures this call's
        // position, so a recycled row opens the favourite it now shows.
        holder.routeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavouriteMaster master = favourites.get(position);
                // Only the exact, case-sensitive strings "BRTS" and "RMTS" match; any other or
                // empty service number makes the click do nothing.
                String serviceno = master.getServiceno();
                // BRTS favourites open the bus payment screen, RMTS favourites the RMTS one
                if (!TextUtils.isEmpty(serviceno) && TextUtils.equals(serviceno, "BRTS")) {
                    int fromLocationId = master.getFromLocationId();
                    String fromLocationName = master.getFromLocationName();
                    int toLocationId = master.getToLocationId();
                    String toLocationName = master.getToLocationName();
                    // Int location IDs become strings by concatenation, e.g. 42 becomes "42".
                    RMTSStationsList fromStation = new RMTSStationsList();
                    fromStation.setStationID("" + fromLocationId);
                    fromStation.setStationName(fromLocationName);
                    RMTSStationsList toStation = new RMTSStationsList();
                    toStation.setStationID("" + toLocationId);
                    toStation.setStationName(toLocationName);
                    // Both branches send the same three extra keys, so a change to a key name has
                    // to be made in both.
                    Intent intent = new Intent(context, PaymentActivity.class);
                    intent.putExtra("From", "Favourite");
                    intent.putExtra("FromStationDetails", fromStation);
                    intent.putExtra("ToStationDetails", toStation);
                    // Starting an activity from a non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK, which is not set, so context has to be an activity.
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(serviceno) && TextUtils.equals(serviceno, "RMTS")) {
                    int fromLocationId = master.getFromLocationId();
                    String fromLocationName = master.getFromLocationName();
                    int toLocationId = master.getToLocationId();
                    String toLocationName = master.getToLocationName();
                    RMTSStationsList fromStation = new RMTSStationsList();
                    fromStation.setStationID("" + fromLocationId);
                    fromStation.setStationName(fromLocationName);
                    RMTSStationsList toStation = new RMTSStationsList();
                    toStation.setStationID("" + toLocationId);
                    toStation.setStationName(toLocationName);
                    Intent intent = new Intent(context, RMTSPaymentActivity.class);
                    intent.putExtra("From", "Favourite");
                    intent.putExtra("FromStationDetails", fromStation);
                    intent.putExtra("ToStationDetails", toStation);
                    context.startActivity(intent);
                }
            }
        });

        // Returning false leaves the long press unconsumed, so releasing the finger still triggers
        // the click listener above.
        holder.routeRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        return view;
    }

    /**
     * Holds the two row views found when the row was inflated; getView stores it as the view tag.
     */
    public class FavouriteViewHolder {
        public ConstraintLayout routeRow;
        public TextView routeText;
    }
}

/*
 * Lists favourite bus stops in a BaseAdapter, keeping a view holder in each row's tag. Tapping a
 * stop saves its name and id in encrypted preferences under encrypted keys. It then opens the list
 * of routes through that stop, passing the same name and id as extras. Long presses are not
 * consumed.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.activity.RouteListByStopActivity;
import com.draladex.commuter.api.bean.FavouriteMaster;

import java.util.ArrayList;
import java.util.Objects;

public class FavouriteStopsAdapter extends BaseAdapter {

    /**
     * Has no methods; the adapter keeps the instance but calls nothing on it.
     */
    public interface FavouriteStopListener {
    }

    public Context context;
    public ArrayList<FavouriteMaster> favourites;
    public final FavouriteStopListener listener;

    public FavouriteStopsAdapter(Context context, ArrayList<FavouriteMaster> stops, MarkerInterface mLabelListener_1, FavouriteStopListener listener) {
        this.favourites = stops;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return favourites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids change when the list changes.
        return position;
    }

    public class StopViewHolder {
        public TextView stationName;
        public ConstraintLayout mainLayout;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A holder is made on every call but kept only when a new row is inflated. A recycled view
        // brings back its own holder from the tag.
        StopViewHolder holder = new StopViewHolder();

        if (view == null) {
            // Inflated with no parent, so layout params on the root of the row layout are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.favourite_bustops_list_item, null);
            holder.stationName = (TextView) view.findViewById(R.id.textStationName);
            holder.mainLayout = (ConstraintLayout) view.findViewById(R.id.cl_llMain);
            view.setTag(holder);
        } else {
            holder = (StopViewHolder) view.getTag();
        }
        holder.stationName.setText(ViewUtils.newBuilder("").append(favourites.get(position).getFromLocationName()).toString());

        // A new listener is attached on every getView and captures the current position, so a
        // recycled row never keeps an earlier stop's position.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavouriteMaster model = favourites.get(position);
                try {
                    System.out.println("showstationInfo : " + model.getFromLocationId());
                    // remember the chosen station, then open the routes passing through it
                    EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(context);
                    Objects.requireNonNull(prefs);
                    // Both key and value go through prefs.encrypt. A reader must encrypt
                    // "STATIONNAME" or "STATIONID" the same way to find the entry, then decrypt
                    // the value.
                    SharedPreferences.Editor editor = prefs.preferences.edit();
                    // Concatenating with "" turns a null name into the text "null" rather than
                    // storing nothing.
                    String stationName = "" + model.getFromLocationName();
                    editor.putString(prefs.encrypt("STATIONNAME"), prefs.encrypt(stationName));
                    String stationId = "" + model.getFromLocationId();
                    editor.putString(prefs.encrypt("STATIONID"), prefs.encrypt(stationId));
                    // apply writes to disk in the background, so the activity starts without
                    // waiting for the write.
                    editor.apply();
                    Intent intent = new Intent(context, RouteListByStopActivity.class);
                    intent.putExtra("StopName", model.getFromLocationName());
                    intent.putExtra("StopId", model.getFromLocationId());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so it passes on to other
                // handlers.
                return false;
            }
        });
        return view;
    }
}

/*
 * Lists RecentSearchBetweenStations entries as rows that read "from-to" station names, each with a
 * tappable area. Each bind gives that area a new RecentSearchClickListener tied to the holder. On
 * a tap, that listener reads the same recentSearches list by the holder's current position and
 * starts a route search. The listener field must be a RecentSearchItemCallback, because the click
 * listener casts it to reach the activity.
 */
package app.bus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.RecentSearchBetweenStations;

import java.util.ArrayList;

import app.util.AppUtils;
import common.helper.ViewUtils;

/**
 * Adapter for displaying the recent searches of bus between stations
 */

public class RecentSearchAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference and read on each count and bind, and by RecentSearchClickListener when a
     * row is tapped.
     */
    public ArrayList<RecentSearchBetweenStations> recentSearches;
    public RecentSearchListener listener;

    public RecentSearchAdapter(Context context, ArrayList<RecentSearchBetweenStations> recentSearches,
                               RecentSearchListener listener) {
        this.recentSearches = recentSearches;
        this.listener = listener;
    }

    // item count
    @Override
    public int getItemCount() {
        return recentSearches.size();
    }

    // binds the row at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
        RecentSearchViewHolder recentsearch_holder = (RecentSearchViewHolder) holder;
        // Each name passes through AppUtils.emptyToZero before the two are joined with a hyphen,
        // so a row reads like "A-B".
        recentsearch_holder.stationNames.setText(AppUtils.emptyToZero(recentSearches.get(listPosition).getFromStationName())
                + "-" + AppUtils.emptyToZero(recentSearches.get(listPosition).getToStationName()));
        // A new listener per bind keeps the holder, and the position is read at click time, so a
        // recycled row opens the search it currently shows.
        recentsearch_holder.selectButton.setOnClickListener(new RecentSearchClickListener(this, recentsearch_holder));
    }

    // inflates a new row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_recent_search, parent, false);
        return new RecentSearchViewHolder(view);
    }

    public class RecentSearchViewHolder extends RecyclerView.ViewHolder{
        public TextView stationNames;
        public LinearLayout selectButton;

        public RecentSearchViewHolder(View itemView) {
            super(itemView);
            stationNames = (TextView) itemView.findViewById(R.id.tv_RecentSearchBusBetweenStation_StationNames);
            selectButton = (LinearLayout) itemView.findViewById(R.id.ll_RecentSearchBusBetweenStationsAdapter_Btn);
        }
    }

    public interface RecentSearchListener{
    }
}

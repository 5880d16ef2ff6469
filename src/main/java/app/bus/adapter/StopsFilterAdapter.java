/*
 * Lists stations for the stop picker and filters them by name. The full list is kept in stations
 * and the shown list in filteredStations, and both start as the same list. Each StopsFilter pass
 * builds its result from stations, and FilterResultsPublisher then replaces filteredStations with
 * it. Each bind attaches a StopClickListener, which returns the tapped stop from filteredStations
 * to the calling screen.
 */
package app.bus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.StationsList;

import java.util.List;

import common.helper.ViewUtils;

/**
 * Adapter to display the From and To Stops.
 */


public class StopsFilterAdapter extends RecyclerView.Adapter implements Filterable {

    public StopSelectListener listener;
    /**
     * The source for every filter pass, and not changed by filtering.
     */
    public List<StationsList> stations;
    /**
     * What the rows show, and a null list gives zero rows in getItemCount.
     */
    public List<StationsList> filteredStations;

    public StopsFilterAdapter(Context context, List<StationsList> filteredStations,
                              StopSelectListener listener) {
        this.listener = listener;
        // Both fields share one list at first, so an empty query restores exactly what was passed
        // in.
        this.stations = filteredStations;
        this.filteredStations = filteredStations;
    }

    // item count
    @Override
    public int getItemCount() {
        return filteredStations != null ? filteredStations.size() : 0;
    }

    // binds the row at the given position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StopViewHolder stopHolder = (StopViewHolder) holder;
        StationsList stop = filteredStations.get(position);
        stopHolder.stationName.setText(stop.getStationName());
        stopHolder.selectButton.setOnClickListener(new StopClickListener(this, stopHolder));
    }

    // inflates a new row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_filter_stops, parent, false);
        return new StopViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Returns a new StopsFilter on each call, and each one reads and updates this adapter's
        // fields.
        return new StopsFilter(this);
    }

    public class StopViewHolder extends RecyclerView.ViewHolder {
        public TextView stationName;
        public LinearLayout selectButton;

        public StopViewHolder(View itemView) {
            super(itemView);
            stationName = (TextView) itemView.findViewById(R.id.tv_FilterStopsFromListAdapter_StopsNames);
            selectButton = (LinearLayout) itemView.findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn);
        }

    }

    public interface StopSelectListener {
    }

}

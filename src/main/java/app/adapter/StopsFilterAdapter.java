/*
 * Lists stops for picking in a RecyclerView and makes them searchable through StopsFilter.
 * stations keeps the full list and filteredStations holds the rows on screen. They start as the
 * same list, and StopsFilter replaces filteredStations with each result. Every count, bind and
 * select click reads filteredStations.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSStationsList;

import java.util.ArrayList;

public class StopsFilterAdapter extends RecyclerView.Adapter<StopsFilterAdapter.StopViewHolder> implements Filterable {
    public StopSelectListener listener;
    public ArrayList<RMTSStationsList> stations, filteredStations;

    public StopsFilterAdapter(Context context, ArrayList<RMTSStationsList> stations, StopSelectListener listener) {
        this.stations = stations;
        this.filteredStations = stations;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The null check means a null list shows zero rows instead of throwing.
        return filteredStations != null ? filteredStations.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull StopViewHolder holder, int position) {
        // Uses the holder's adapter position rather than the position argument.
        holder.stationNameText.setText(filteredStations.get(holder.getAdapterPosition()).getStationName());

        // Each bind attaches a new StopSelectClickListener tied to the holder, which resolves the
        // tapped stop at click time.
        holder.selectButton.setOnClickListener(new StopSelectClickListener(this, holder));
    }

    @NonNull
    @Override
    public StopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_filter_stops, parent, false);
        return new StopViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Returns a new StopsFilter per call, so filters share no state. Each one still writes
        // into this adapter.
        return new StopsFilter(this);
    }

    public interface StopSelectListener {
    }

    public class StopViewHolder extends RecyclerView.ViewHolder {
        public TextView stationNameText;
        public LinearLayout selectButton;

        public StopViewHolder(@NonNull View itemView) {
            super(itemView);
            stationNameText = itemView.findViewById(R.id.tv_FilterStopsFromListAdapter_StopsNames);
            selectButton = itemView.findViewById(R.id.ll_FilterStopsFromListAdapter_StopsBtn);
        }

    }
}

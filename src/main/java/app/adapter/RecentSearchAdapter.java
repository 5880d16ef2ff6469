/*
 * Binds each stored RecentSearch2 to an inflated row showing its service number, and gives the row
 * a BusServiceClickListener built from this adapter and that entry. The callback is kept in
 * listener, while the Activity passed to the constructor is not stored.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;

import java.util.List;

import app.data.dao.RecentSearch2;
import common.helper.ViewUtils;

/**
 * The recently tracked service numbers; tapping one tracks it again.
 */
public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentViewHolder> {
    public final List<RecentSearch2> recentSearches;
    public final RecentSearchCallback listener;

    public RecentSearchAdapter(List<RecentSearch2> recentSearches, Activity activity, RecentSearchCallback listener) {
        this.recentSearches = recentSearches;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return recentSearches.size();
    }

    @NonNull
    @Override
    public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecentViewHolder(ViewUtils.inflate(parent, R.layout.row_recent_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecentViewHolder holder, int position) {
        RecentSearch2 search = recentSearches.get(position);
        holder.serviceNoText.setText(search.serviceNo);
        // A new click listener is made on each bind, so a recycled row always carries the entry it
        // currently shows, not the one it was first bound to.
        holder.row.setOnClickListener(new BusServiceClickListener(this, search));
    }

    /**
     * Both methods receive the RecentSearch2 entry; the delete method also gets its list position
     * so the caller can remove that row.
     */
    public interface RecentSearchCallback {
        void onRecentSearchClicked(RecentSearch2 location);

        void onDeleteSearchItemClicked(RecentSearch2 location, int position);
    }

    public static class RecentViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;
        public final TextView serviceNoText;

        public RecentViewHolder(View view) {
            super(view);
            // Views are looked up once per holder here rather than on every bind.
            row = view.findViewById(R.id.ll_RecentSearchBusBetweenStationsAdapter_Btn);
            serviceNoText = view.findViewById(R.id.tv_RecentSearchBusBetweenStation_StationNames);
        }
    }
}

/*
 * Fills the recent-search section of the activity from a recent-search list reply. The stations in
 * the reply are appended to the activity's recentSearches list. The list size then decides whether
 * the recycler list with its count title is shown, or the not-found layout. Each successful reply
 * with entries sets a new RecentSearchAdapter and a vertical LinearLayoutManager on the list.
 */
package app.route.between.stations;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.helper.ViewUtils;
import app.api.ApiClient;
import app.api.ApiStatus;
import app.bus.adapter.RecentSearchAdapter;
import com.draladex.R;
import com.draladex.commuter.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.draladex.commuter.api.bean.RecentSearchBetweenStations;
import com.draladex.commuter.api.bean.RecentSearchListResponse;

import java.util.List;

public class RecentSearchListener implements ApiClient.ObjectCallback {
    public final BusBetweenTwoLocationActivity activity;

    public RecentSearchListener(BusBetweenTwoLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, String urlOrTag) {

    }

    @Override
    public void onSuccess(ApiStatus apiStatus, String url) {
        // A null reply, or one whose success flag is false, leaves the list and the views
        // unchanged.
        if (apiStatus == null || !apiStatus.isIssuccess()) {
            return;
        }
        RecentSearchListResponse recentSearchListResponse = (RecentSearchListResponse) apiStatus;
        List<RecentSearchBetweenStations> recentSearchBetweenStationsList = recentSearchListResponse.getRecentSearchBetweenStationsList();


        // Items are appended, not replaced, so entries from earlier replies stay in the list and
        // in the count.
        activity.recentSearches.addAll(recentSearchBetweenStationsList);

        if (activity.recentSearches != null && !activity.recentSearches.isEmpty()) {
            activity.recentSearchList.setVisibility(VISIBLE);
            activity.dataNotFoundLayout.setVisibility(GONE);
            // Title and frame are hidden first and made visible again only in the inner branch
            // below.
            activity.recentTitleLayout.setVisibility(GONE);
            activity.recentFrame.setVisibility(GONE);

            if (!activity.recentSearches.isEmpty()) {
                // The count is the full list size: for example, three stored entries plus two new
                // ones gives 5 in the top_recent_search text.
                activity.recentCountText.setText(String.format(activity.getString(R.string.top_recent_search), String.valueOf(activity.recentSearches.size())));
                activity.recentTitleLayout.setVisibility(VISIBLE);
                activity.recentFrame.setVisibility(VISIBLE);

                RecentSearchAdapter adapter = new RecentSearchAdapter(activity, activity.recentSearches, new RecentSearchItemCallback(activity));
                RecyclerView.LayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                activity.recentSearchList.setLayoutManager(manager);
                ViewUtils.setupRecyclerView(activity.recentSearchList);
                activity.recentSearchList.setAdapter(adapter);

            } else {
                activity.recentTitleLayout.setVisibility(GONE);
                activity.recentFrame.setVisibility(GONE);
            }

        } else {
            activity.recentSearchList.setVisibility(GONE);
            activity.dataNotFoundLayout.setVisibility(VISIBLE);
        }
    }
}

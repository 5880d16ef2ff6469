/*
 * Handles the searched-routes API reply for SearchedRouteListActivity. Success appends the
 * returned routes to routeList, and failure shows the error as a toast. Both paths hide the
 * progress bar and refresh the empty state.
 */
package app.track.route;

import android.view.View;

import app.api.ApiClient;
import app.util.ToastHelper;

import com.draladex.commuter.activity.track_by_route_number.SearchedRouteListActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.SearchedRouteData;

import java.util.List;

public class SearchedRouteCallback implements ApiClient.TypedCallback<List<SearchedRouteData>> {
    public final SearchedRouteListActivity activity;

    public SearchedRouteCallback(SearchedRouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GenericApiResponse<List<SearchedRouteData>> response, String from) {
        activity.binding.progressBar.setVisibility(View.GONE);
        List<SearchedRouteData> searchedRoutes = response.getData();

        activity.routeList.addAll(searchedRoutes);

        // Here the empty state is refreshed before setupAdapter runs, the reverse of the order in
        // the all-routes callback.
        SearchedRouteListActivity.updateEmptyState(activity);
        activity.setupAdapter();
    }

    @Override
    public void onError(String error, String from) {
        activity.binding.progressBar.setVisibility(View.GONE);
        ToastHelper.showToast(activity, error);
        SearchedRouteListActivity.updateEmptyState(activity);
    }
}

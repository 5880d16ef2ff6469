/*
 * Receives the all-routes API reply for TrackBusByRoutesActivity. Both paths hide the progress bar
 * first and end by refreshing the empty state. On success the routes go into the activity's
 * routeList and the adapter is set up. On error the message is shown as a toast.
 */
package app.track.route;

import android.view.View;

import app.api.ApiClient;
import app.util.ToastHelper;

import com.draladex.commuter.activity.track_by_route_number.TrackBusByRoutesActivity;
import com.draladex.commuter.api.bean.AllRouteData;
import com.draladex.commuter.api.bean.GenericApiResponse;

import java.util.List;

public class AllRouteCallback implements ApiClient.TypedCallback<List<AllRouteData>> {
    public final TrackBusByRoutesActivity activity;

    public AllRouteCallback(TrackBusByRoutesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GenericApiResponse<List<AllRouteData>> response, String from) {
        activity.binding.progressBar.setVisibility(View.GONE);
        List<AllRouteData> routes = response.getData();

        // Routes are appended, so entries already in routeList stay alongside the new ones.
        activity.routeList.addAll(routes);
        activity.setupAdapter();

        TrackBusByRoutesActivity.updateEmptyState(activity);
    }

    @Override
    public void onError(String error, String from) {
        activity.binding.progressBar.setVisibility(View.GONE);
        ToastHelper.showToast(activity, error);
        TrackBusByRoutesActivity.updateEmptyState(activity);
    }
}

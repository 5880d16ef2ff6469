/*
 * Handles the reply to a favourite-route request. The reply is cast to FavouriteItemResponse, and
 * the status of its first data item picks which toast the activity shows.
 */
package app.route.between.stations;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.util.ToastHelper;
import com.draladex.R;
import com.draladex.commuter.activity.bus_between_two_location.BusBetweenTwoLocationActivity;
import com.draladex.commuter.api.bean.FavouriteItemResponse;

import java.util.List;

public class FavouriteRouteListener implements ApiClient.ObjectCallback {
    public final BusBetweenTwoLocationActivity activity;

    public FavouriteRouteListener(BusBetweenTwoLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored: a failed request shows no toast and changes no state.
     */
    @Override
    public void onError(String message, String urlOrTag) {

    }

    @Override
    public void onSuccess(ApiStatus apiStatus, String url) {
        FavouriteItemResponse favouriteItemResponse = (FavouriteItemResponse) apiStatus;
        List<FavouriteItemResponse.StatusData> data = favouriteItemResponse.getData();
        if (data != null && !data.isEmpty()) {
            // Only the first item's status counts. A status of 1 shows fav_route_success_msg, 5
            // shows fav_route_exists_msg and any other value shows server_error. A null or empty
            // data list shows nothing.
            if (data.get(0).getStatus() == 1) {
                ToastHelper.showToast(activity, activity.getString(R.string.fav_route_success_msg));
            } else if (data.get(0).getStatus() == 5) {
                ToastHelper.showToast(activity, activity.getString(R.string.fav_route_exists_msg));
            } else {
                ToastHelper.showToast(activity, activity.getString(R.string.server_error));
            }
        }
    }
}

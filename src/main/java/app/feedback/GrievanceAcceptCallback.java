/*
 * Handles the reply to the grievance accept-and-rate request. Errors become a toast; a successful
 * reply shows the first returned message, if any, and then reloads the ticket list on the
 * grievance screen.
 */
package app.feedback;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.util.ToastHelper;

import com.draladex.commuter.activity.grievance.MyGrievanceActivity;
import com.draladex.commuter.api.bean.FavouriteItemResponse;

public class GrievanceAcceptCallback implements ApiClient.ObjectCallback{

    public final MyGrievanceActivity activity;

    public GrievanceAcceptCallback(MyGrievanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, String errorCode) {
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void onSuccess(ApiStatus data, String packetId) {
        // A null or unsuccessful reply stops here, so the ticket list is not reloaded in that
        // case.
        if(data==null || !data.isIssuccess()) return;
        // The cast relies on the request being sent with FavouriteItemResponse as its response
        // class.
        FavouriteItemResponse response = (FavouriteItemResponse)data;
        if(!response.getData().isEmpty()){
            ToastHelper.showToast(activity, response.getData().get(0).getMessage());
        }
        activity.loadTickets();

    }
}

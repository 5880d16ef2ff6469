/*
 * Reports an API call's result as a toast. The success message appears only when the status is
 * non-null and reports success, and a non-success status shows nothing. On error, the message
 * passed in is shown as it is.
 */
package app.emergency.listener;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.util.ToastHelper;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.EmergencyActivity;

public class EmergencyServiceCallback implements ApiClient.ObjectCallback {

    public final EmergencyActivity activity;

    public EmergencyServiceCallback(EmergencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiStatus apiStatus, String apiName) {
        if (apiStatus != null && apiStatus.isIssuccess()) {
            ToastHelper.showToast(activity,
                    activity.getString(R.string.sos_control_room_success_msg));
        }
    }

    @Override
    public void onError(String msg, String chk) {
        ToastHelper.showToast(activity, msg);
    }
}

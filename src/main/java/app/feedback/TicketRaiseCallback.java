/*
 * Receives the raw JSON reply to a raise-ticket request and parses it with Gson into
 * GetRaiseTicketResponse. On success, it shows a confirmation toast and triggers back navigation
 * from the raise-ticket screen. Errors show the message as a toast.
 */
package app.feedback;

import app.api.ApiClient;
import app.util.ToastHelper;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.grievance.RaiseTicketActivity;
import com.draladex.commuter.api.bean.GetRaiseTicketResponse;

public class TicketRaiseCallback implements ApiClient.StringCallback{

    public final RaiseTicketActivity activity;

    public TicketRaiseCallback(RaiseTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorCode, String message) {
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void onSuccess(String content, String url) {
        GetRaiseTicketResponse response = new Gson().fromJson(
                content, GetRaiseTicketResponse.class);
        // A null or unsuccessful response ends here, with no toast and no navigation.
        if(response ==null || !response.isIssuccess()) return;
        ToastHelper.showToast(
                activity, activity.getString(R.string.ticket_raised_successfully));

        // Back navigation goes through the dispatcher, so any registered back callbacks run before
        // the screen closes.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

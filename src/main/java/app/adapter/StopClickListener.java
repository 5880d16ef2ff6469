/*
 * Handles a tap on a stop code row by asking the server for route details of that station. It
 * looks up the stop in the adapter's filtered list by the holder's current position and builds the
 * request parameters. It then sends them through ApiClient, and StopCodeCallback, bound to the
 * hosting activity, receives the ApiStatus response.
 */
package app.adapter;

import android.view.View;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.listeners.StopCodeCallback;
import app.util.SessionHelper;
import app.api.ParamMapFactory;

import com.draladex.commuter.activity.StopCodeActivity;
import com.draladex.commuter.api.bean.StopCodeModel;

import java.util.HashMap;

public class StopClickListener implements View.OnClickListener {

    public final StopCodeAdapter adapter;

    public final StopCodeAdapter.StopViewHolder holder;

    public StopClickListener(final StopCodeAdapter adapterRef, final StopCodeAdapter.StopViewHolder holderRef) {
        this.adapter = adapterRef;
        this.holder = holderRef;
    }

    @Override
    public void onClick(final View view) {
        StopCodeAdapter.StopCodeListener stopCodeListener = this.adapter.listener;
        int position = this.holder.getAdapterPosition();
        // A negative position means the row is no longer bound, so no request is sent.
        if (position < 0) {
            return;
        }
        StopCodeModel stop = this.adapter.filteredStops.get(position);
        // The row's context is the StopCodeActivity that shows the list.
        StopCodeActivity activity = (StopCodeActivity) view.getContext();
        // Requests the route details of the selected station
        HashMap<String, Object> params = ParamMapFactory.createParams();
        params.put("stationid", stop.getStationid());
        // The user's mobile number comes from encrypted preferences; if it was never stored, an
        // empty string is sent.
        params.put("phoneno", SessionHelper.getEncryptedPrefs(activity).getString("USER_MOBILE_NO", ""));
        params.put("isRequestFrom", "1");
        new ApiClient(activity)
                .sendTypedRequest(1, params, "https://portal.example/Transistservice/getRouteDetailsByStationSMS",
                new StopCodeCallback(activity), ApiStatus.class);
    }
}

/*
 * Handles a tap on a recent-search row: it casts the tapped view's context to the tracking
 * activity, records the stored service number through that activity's static addRecentSearch, then
 * reads the device ID string from the encrypted session preferences, falling back to an empty
 * string.
 */
package app.adapter;

import android.view.View;

import app.data.dao.RecentSearch2;

import app.util.SessionHelper;

import com.draladex.commuter.activity.TrackBusServiceNoActivity;

/**
 * Opens tracking for the service number of a tapped recent search, from the row's screen.
 */
public class BusServiceClickListener implements View.OnClickListener {
    public final RecentSearch2 service;
    public final RecentSearchAdapter owner;

    public BusServiceClickListener(RecentSearchAdapter owner, RecentSearch2 service) {
        this.owner = owner;

        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException when the row is shown by any other activity.
        TrackBusServiceNoActivity activity = (TrackBusServiceNoActivity) v.getContext();
        TrackBusServiceNoActivity.addRecentSearch(activity, service.serviceNo);
        String deviceID = (SessionHelper.getEncryptedPrefs(activity).getString("DEVICE_ID", ""));
    }
}

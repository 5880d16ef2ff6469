package app.adapter;

import android.view.View;

import app.data.dao.RecentSearch2;

import app.util.SessionHelper;

import com.draladex.commuter.activity.TrackBusServiceNoActivity;

/**
 * Opens tracking for the service number of a tapped recent search. owner.listener must be a
 * TrackBusServiceNoActivity.RecentSearchClickHandler, or the cast throws.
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
        TrackBusServiceNoActivity.RecentSearchClickHandler handler = (TrackBusServiceNoActivity.RecentSearchClickHandler) owner.listener;
        TrackBusServiceNoActivity.trackBusService(handler.activity, service.serviceNo);
        String deviceID = (SessionHelper.getEncryptedPrefs(handler.activity).getString("DEVICE_ID", ""));
    }
}

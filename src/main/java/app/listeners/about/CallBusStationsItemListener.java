/*
 * Holds the call bus stations activity and is passed to ContactListAdapter as its contact click
 * listener; it declares no methods of its own.
 */
package app.listeners.about;

import com.draladex.commuter.activity.about_apsrtc.CallBusStationsActivity;

import app.adapter.ContactListAdapter.ContactClickListener;

public class CallBusStationsItemListener implements ContactClickListener {
    public final CallBusStationsActivity activity;

    public CallBusStationsItemListener(CallBusStationsActivity activity) {
        this.activity = activity;
    }
}

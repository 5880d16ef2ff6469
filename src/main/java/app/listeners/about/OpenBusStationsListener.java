/*
 * Dismisses the about-us dialog and opens the call bus stations screen when the bus stations text
 * is tapped.
 */
package app.listeners.about;

import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.about_apsrtc.AboutAPSRTCActivity;
import com.draladex.commuter.activity.about_apsrtc.CallBusStationsActivity;

public class OpenBusStationsListener implements View.OnClickListener {
    public final AboutAPSRTCActivity activity;

    public OpenBusStationsListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent serviceIntent = new Intent(activity, CallBusStationsActivity.class);
        // The dialog is read from the activity at click time, and AboutDialogListener sets it
        // before wiring this listener.
        activity.dialog.dismiss();
        activity.startActivity(serviceIntent);
    }
}

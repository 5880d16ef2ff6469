/*
 * Dismisses the about-us dialog and opens the RTC contacts screen when the contacts text is
 * tapped.
 */
package app.listeners.about;

import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.about_apsrtc.AboutAPSRTCActivity;
import com.draladex.commuter.activity.about_apsrtc.RTCContactsActivity;

public class OpenRtcContactsListener implements View.OnClickListener {
    public final AboutAPSRTCActivity activity;

    public OpenRtcContactsListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, RTCContactsActivity.class);
        // Dismissing before startActivity closes the dialog even if the new screen cannot be
        // started.
        activity.dialog.dismiss();
        activity.startActivity(i);
    }
}

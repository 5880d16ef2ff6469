/*
 * Closes the about-us dialog held in the activity's dialog field when the cancel text is tapped.
 */
package app.listeners.about;

import android.view.View;

import com.draladex.commuter.activity.about_apsrtc.AboutAPSRTCActivity;

public class DismissClickListener implements View.OnClickListener {
    public final AboutAPSRTCActivity activity;

    public DismissClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}

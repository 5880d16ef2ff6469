/*
 * Closes the about screen by finishing its activity when the attached view is tapped.
 */
package app.listeners.about;

import android.view.View;

import com.draladex.commuter.activity.about_apsrtc.AboutAPSRTCActivity;

public class CloseClickListener implements View.OnClickListener {
    public final AboutAPSRTCActivity activity;

    public CloseClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

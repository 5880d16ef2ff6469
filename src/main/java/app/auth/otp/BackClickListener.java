/*
 * Closes the registration activity when the view this listener is attached to is clicked, by
 * calling finish on the held activity.
 */
package app.auth.otp;

import android.view.View;

import com.draladex.commuter.activity.lrf.RegisterActivity;

public class BackClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public BackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

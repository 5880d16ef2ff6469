/*
 * Closes the alerts screen by finishing the activity it was built with whenever the bound view is
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.draladex.commuter.activity.AlertsActivity;

public class AlertsCloseListener implements View.OnClickListener {
    public final AlertsActivity activity;
    
    public AlertsCloseListener(final AlertsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }
}

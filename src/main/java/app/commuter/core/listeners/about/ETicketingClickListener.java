/*
 * Opens the ticket booking screen on a click, starting it from the activity given at construction.
 */
package app.commuter.core.listeners.about;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.RmtsBrtsTicketBookingActivity;

/**
 * The About screen's "E-Ticketing" link: opens the ticket booking screen.
 */
public class ETicketingClickListener implements View.OnClickListener {
    public final Activity activity;

    public ETicketingClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starting from the held activity puts the booking screen above it in its task.
        activity.startActivity(new Intent(activity, RmtsBrtsTicketBookingActivity.class));
    }
}

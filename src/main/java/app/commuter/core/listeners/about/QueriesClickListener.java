/*
 * Opens the contact-us screen on a click, starting it from the activity given at construction.
 */
package app.commuter.core.listeners.about;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.ConatctWithUsActivity;

/**
 * The About screen's "Queries" link: opens the contact-us screen.
 */
public class QueriesClickListener implements View.OnClickListener {
    public final Activity activity;

    public QueriesClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starting from the held activity puts the contact screen above it in its task.
        activity.startActivity(new Intent(activity, ConatctWithUsActivity.class));
    }
}

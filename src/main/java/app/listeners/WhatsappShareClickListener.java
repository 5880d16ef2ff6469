/*
 * Sends the trip message given at construction straight to WhatsApp as plain text, and falls back
 * to a short toast when the share cannot start.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.TripDetailsActivity;

/**
 * Shares the trip text through WhatsApp; without WhatsApp a toast says it isn't installed.
 */
public class WhatsappShareClickListener implements View.OnClickListener {
    private final TripDetailsActivity activity;
    private final String message;

    public WhatsappShareClickListener(TripDetailsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Pinning the package skips the chooser; with no activity in that package, startActivity
        // throws ActivityNotFoundException, which is caught below.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            activity.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            // Only the not-found failure is caught; any other exception from startActivity
            // propagates to the caller.
            Toast.makeText(activity, activity.getResources().getString(R.string.whats_app_not_install), Toast.LENGTH_SHORT).show();
        }
    }
}
